/*
 * Gathers the client's shared settings in static members: integer codes for message states, edit
 * modes, login, registration and UDP commands; server endpoint paths for many feature modules;
 * intent action strings; and external-storage directories. Most endpoint strings are built once,
 * when the class is initialized, by joining text onto domainUrl or ClientConfig.ModuleServer.
 * InitValue fills the mutable user, UDP and SMS fields from PreferencesManager. The two server
 * getters resolve a base URL on first use and cache it. hasUpdate and setUpdateStats share one
 * static list of screen-and-module keys.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so nothing here needs an instance, and every mutable field is
 * process-wide state seen by all callers.
 */
public class Constants {

	/**
	 * 公用发出短信间隔 秒
	 */
	public static final int TEST_CODE_SEND_DISTANCE = 180;

	/**
	 * 添申明文档
	 */
	public static final String PROTOCOL_ADDRESS = "http://bo.vendor.example/Mod/BackOffice/web/SNSA/Agreement.html";

	/**
	 * Two-value switch for IP push: 0 is closed and 1 is open.
	 */
	public static final int IPPUSH_FLAG_CLOSE = 0;
	public static final int IPPUSH_FLAG_OPEN = 1;

	/**
	 * The two UDP message format codes differ (2 and 3), so a message response can be told apart
	 * from an IP push.
	 */
	public static final int TT_UDPMSG_FORMAT_MESGRES = 2;
	public static final int TT_UDPMSG_FORMAT_IPPUSH = 3;
	public static final int TT_UDP_LOGIN_INTERVAL = 20;// 登录TT服务器重试间隔
	public static final int TT_UDP_DETECT_INNERVAL = 30;// TT信道检测间隔
	public static final int TT_UDP_DELAYTIME = 10;// 返回消息延迟时间

	public static final int LIST_VIEW_TYPE_LIST = 0;
	public static final int LIST_VIEW_TYPE_ICON = 1;

	/**
	 * The MSG_EDIT_TYPE codes below start at 0 and run to 4, one per editing mode.
	 */
	public static final int COMMON_MEG_EDIT = 0;
	// 0:新建 1:草稿 2:回复 3:只浏览 4:转发
	public static final int MSG_EDIT_TYPE_NEW = 0;
	public static final int MSG_EDIT_TYPE_DRAFT = 1;
	public static final int MSG_EDIT_TYPE_REPLY = 2;
	public static final int MSG_EDIT_TYPE_VIEW = 3;
	public static final int MSG_EDIT_TYPE_FORWARD = 4;

	public static final int MADE_NEW_EDIT = 1;

	/**
	 * Attachment kinds are numbered from 1 to 4, unlike the MSG_EDIT_TYPE codes, which start at 0.
	 */
	public static final int NEW_EDIT_FILE_TYPE_PIC = 1;
	public static final int NEW_EDIT_FILE_TYPE_VOICE = 2;
	public static final int NEW_EDIT_FILE_TYPE_VIDEO = 3;
	public static final int NEW_EDIT_FILE_TYPE_ATTA = 4;

	// 本地文件添加状态 PMT
	public static final int MSG_STATUS_WRITING = 10;
	// 本地回复或转发发送 PMT
	public static final int MSG_STATUS_SENDING = 20;
	// 发送完成 PMT
	public static final int MSG_STATUS_SEND_DONE = 30;
	// 到达，未读PMT
	public static final int MSG_STATUS_SEND_ARRIVED = 35;
	// 阅读，红灯PMT
	public static final int MSG_STATUS_SEND_READED = 45;
	// 发送失败 PMT
	public static final int MSG_STATUS_SEND_FAIL = 40;
	// 正在从F3 下载 PMT
	public static final int MSG_STATUS_DOWNLOADING = 50;
	/**
	 * The status codes are spaced by tens but are not declared in numeric order. SEND_FAIL is 40,
	 * between SEND_ARRIVED (35) and SEND_READED (45). DOWNLOAD_DONE_ERROR (70) sits below
	 * DOWNLOAD_DONE (80) and above DOWNLOAD_FAIL (60). Each code is distinct, so equality checks
	 * are unambiguous.
	 */
	public static final int MSG_STATUS_DOWNLOAD_DONE = 80;
	public static final int MSG_STATUS_DOWNLOAD_DONE_ERROR = 70;

	// 文本
	public static final int PACKAGETYPE_WITHOUT_PICTURE = 5;
	// 文本和图片等附件
	public static final int PACKAGETYPE_WITH_PICTURE = 2;

	// 下载状态PMT
	public static final int MSG_STATUS_DOWNLOAD_FAIL = 60;
	// 读取 PMT
	public static final int MSG_STATUS_READED = 90;

	/**
	 * Per-message-type states: 0 open, 1 blocked, 2 deleted.
	 */
	public static final int MSGTYPE_STATUS_OPEN = 0;
	public static final int MSGTYPE_STATUS_BLOCK = 1;
	public static final int MSGTYPE_STATUS_DELETE = 2;

	// 全部、单位和个人
	public static final int COMPANYTYPE_ALL = 0;
	public static final int COMPANYTYPE_COMPANY = 1;
	public static final int COMPANYTYPE_PERSONAL = 2;

	/**
	 * Company app fetch state: 0 means not yet fetched and 10 means fetched.
	 */
	public static final int COMPANY_APP_STATUS_NO_GET = 0;
	public static final int COMPANY_APP_STATUS_GOT = 10;

	// 应用模块登录类型：强制登录、推荐登录、无需登录
	public static int loginType;
	/**
	 * loginType above is a mutable static meant to hold one of these three values (1 force, 2
	 * advise, 3 none). Its default of 0 matches none of them until something assigns it.
	 */
	public static final int ForceLoginType = 1;
	public static final int AdviceLoginType = 2;
	public static final int WithoutLoginType = 3;

	// 注册状态无效、虚拟、注册成功
	public static final int REGISTER_STATUS_INVALID = 0;
	/**
	 * Registration status jumps from 1 (virtual) to 9 (success); 0 marks an invalid registration.
	 */
	public static final int REGISTER_STATUS_VIRTUAL = 1;
	public static final int REGISTER_STATUS_SUCCESS = 9;

	// 注册类型：强制注册、推荐注册、虚拟注册
	public static final int REGISTER_TYPE_FORCE = 1;
	public static final int REGISTER_TYPE_ADVICE = 2;
	public static final int REGISTER_TYPE_VIRTUAL = 3;
	// 设置项目——推荐应用
	public static final int SETTING_ITEM_RECOMMEND = 10;
	// 设置项目——在线反馈
	public static final int SETTING_ITEM_SUGGEST = 20;
	/**
	 * Setting item ids keep the step of ten begun by RECOMMEND (10) and SUGGEST (20), running
	 * through to ABOUT (50).
	 */
	public static final int SETTING_ITEM_UPDATE = 30;
	public static final int SETTING_ITEM_HELP = 40;
	public static final int SETTING_ITEM_ABOUT = 50;

	/**
	 * Absolute endpoint. The module server base is joined in once at class initialization, so this
	 * string keeps the base value seen at that moment.
	 */
	public static final String UPDATEECCLIENTVISITINFO = ClientConfig.ModuleServer + "/FrameworkA/UpdateECClientVisitInfo";
	// 界面是新模块需要更新对应的呼叫标志
	public static List<String> hasUpdateModleList = new ArrayList<String>();

	/************ 核A *****************/
	public static String domainUrl = ClientConfig.ModuleServer + "/";
	/**
	 * These start empty and are filled by InitValue; until that call they hold empty strings.
	 */
	public static String userId = "";
	public static String password = "";
	public static String imei = "";
	// F3中心服务器
	public static String MODULE_INTERFACE_SERVER = "";
	/**
	 * Empty until getCentralInterfaceServer resolves it. That getter treats null or empty as
	 * unresolved, so setting this to an empty string forces a fresh lookup on the next call.
	 */
	public static String MAIN_INTERFACE_SERVER = "";
	/**
	 * The paths below copy MAIN_INTERFACE_FOLDER during class initialization, so assigning a new
	 * folder later does not update them.
	 */
	public static String MAIN_INTERFACE_FOLDER = "/FrameworkA";
	public static String PUSH_BAIDU_BINGING = MAIN_INTERFACE_FOLDER + "/UpdateBaiduPushParams";
	public static String INTERFACE_GET_CLIENTPARAM = MAIN_INTERFACE_FOLDER + "/GetECMobileClientParams";
	public static String USER_CENTRE_NEW_INTERFACE_FOR_ECPARAMS = MAIN_INTERFACE_FOLDER + "/GetECClientParams";
	/** 用户登入 */
	public static String USER_LOGIN_AUTHORIZE = ClientConfig.ModuleServer + MAIN_INTERFACE_FOLDER + "/LoginAuthorize";
	/** 用户注册 */
	public static String INTERFACE_ASYNC_USER = MAIN_INTERFACE_FOLDER + "/RegistMobileClient";
	/**
	 * These FrameworkA paths are relative: each starts with a slash and has no host, so a caller
	 * must add a server base. USER_LOGIN_AUTHORIZE differs, because it already includes
	 * ClientConfig.ModuleServer.
	 */
	public static String INTERFACE_GET_REG_VERIFICATIONCODE = MAIN_INTERFACE_FOLDER + "/GetRegVerificationCode";
	public static String INTERFACE_SSUBMITADVICETOECECC = MAIN_INTERFACE_FOLDER + "/SubmitAdviceToECECC";
	public static String INTERFACE_CHECKVERSION = MAIN_INTERFACE_FOLDER + "/CheckClientVersion";
	public static String INTERFACE_SUBMITSYSTEMLOG = MAIN_INTERFACE_FOLDER + "/SubmitSystemLog";

	/**
	 * Defaults are an empty host and port 8080. InitValue replaces the host only when preferences
	 * hold a non-empty one, and the port only when the stored port is positive.
	 */
	public static String TT_UDP_SERVER = "";
	public static int TT_UDP_PORT = 8080;

	public static final int TT_CHECK_RECEIVE_MESSAGE_INTERVAL = 150;

	public static final String COMMAND_UPLOAD_ERROR_LOG = "CMD_UPLOAD_SYSTEM_LOG";

	/************ PA *****************/
	/**
	 * 收信接口
	 */
	public static String INTERFACE_RECEIVENMS = "/PushA/ReceiveNMSContent";
	/**
	 * PushA paths are relative, like the FrameworkA ones. INTERFACE_GETFILE ends with "fileid=",
	 * so the file id is appended directly after it.
	 */
	public static String INTERFACE_ReceiveNMS_XMLINFO = "/PushA/ReceiveNMS";
	public static String INTERFACE_GETFILE = "/PushA/File?fileid=";
	public static String INTERFACE_UPLOADUSERLOG = "/PushA/SubmitUserLog";
	public static String INTERFACE_GETMSGNOTIFY = "/PushA/SearchNMSPushs";
	public static String INTERFACE_ASYNC_MSGTYPE = "/PushA/SyncMsgType";
	public static String INTERFACE_ASYNC_COMAPP = "/PushA/SyncCompanyApp";
	public static String INTERFACE_GET_MSGTYPE = "/PushA/GetMsgTypeInfo";
	public static String INTERFACE_SET_MSGTYPE = "/PushA/MsgTypeSet";

	/************ SA *****************/
	/**
	 * 发信接口
	 */
	public static String INTERFACE_GET_UPLOADFILE_INFO = "/SendA/GetUploadFileInfo";
	/**
	 * SendA paths are relative too and need a host prefix.
	 */
	public static String INTERFACE_UPLOADFILE_BREAKPOINT = "/SendA/UploadFileBreakPoint";
	public static String INTERFACE_SENDF3 = "/SendA/SendF3";

	/**
	 * Intent action strings. A receiver gets these broadcasts only if it registers for exactly the
	 * same text, spelled character for character as here.
	 */
	public static final String TT_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec690039.android.braodcast_action_receive_msg";
	public static final String TT_BROADCAST_ACTION_SEND_MSG_DONE = "com.evdazo.tt.ec690039.android.braodcast_action_send_msg_done";
	public static final String TT_BROADCAST_ACTION_SEND_MSG_FAIL = "com.evdazo.tt.ec690039.android.braodcast_action_send_msg_fail";

	public static final int TT_GET_MESSAGE_NOTIFY_INTERVAL = 60;
	public static final int TT_GET_MESSAGE_NOTIFY_DAYSPAN = 3;

	/**
	 * Package-private folder segment, used in this class only by GetCsaUrl. It has no leading
	 * slash because domainUrl, as initialized, already ends with one.
	 */
	static final String CSA_INTERFACE_FOLDER = "Csa/";

	/**
	 * Builds domainUrl + "Csa/" + interfaceUrl + "?ModuleType=" + args[0]. Only the first extra
	 * argument is read. At least one is required: an empty args array makes args[0] throw
	 * ArrayIndexOutOfBoundsException. Example: with domainUrl "h/", GetCsaUrl(CSA_SEND_MESSAGE, 7)
	 * gives "h/Csa/sendmessage?ModuleType=7".
	 */
	public static String GetCsaUrl(String interfaceUrl, Object... args) {
		StringBuilder url = new StringBuilder();
		// Reads domainUrl at call time, so unlike the precomputed module paths, the result
		// reflects any reassignment of domainUrl.
		url.append(Constants.domainUrl);
		url.append(Constants.CSA_INTERFACE_FOLDER);
		url.append(interfaceUrl);
		// args[0] becomes text through string concatenation, so null appears as "null" and numbers
		// print in decimal.
		url.append("?ModuleType=" + args[0]);
		return url.toString();
	}

	// 发送消息 -- CSA
	public static final String CSA_SEND_MESSAGE = "sendmessage";
	// 获取留言 -- CSA
	public static final String CSA_GET_LEAVE_MESSAGE = "getmessage";
	// 推送消息 -- CSA
	public static final String CSA_PUSH_MESSAGE = "pushmessage";
	// 获取客服 -- CSA
	public static final String CSA_GET_CUSTOM_SERVICE = "getcustomerservice";
	// 上传文件 -- CSA
	public static final String CSA_UPLOAD_File = "uploadfile";
	// 通知转接 -- CSA
	public static final String CSA_NOTIFY_TRANS = "NotifyTrans";

	/************ F3 通讯录接口 *****************/
	/** 圈子列表 */
	public static final String METHOD_GETCIRCLES = "GetCirclesList";

	/** 当前圈子联系人 */
	public static final String METHOD_GETCONTACTS = "GetUsersByCID";

	/** 更改用户资料 */
	public static final String METHOD_UPDATEUSERBYUID = "UpdateUserByUID";
	public static final String METHOD_GETUSERBYID = "GetUserByUID";

	/** 用户注册 */
	public static final String METHOD_USERREGCLIENT = "UserRegClient";

	/** 获取验证码 */
	public static final String METHOD_SENDVERIFYCODE = "SendVerifyCode";

	/** 创建或加入圈子 */
	public static final String JOIN_CIRCLE = "JoinCircles";

	/** 退出圈子 */
	public static final String QUIT_CIRCLE = "QuitCircle";

	/** F3 消息接口 */
	public static final String METHOD_GETMESSAGES = "GetMessages";// 获取当个用户的消息

	public static final String METHOD_SENDMESSAGE = "SendMessage";// 发送消息

	public static final String METHOD_GETCMTSBYMID = "GetCmtsByMID";// 查看评论

	/** 临时图片文件名 */
	public static final String TEMPPIC = "temp.jpg";

	/*************** TTMESSAGE *****************/
	/**
	 * TTMSAGE 文件下载线程
	 */
	public static final String TT_DOWNLOADTHREADNAME = "download_ttmessage_thread";
	/**
	 * UDP 协议头部类型
	 */
	public static final int TT_UDPCOMMAND_BIND = 0x00000001;
	public static final int TT_UDPCOMMAND_UNBIND = 0x00000002;
	public static final int TT_UDPCOMMAND_RECEIVE_MSG = 0x00000003;
	public static final int TT_UDPCOMMAND_ACTIVE = 0x00000005;

	/**
	 * UDP 协议头部回复类型
	 */
	public static final int TT_UDPCOMMAND_BIND_RESP = 0x80000001;
	/**
	 * Each reply code is its request code with the top bit set, e.g. 0x00000001 | 0x80000000 =
	 * 0x80000001. As Java ints these reply codes are negative, so match them with == rather than
	 * by sign or range.
	 */
	public static final int TT_UDPCOMMAND_UNBIND_RESP = 0x80000002;
	public static final int TT_UDPCOMMAND_RECEIVE_MSG_RESP = 0x80000003;
	public static final int TT_UDPCOMMAND_ACTIVE_RESP = 0x80000005;

	/**
	 * UDP 通讯处理的Action 消息类型
	 */
	public static final String UDP_BROADCAST_ACTION_BIND = "com.evdazo.tt.ec690039.udp_braodcast_action_bind";
	public static final String UDP_BROADCAST_ACTION_BIND_RESP = "com.evdazo.tt.ec690039.udp_braodcast_action_bind_resp";
	public static final String UDP_BROADCAST_ACTION_ACTIVE_ESP = "com.evdazo.tt.ec690039.udp_braodcast_action_active_resp";
	public static final String UDP_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec690039.udp_braodcast_action_receivenms";

	/**
	 * 回传手机类型
	 */
	public static final int platform = 5;
	/**
	 * platform and InnerPhone are fixed report values. The carrier codes below run from 0 (all) to
	 * 3.
	 */
	public static final int InnerPhone = 10;

	public static final int AllPhone = 0;
	public static final int MobilePhone = 1;
	public static final int UnicomPhone = 2;
	public static final int telecomPhone = 3;

	/**
	 * Holds a carrier code. As an unassigned static int it starts at 0, the same value as
	 * AllPhone.
	 */
	public static int msisdnType;

	public static final String NativeTypeWeibo = "1";

	/********************** 本地目录 ***************************************/
	public static String SDCARD = Environment.getExternalStorageDirectory().toString();

	// 生产目录
	public static final String TT_ROOT = SDCARD + File.separator + "F3" + File.separator + "ec" + "690039" + "v25" + File.separator;// 根目录

	/**
	 * TT_ROOT is built from SDCARD, which is read from external storage when the class loads. If
	 * storage is at "/sd", TT_ROOT is "/sd/F3/ec690039v25/" and this field is
	 * "/sd/F3/ec690039v25/store/".
	 */
	public static final String TT_STORE = TT_ROOT + "store" + File.separator;// 有用数据的存储位置（不会被清理）

	public static final String TT_CRASH = TT_ROOT + "crash" + File.separator;// 崩溃日志位置

	public static final String TT_TEMP = TT_ROOT + "temp" + File.separator;// 存放临时性文件

	/**
	 * The download root sits beside the F3 folder rather than under TT_ROOT.
	 */
	public static final String TT_DOWNLOAD_ROOT = SDCARD + File.separator + "F3Download" + File.separator;// 根目录

	public static final String TT_COMPANY_APP_FOLDER = TT_ROOT + "com_app" + File.separator; // 单位应用的apk存放位置

	public static final String TT_HELP_FOLDER = TT_ROOT + "help" + File.separator; // help的图片存放位置

	/**
	 * Lies under the download root, not under TT_ROOT.
	 */
	public static final String VIDEOC_MP3_FILE = TT_DOWNLOAD_ROOT + "mp3File" + File.separator;// 背景音乐文件存放位置

	public static final String TT_IMG_CACHE_FOLDE = TT_ROOT + "Cache" + File.separator;// 图片下载乱的全部存放位置

	/**
	 * Nested inside TT_STORE, so it resolves to TT_ROOT + "store/LocalCache/".
	 */
	public static final String TT_LOCAL_CACHE = TT_STORE + "LocalCache" + File.separator;// 功能模块内本地使用过的缓存缓存放位置

	public static final String NEW_VIDEO = TT_ROOT + "new_video" + File.separator;// 视频存放目录

	public static final String NEW_VOICE = TT_ROOT + "new_voice" + File.separator;// 音频存放位置

	public static final String NEW_PIC = TT_ROOT + "new_pic" + File.separator;// 图片存放位置
	public static final String TT_MUSIC = TT_ROOT + "music" + File.separator;// 音乐存放位置

	// 新闻模块
	public static final String TT_CACHE_FOLDE_RNAME = "LocalCache";
	/**
	 * Module bases such as this one are appended to domainUrl at class initialization. Since
	 * domainUrl ends with "/", this gives base + "newsa/", and then "newsa/GetCatagory" with no
	 * doubled slash.
	 */
	public static final String MODULE_NEWS_INTERFACE_SERVER = domainUrl + "newsa/";
	public static final String GET_NEWS_CATAGORY_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetCatagory";
	public static final String GET_NEWS_LIST_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetNewsList";
	public static final String GET_NEWS_GetNewsContent_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetNewsContent";
	public static final String GET_NEWS_GetFile_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetFile";

	/**
	 * YY_ROOT has the same text as TT_DOWNLOAD_ROOT; the two fields name the same directory.
	 */
	public static final String YY_ROOT = SDCARD + File.separator + "F3Download" + File.separator;// 根目录
	public static final String YY_FILE = YY_ROOT + "file" + File.separator;
	public static final String YY_PICTURE = YY_ROOT + "picture" + File.separator;

	// SnsB
	public static final String SNSB_SERVER_PORT = "80";
	/**
	 * The SNSB and SNSC upload URLs carry their fixed ECID query value inside the string itself.
	 */
	public static final String SNSB_SERVER_DOMAIN = domainUrl + "SNSa/api/";
	/**
	 * SNSB 的上传图片位置
	 */
	public static final String SNSB_INTERFACE_UPLOAD = SNSB_SERVER_DOMAIN + "/UploadFile?ECID=690039";
	/**
	 * SNSB 上传视频货语音
	 */
	public static final String SNSB_INTERFACE_UPLOADFILE = SNSB_SERVER_DOMAIN + "/UploadVideo?ECID=690039";

	// SnsC
	public static final String SNSC_SERVER_PORT = "80";
	public static final String SNSC_SERVER_DOMAIN = domainUrl + "SNSC/api/";
	/**
	 * SNSC 的上传图片位置
	 */
	public static final String SNSC_INTERFACE_UPLOAD = SNSC_SERVER_DOMAIN + "/UploadFile?ECID=690039";// 图片

	/**
	 * SNSC 上传视频货语音
	 */
	public static final String SNSC_INTERFACE_UPLOADFILE = SNSC_SERVER_DOMAIN + "/UploadVideo?ECID=690039";

	// videoB 模块
	public static String VIDEOB_FIRST_PATH = domainUrl + "VideoB/";
	/**
	 * The VideoB paths are not final, so they can be reassigned, but they are computed from
	 * domainUrl only once.
	 */
	public static String INTERFACE_VIDEOB_GET_LIVE_LIST = VIDEOB_FIRST_PATH + "GetVideoList";
	public static String INTERFACE_VIDEOB_ADD_PLAYNUM = VIDEOB_FIRST_PATH + "SetVideoAction";

	// 推送模块
	public static String REGIST_SEND_MESSAGE_PHONENUM_CMCC = "106500000000000000";
	/**
	 * Default SMS registration numbers. InitValue replaces them from preferences under the
	 * condition it tests.
	 */
	public static String REGIST_SEND_MESSAGE_PHONENUM_UNICOM = "106900000000";
	public static String REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = "106900000000";
	/**
	 * A relative path that needs a host prefix, like the PushA ones.
	 */
	public static String COVERA_INTERFACE_GETCOVERMESSAGE = "/Covera/GetCoverMessage";

	// 电子商城A模块
	public static final String ECA_INTERFACE_PATH = domainUrl + "ecomA/";
	public static final String GET_ECA_CATAGORY_PATH = ECA_INTERFACE_PATH + "GetCategory";
	public static final String GET_ECA_Carousel_PATH = ECA_INTERFACE_PATH + "GetCarousel";
	public static final String GET_ECA_LIST_PATH = ECA_INTERFACE_PATH + "GetProductList";
	public static final String GET_ECA_DETAIL_PATH = ECA_INTERFACE_PATH + "GetProductDetail";
	public static final String GET_ECA_FILE_PATH = ECA_INTERFACE_PATH + "GetFile";
	/**
	 * Paths ending in "=" (ModuleType, orderid, ecid, msgid) expect the caller to append the value
	 * directly. For example, GET_ECA_COLLECT_PATH + 3 ends in "ManageFavorites?ModuleType=3".
	 */
	public static final String GET_ECA_COLLECT_PATH = ECA_INTERFACE_PATH + "ManageFavorites?ModuleType=";
	public static final String GET_ECA_COLLECT_PRODUCT_PATH = ECA_INTERFACE_PATH + "GetFavorites";
	public static final String GET_ECA_ORDER_LIST_PATH = ECA_INTERFACE_PATH + "GetOrderList";
	public static final String REPORT_FALSE_PRODUCT_PATH = ECA_INTERFACE_PATH + "AddComplaints?ModuleType=";
	public static final String GET_ECA_ORDER_NO_PATH = ECA_INTERFACE_PATH + "AddOrder?ModuleType=";

	public static final String SUBMIT_ORDER_PATH = ECA_INTERFACE_PATH + "alipay/Trade?orderid=";
	
	public static final String GET_ORDER_DETAIL_PATH = ECA_INTERFACE_PATH + "GetOrderDetail";

	// 文章资讯 articleC模块
	public static final String ARTICLEC_GET_MESSAGE_LIST = domainUrl + "ArticleC/GetMessageList";

	// 微博
	public static String WEIBOA_INTERFACE_GET_WEIBOLIST = domainUrl + "WeiboA/Home/GetWeiboList";

	// articleD模块
	public static final String ARTICLED_GET_CONTENT = domainUrl + "ArticleD/GetSingleMessage";

	public static final String SHELLC_GET_CONTENT = domainUrl + "ShellC/GetShellAD";

	// LBSA地图展示
	public static final String LBSA_INTERFACE_GETMAP = domainUrl + "lbsawap/list.htm?ecid=";

	/** SheakA模块 */
	public static final String SHAKEA_GET_CONTENT = domainUrl + "ShakeA/GetMessageContent";
	public static final String SHAKEA_GET_MESSAGE = domainUrl + "ShakeA/GetShakeMessage";

	// 扫描A模块接口
	/**
	 * 扫描二维码记录
	 */
	public static final String TDCODEA_GET_MESSAGE = domainUrl + "TDCodeA/GetSingleMessage?msgid=";

	/**
	 * 开机广告 shellb模块
	 */
	public static final String SHELLB_GET_GETSHELLD = domainUrl + "shellb/getshellad";

	/**
	 * 开机广告 shelld模块
	 */
	public static final String SHELLD_GET_GETSHELLD = domainUrl + "shelld/getshellad";

	/** shellb模块文件夹名字 */
	static final String SHELLB_INTERFACE_FOLDER = "shellb/";
	/** Shelld模块文件夹名字 */
	static final String SHELLD_INTERFACE_FOLDER = "shelld/";

	/** cover模块文件夹名字 **/
	static final String COVERA_INTERFACE_FOLDER = "/Covera/";
	/** 模块文件夹名字 pushA **/
	static final String PUSHA_INTERFACE_FOLDER = "/PushA/";
	/** 模块文件夹名字 pushB **/
	static final String PUSHB_INTERFACE_FOLDER = "/PushB/";

	// 推送接口
	public static String PUSHB_INTERFACE_RECEIVENMS = PUSHB_INTERFACE_FOLDER + "ReceiveNMSContent";
	/**
	 * PushB repeats the PushA endpoint names under "/PushB/" and adds SyncPushNotification and
	 * GetECParams. All of them are relative and need a host prefix.
	 */
	public static String PUSHB_INTERFACE_ReceiveNMS_XMLINFO = PUSHB_INTERFACE_FOLDER + "ReceiveNMS";
	public static String PUSHB_INTERFACE_GETFILE = PUSHB_INTERFACE_FOLDER + "File?fileid=";
	public static String PUSHB_INTERFACE_UPLOADUSERLOG = PUSHB_INTERFACE_FOLDER + "SubmitUserLog";
	public static String PUSHB_INTERFACE_GETMSGNOTIFY = PUSHB_INTERFACE_FOLDER + "SearchNMSPushs";

	public static String PUSHB_INTERFACE_ASYNC_MSGTYPE = PUSHB_INTERFACE_FOLDER + "SyncMsgType";

	public static String PUSHB_INTERFACE_ASYNC_COMAPP = PUSHB_INTERFACE_FOLDER + "SyncCompanyApp";
	public static String PUSHB_INTERFACE_GET_MSGTYPE = PUSHB_INTERFACE_FOLDER + "GetMsgTypeInfo";

	public static String PUSHB_INTERFACE_SET_MSGTYPE = PUSHB_INTERFACE_FOLDER + "MsgTypeSet";
	public static String PUSHB_INTERFACE_SyncPushNotification = PUSHB_INTERFACE_FOLDER + "SyncPushNotification";

	public static String PUSHB_INTERFACE_GetECParams = PUSHB_INTERFACE_FOLDER + "GetECParams";

	/**
	 * 广播
	 */
	public static final String BROADCAST_OPEN_PUSHB = "com.evdazo.tt.ec690039.android.braodcast_action_open_pushb";
	/**
	 * The PushB actions below add a ".pushb" segment, so a receiver registered for the matching
	 * non-PushB action does not get them.
	 */
	public static final String BROADCAST_OPEN_CLIENT = "com.evdazo.tt.ec690039.android.braodcast_action_open_client";
	public static final String BROADCAST_CREATED_ACTIVITY = "com.evdazo.tt.ec690039.BROADCAST_CREATED_ACTIVITY";
	public static final String BROADCAST_REFRESH_INBOX_LIST = "com.evdazo.tt.ec690039.REFRESH_INBOX_LIST";
	public static final String BROADCAST_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec690039.refresh_inbox_list_byuser";
	public static final String BROADCAST_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec690039.REFRESH_INBOX_PROGRESS";
	public static final String BROADCAST_REFRESH_NOFIGY = "com.evdazo.tt.ec690039.broadcast_refresh_nofigy";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec690039.pushb.refresh_inbox_progress";
	public static final String BROADCAST_PUSHB_REFRESH_NOFIGY = "com.evdazo.tt.ec690039.pushb.broadcast_refresh_nofigy";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST = "com.evdazo.tt.ec690039.pushb.refresh_inbox_list";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec690039.pushb.refresh_inbox_list_byuser";

	public static final String BROADCAST_PUSHB_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec690039.android.braodcast_pushb_action_received_new_message";
	public static final String BROADCAST_PUSHB_ACTION_RECEIVENMS = "com.evdazo.tt.ec690039.android.braodcast_pushb_action_receive_msg";

	public static final String BROADCAST_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec690039.android.braodcast_action_received_new_message";

	public static final String BROADCAST_REFRESH_OUTBOX_LIST = "com.evdazo.tt.ec690039.REFRESH_OUTBOX_LIST";
	public static final String BROADCAST_REFRESH_SETTING_LIST = "com.evdazo.tt.ec690039.REFRESH_SETTING_LIST";
	public static final String BROADCAST_REFRESH_COMPANYAPP_LIST = "com.evdazo.tt.ec690039.REFRESH_COMPANYAPP_LIST";

	// appWidget广播
	public static final String BROADCAST_APPWIDGET_UPWARD = "com.evdazo.tt.ec690039" + ".android.service.UpwardService";
	public static final String BROADCAST_APPWIDGET_DOWNWARD = "com.evdazo.tt.ec690039" + ".android.service.DownwardService";
	// 异步操作
	public static final String BROADCAST_ASYNC_USER_SUCCESS = "com.evdazo.tt.ec690039.ASYNC_USER_SUCCESS";
	public static final String BROADCAST_ASYNC_SERVERINFO_SUCCESS = "com.evdazo.tt.ec690039.broadcast_async_serverinfo_success";
	// 获取消息类型结果广播
	public static final String BROADCAST_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec690039" + "broadcast_get_msgtype_success";
	public static final String BROADCAST_PUSHB_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec690039.pushb" + ".broadcast_get_msgtype_success";
	// 添加聊天成功广播
	public static final String BROADCAST_CHAT_ADD_SUCCESS = "BROADCAST_CHAT_ADD_SUCCESS";
	// 更改设置广播
	public static final String BROADCAST_SETTING_CHANGED = "com.evdazo.tt.ec690039.BROADCAST_SETTING_CHANGED";

	/**
	 * This action uses a different prefix from the rest, so a receiver must register for this
	 * exact text.
	 */
	public static final String BROADCAST_TAB_CHANGE = "com.ddo.pet.BROADCAST_TAB_CHANGE";

	// 刷新图标广播
	public static final String BROADCAST_PUSHB_REFRESH_ICON = "com.evdazo.tt.ec690039.pushb" + ".broadcast_refresh_icon";

	/**
	 * 核D模块
	 */
	public static final int DELETE_MSG_HOW_RECORDS = 100;// 以条数计算
	public static final int DELETE_MSG_HOW_DATE = 15;// 以日期计算


	/**
	 * Nested holder for the EComB shop endpoints. Its fields are built from
	 * ClientConfig.ModuleServer directly rather than from domainUrl, and are computed when getEcb
	 * is first initialized.
	 */
	public static class getEcb {
		/**
		 * SHAREROOT and ecb_moduleType are not final, so any code can replace them; ecb_moduleType
		 * starts at 0.
		 */
		public static String SHAREROOT = ClientConfig.ModuleServer + "/EComB/detail.html?";
		public static final String MODULE_ECB_BASE_URL =ClientConfig.ModuleServer+ "/EComB/ashx/";
		public static int ecb_moduleType = 0;
		/*			 B商城            */
		//物流查询页面
		public static final String MODULE_ECB_TRACK = ClientConfig.ModuleServer+"/EComB/WuLiu.html?";
		//咨询列表
		public static final String MODULE_ECB_GET_COUNSLINGLIST = MODULE_ECB_BASE_URL + "Consultation.ashx";
		//添加收货地址
		public static final String MODULE_ECB_UPDATE_ADDRESS = MODULE_ECB_BASE_URL + "AddAddress.ashx";
		//获取首页商品列表
		public static final String MODULE_ECB_GET_HOME_SHOPLIST = MODULE_ECB_BASE_URL + "GetProductList.ashx";
		//获取首页滚动条幅
		public static final String MODULE_ECB_GET_HOME_BANNERLIST = MODULE_ECB_BASE_URL + "GetBannerList.ashx";
		//获取滚动条幅
		public static final String MODULE_ECB_SHOW_BANNERLIST = MODULE_ECB_BASE_URL + "GetBannerList.ashx";
		//商品展示页根据shopId获取详情
		public static final String MODULE_ECB_SHOW_SHOPDETAIL = MODULE_ECB_BASE_URL + "GetProductByID.ashx";
		/**
		 * SHOW_SHOPDETAIL and CATEGORY_SHOPLIST both resolve to GetProductByID.ashx, and the two
		 * banner fields both resolve to GetBannerList.ashx.
		 */
		public static final String MODULE_ECB_CARD_DELETE = MODULE_ECB_BASE_URL +"ShoppingCarDelete.ashx";
		//商品展示页根据catagoryId获取商品列表
		public static final String MODULE_ECB_CATEGORY_SHOPLIST = MODULE_ECB_BASE_URL + "GetProductByID.ashx";
		//搜索商品列表
		public static final String MODULE_ECB_SEARCH_SHOPDLIST = MODULE_ECB_BASE_URL+ "Search.ashx";
		//详情页根据id获取wap详情
		public static final String MODULE_ECB_SHOW_WAPDETAIL = MODULE_ECB_BASE_URL + "GetProductinfoByID.ashx";
		//分类里面获取数据，获取列表
		public static final String MODULE_ECB_CATEGORY_LIST =MODULE_ECB_BASE_URL +"GetSortList.ashx";
		
		public static final String MODULE_ECB_CARD_ADD =MODULE_ECB_BASE_URL + "AddProToCar.ashx"; 
		public static final String MODULE_ECB_CARD_GETCARDLIST =MODULE_ECB_BASE_URL + "GetShoppingCar.ashx"; 
		public static final String MODULE_ECB_SELECT_SHOP = MODULE_ECB_BASE_URL  + "GetAttribute.ashx";
		
		
		public static final String MODULE_ECB_ORDER_GETORDERLIST = MODULE_ECB_BASE_URL  + "GetMyOrder.ashx";
		public static final String MODULE_ECB_ORDER_GETDETAILLIST = MODULE_ECB_BASE_URL  + "GetOrderProductList.ashx";
		public static final String MODULE_ECB_LOGISTICS_PRICE = MODULE_ECB_BASE_URL + "GetFreightTemplate.ashx";
		public static final String MODULE_ECB_ORDER_GETDETAILJIFEN = MODULE_ECB_BASE_URL  + "JiFenPay.ashx";
		
		/**
		 * ORDER_JIFENPAYALL and GETGOODSANDMONEY both resolve to OrderSubmit.ashx.
		 */
		public static final String MODULE_ECB_ORDER_JIFENPAYALL =  MODULE_ECB_BASE_URL  + "OrderSubmit.ashx";
		public static final String MODULE_ECB_ORDER_VIP_PAY =  MODULE_ECB_BASE_URL + "OrderSubmitAndVIP.ashx";
		public static final String MODULE_ECB_CARD_SUBMIT = MODULE_ECB_BASE_URL + "ShoppingCarSubmit.ashx";
		
		public static final String MODULE_ECB_ORDER_GETAMOUNT = MODULE_ECB_BASE_URL + "GetOrder.ashx";
		public static final String MODULE_ECB_GETGOODSANDMONEY = MODULE_ECB_BASE_URL + "OrderSubmit.ashx";
		
		public static final String MODULE_ECB_PAY_ON_DELIVERY = MODULE_ECB_BASE_URL + "OrderPayOnDelivery.ashx";
		public static final String MODULE_ECB_ALIPY = MODULE_ECB_BASE_URL + "AlipayTrade.ashx";
		//银联在线支付
		public static final String MODUEL_ECB_YLZF = ClientConfig.ModuleServer + "/EcomB/Order.html";
	}

	/**
	 * These fields read domainUrl when this nested class is first initialized, which can be later
	 * than Constants itself. A change to domainUrl made before that first use is picked up here,
	 * but not by the top-level module paths.
	 */
	public static class getNewsB{
		public static final String module_newsb_INTERFACE_SERVER = domainUrl + "newsb/";
		public static final String GET_NEWSB_CATAGORY_PATH = module_newsb_INTERFACE_SERVER + "GetCatagory";
		public static final String GET_NEWSB_CAROUSEL_PATH = module_newsb_INTERFACE_SERVER + "GetCarousel";
		public static final String GET_NEWSB_LIST_PATH = module_newsb_INTERFACE_SERVER + "GetNewsListByPage";
		public static final String GET_NEWSB_CONTENT_PATH = module_newsb_INTERFACE_SERVER + "GetNewsContent";
	}

	/**
	 * An interface used as a constant holder. Its fields are implicitly public static final, and
	 * because each is a concatenation of literals, they are compile-time constants.
	 */
	public interface Videoc{

        String MODULE_VIDEOC_ROOT = "http://wxwap.vendor.example/";
        String HOME =MODULE_VIDEOC_ROOT+ "video/video!listLayOut.action";

        String MODULE_VIDEOC_CATEGORY = MODULE_VIDEOC_ROOT +"video/category!list.action?";
        String MODULE_VIDEOC_DETAIL = MODULE_VIDEOC_ROOT +"video!getVideoDetail.action";

    }

	/**
	 * base and WEWAP_HOST_URL hold the same text; getCaptcha is built on the latter.
	 */
	public interface Usercentre{
        String base = "http://wxwap.vendor.example/";
		String WECHAT_HOST_URL = "http://wechat.vendor.example/";
		String WEWAP_HOST_URL = "http://wxwap.vendor.example/";
		String getCaptcha = WEWAP_HOST_URL+"getCaptcha.action";
	}
    
    /**
     * Picture module paths. Like getNewsB, they take domainUrl when this nested class is first
     * initialized.
     */
    public static class getPicA{
    	public static final String module_pica_INTERFACE_SERVER = domainUrl + "pica/";
    	
    	public static final String GET_PICA_CATAGORY_PATH = module_pica_INTERFACE_SERVER + "GetCategory";
    	public static final String GET_PICA_LIST_PATH = module_pica_INTERFACE_SERVER + "GetList";
    	public static final String GET_PICA_DETAIL_PATH = module_pica_INTERFACE_SERVER + "GetDetailList";
    	public static final String GET_PICA_ADDCOUNT_PATH = module_pica_INTERFACE_SERVER + "AddCount";
    }

	public static String getCentralInterfaceServer(Context context) {
		if (StringUtil.isNullOrEmpty(MAIN_INTERFACE_SERVER)) {
			PreferencesManager pre = new PreferencesManager(context);
			if (!pre.getCentralServer().equalsIgnoreCase("")) {
				MAIN_INTERFACE_SERVER = pre.getCentralServer();
				// contains() searches the whole string, not just its start, so any value that
				// holds "http" anywhere is left unchanged.
				if (!MAIN_INTERFACE_SERVER.contains("http")) {
					MAIN_INTERFACE_SERVER = "http://" + MAIN_INTERFACE_SERVER;
				}
			} else {
				MAIN_INTERFACE_SERVER = ClientConfig.Global_ServerDomain;
			}
		}
		return MAIN_INTERFACE_SERVER;
	}

	/**
	 * Uses the same lazy resolve-and-cache steps as getCentralInterfaceServer, but for
	 * MODULE_INTERFACE_SERVER. It reads the stored HTTP main server and falls back to
	 * ClientConfig.ModuleServer.
	 */
	public static String getModuleInterfaceServer(Context context) {
		if (StringUtil.isNullOrEmpty(MODULE_INTERFACE_SERVER)) {
			PreferencesManager pre = new PreferencesManager(context);
			if (!pre.getHttpMainServer().equalsIgnoreCase("")) {
				MODULE_INTERFACE_SERVER = pre.getHttpMainServer();
				if (!MODULE_INTERFACE_SERVER.contains("http")) {
					MODULE_INTERFACE_SERVER = "http://" + MODULE_INTERFACE_SERVER;
				}
			} else {
				MODULE_INTERFACE_SERVER = ClientConfig.ModuleServer;
			}
		}
		return MODULE_INTERFACE_SERVER;
	}

	/**
	 * Converts moduleType with + "", so 12 becomes "12" and both overloads build identical keys.
	 */
	public static boolean hasUpdate(Activity context, int moduleType) {
		return hasUpdate(context, moduleType + "");
	}

	/**
	 * True only when setUpdateStats has already recorded this activity class with this module
	 * type. The key is the canonical class name, an underscore and the module type, e.g.
	 * "a.b.NewsActivity_12". The runtime class is used, so a subclass gets its own key. For an
	 * anonymous or local class the canonical name is null, so the key begins with "null".
	 */
	public static boolean hasUpdate(Activity context, String moduleType) {
		boolean result = false;
		if (hasUpdateModleList.contains(context.getClass().getCanonicalName() + "_" + moduleType)) {
			result = true;
		}
		return result;
	}

	/**
	 * Copies the saved credentials and the device IMEI into the static fields. It then overrides
	 * the UDP and SMS defaults only where preferences supply values, and finally resolves the
	 * module server base. Fields that are not overridden keep their current values, so calling it
	 * a second time does not reset them to defaults.
	 */
	public static void InitValue(Context context) {
		PreferencesManager pre = new PreferencesManager(context);
		// 将数据进行复制
		userId = pre.getUserId("");
		password = pre.getUserPassword("");
		imei = Engine.getIMEI(context);

		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			TT_UDP_SERVER = pre.getUDPMainServer();
		}
		// A stored port of 0 or below is ignored, which keeps the current port (8080 by default).
		if (pre.getUDPMainServerPort() > 0) {
			TT_UDP_PORT = pre.getUDPMainServerPort();
		}

		// Each SMS number is copied only when the stored UDP server is non-empty, the same test
		// used for the UDP host. With an empty stored host, all three numbers keep their current
		// values.
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_CMCC = pre.getRegToicpCMCC();
		}
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_UNICOM = pre.getRegToicpUNICOM();
		}
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = pre.getRegToicpTELECOM();
		}

		// Only the module base is resolved here; MAIN_INTERFACE_SERVER stays unchanged until
		// getCentralInterfaceServer is called. Because the getter caches, a module base that is
		// already set is not re-read.
		getModuleInterfaceServer(context);

	}

	/**
	 * Converts the int with + "", so both overloads record the same key for the same module.
	 */
	public static void setUpdateStats(Activity context, int moduleType) {
		setUpdateStats(context, moduleType + "");
	}

	/**
	 * Adds the activity and module key unless it is already present, so the list never holds
	 * duplicates. Nothing in this class removes entries, so once recorded, hasUpdate stays true
	 * for that key for the life of the process.
	 */
	public static void setUpdateStats(Activity context, String moduleType) {
		if (!hasUpdateModleList.contains(context.getClass().getCanonicalName() + "_" + moduleType)) {
			hasUpdateModleList.add(context.getClass().getCanonicalName() + "_" + moduleType);
		}
	}

}
