/*
 * Pages a ViewPager through cover images described by JSON objects, each giving an ad_imgurl to
 * display and an optional ad_linkurl to open on tap. Page views taken off screen by destroyItem
 * are pushed onto a stack that instantiateItem pops before it inflates a new view. Each reused
 * view carries a ViewHolder tag with its image view, which is rebound to the current cover's image
 * and link on every instantiation.
 */
package com.evdazo.f3.android.module.shellr;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.ec690039.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滚动图片适配器
 * PagerAdapter
 *
 */
public class MyPageAdapter extends PagerAdapter {
    /**
     * Holds detached page views for reuse; it grows with each destroyItem and shrinks with each
     * reuse.
     */
    private Stack<View> mPageViews = new Stack<View>();

    private Context mContext;

    private List<JSONObject> mCoverList = new ArrayList<JSONObject>();

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    private DisplayImageOptions options;

    private ImageLoadingListener animateFirstListener;

    /**
     * Leaves context and options unset; instantiating pages needs the two-argument constructor.
     */
    public MyPageAdapter() {
    }

    /**
     *
     * @param context
     *            上下文对象
     * @param coverList
     *            封面列表
     */
    public MyPageAdapter(Context context, List<JSONObject> coverList) {
        this.mContext = context;
        mCoverList = coverList;
        animateFirstListener = new AnimateFirstDisplayListener();
        options = new DisplayImageOptions.Builder().showStubImage(R.drawable.framework_img_loading_430_330)
            .showImageForEmptyUri(R.drawable.framework_img_loading_430_330)
            .showImageOnFail(R.drawable.framework_img_loading_430_330)
            .cacheInMemory()
            .cacheOnDisc()
            .build();
    }

    /**
     * ViewHolder类用于缓存控件
     */
    class ViewHolder {
        View contentView;
        ImageView bgImageView; // 背景图封面
    }

    public List<JSONObject> getmCoverList() {
        return mCoverList;
    }

    /**
     * Like clear and add, this does not call notifyDataSetChanged, so the caller must.
     */
    public void setmCoverList(List<JSONObject> mCoverList) {
        this.mCoverList = mCoverList;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    public void clear() {
        mCoverList.clear();
    }

    public void add(JSONObject jsonObject) {
        mCoverList.add(jsonObject);
    }

    @Override
    public int getCount() {
        return mCoverList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, final int position, Object object) {
        View view = (View) object;
        // The view is kept for reuse instead of discarded, and instantiateItem pops it.
        mPageViews.push(view);
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps the index into the list: position 7 with 5 covers gives 2. An empty list makes the
        // modulo throw ArithmeticException.
        position = position % mCoverList.size();
        View pageView = null;

        // A recycled view already holds its ViewHolder tag, which getPageView only sets on fresh
        // views.
        if (mPageViews.size() > 0) {
            pageView = mPageViews.pop();
        }

        if (pageView == null) {
            pageView = getPageView(container);
        }

        container.addView(pageView);
        pageView.setVisibility(View.VISIBLE);

        final JSONObject bean = mCoverList.get(position);

        ViewHolder viewHolder = (ViewHolder) pageView.getTag();
        try {
            // A cover without ad_imgurl throws; the exception is logged and the page shows the
            // empty-URL placeholder instead of the image it held before.
            String imageUrl = bean.getString("ad_imgurl");
            imageLoader.displayImage(imageUrl, viewHolder.bgImageView, options, animateFirstListener);
        } catch (JSONException e) {
            e.printStackTrace();
            imageLoader.displayImage(null, viewHolder.bgImageView, options, animateFirstListener);
        }
        // Each binding replaces the previous listener, so a reused view opens only the current
        // cover's link.
        viewHolder.contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // optString returns an empty string for a missing key, so a cover without a
                    // link does nothing on tap.
                    String linkUrl = bean.optString("ad_linkurl");
                    if (!TextUtils.isEmpty(linkUrl)) {
                        Engine.viewUrl(mContext, linkUrl, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return pageView;
    }

    /**
     * 根据view布局加载页面view
     *
     * @return (View) 页面view
     */
    private View getPageView(ViewGroup parentView) {
        // Inflated without attaching, because instantiateItem adds the view to the container
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_shellr_cover_item, parentView, false);

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.contentView = view;
        viewHolder.bgImageView = (ImageView) view.findViewById(R.id.bg_imageView);

        view.setTag(viewHolder);

        return view;
    }

    /**
     * Fades in each non-null loaded bitmap over 1000 ms, including those served from cache.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                FadeInBitmapDisplayer.animate((ImageView) view, 1000);
            }
        }
    }

}
