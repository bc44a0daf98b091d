/*
 * Supplies the pages of a banner ViewPager from a list of JSON records, each record becoming one
 * page that shows the image at its ad_imgurl and opens its ad_linkurl when tapped. Pages removed
 * by destroyItem are kept on a stack and popped by the next instantiateItem, so views are reused
 * rather than inflated again. The list is held by reference, so clear and add change the caller's
 * own list, and callers then call notifyDataSetChanged.
 */
package com.evdazo.f3.android.module.shellh;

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

import java.util.List;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPageAdapter extends PagerAdapter
{

    /**
     * Pool of detached page views, filled by destroyItem and drained by instantiateItem.
     */
    private Stack<View> mPageViews = new Stack<View>();
    private Context mContext;
    private List<JSONObject> mCoverList;

    /**
     * Leaves the cover list null, so setmCoverList must be called before getCount or
     * instantiateItem.
     */
    public MyPageAdapter() {
        super();
    }

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private ImageLoadingListener animateFirstListener;
    private DisplayImageOptions options;

    public MyPageAdapter(Context context, List<JSONObject> coverList) {
        super();
        mContext = context;
        setmCoverList(coverList);

        animateFirstListener = new AnimateFirstDisplayListener();

        // One placeholder drawable serves while loading, for a null or empty URL and on failure;
        // images are cached in memory and on disc.
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.framework_img_loading_430_330)
                .showImageForEmptyUri(R.drawable.framework_img_loading_430_330)
                .showImageOnFail(R.drawable.framework_img_loading_430_330)
                .cacheInMemory().cacheOnDisc().build();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the match.
        return (view == object);
    }

    public void clear() {
        mCoverList.clear();
    }

    public void add(JSONObject jsonObject) {
        mCoverList.add(jsonObject);
    }

    @Override
    public int getCount() {
        return getmCoverList().size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        View view = (View) object;

        mPageViews.push(view);
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int indexPosition)
    {
        // Keeps the index inside the list, e.g. with 3 covers index 4 maps to 1.
        int position = indexPosition % getmCoverList().size();


        View view = null;
        // Reuse a recycled view when one exists; its ViewHolder tag survives from inflation.
        if (mPageViews.size() > 0)
        {
            view = mPageViews.pop();
        }


        if (view == null)
        {
            view = getPageView(container);
        }

        container.addView(view);
        view.setVisibility(View.VISIBLE);

        final JSONObject bean = getmCoverList().get(position);

        // Every view here comes from getPageView, so the tag is always a ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) view.getTag();

        try {
            String imageUrl =  bean.getString("ad_imgurl");
            imageLoader.displayImage(imageUrl, viewHolder.bgImageView, options, animateFirstListener);
        } catch (JSONException e) {
            // A record without ad_imgurl loads a null URL, which shows the empty-URI placeholder.
            e.printStackTrace();
            imageLoader.displayImage(null, viewHolder.bgImageView, options, animateFirstListener);
        }

        // Set on every bind, so a reused view drops the listener of its previous record.
        viewHolder.contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // optString yields an empty string for a missing key, so such a record ignores
                    // taps.
                    String url = bean.optString("ad_linkurl");
                    if (!TextUtils.isEmpty(url) )
                        Engine.viewUrl(mContext,url,"");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }

    class ViewHolder {
        View contentView;
        ImageView bgImageView;
    }

    private View getPageView(final ViewGroup parentView){
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.module_shellh_cover_item, parentView, false);

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.contentView = view;

        viewHolder.bgImageView = (ImageView) view.findViewById(R.id.bg_imageView);
        view.setTag(viewHolder);

        return view;
    }

    public List<JSONObject> getmCoverList() {
        return mCoverList;
    }

    public void setmCoverList(List<JSONObject> mCoverList) {
        this.mCoverList = mCoverList;
    }

    /**
     * Fades the image in over 1000 ms each time a load ends with a bitmap.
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
