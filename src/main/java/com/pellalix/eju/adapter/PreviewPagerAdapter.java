/*
 * Builds a full-screen PhotoView for each image source passed to loadImages and serves those
 * prebuilt views as ViewPager pages. Tap and long-click listeners are copied onto each view when
 * it is created, so the setters must run before loadImages. The views list is the single source of
 * pages: instantiateItem attaches a stored view, destroyItem detaches it, and getCount returns the
 * list's size.
 */
package com.pellalix.eju.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DecodeFormat;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class PreviewPagerAdapter extends PagerAdapter {
    @Nullable
    public OnViewTapListener tapListener = null;
    @Nullable
    public View.OnLongClickListener longClickListener = null;
    @NonNull
    public Context context;
    @NonNull
    public final List<PhotoView> views = new ArrayList<>();

    public PreviewPagerAdapter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * 图片单点事件监听
     */
    public PreviewPagerAdapter setOnViewTapListener(@NonNull OnViewTapListener listener) {
        this.tapListener = listener;
        return this;
    }

    /**
     * 图片长按事件监听
     */
    public PreviewPagerAdapter setOnLongClickListener(@NonNull View.OnLongClickListener listener) {
        this.longClickListener = listener;
        return this;
    }

    /**
     * Each call appends to views rather than replacing it, so loading twice doubles the pages.
     * With a type of 2, String sources get a fixed host prefixed to form the full address; with
     * any other type the String loads as given. Uri sources load directly. Any other object still
     * yields an empty PhotoView, which keeps the page count equal to the list size.
     */
    public PreviewPagerAdapter loadImages(@NonNull List<?> urls, int type) {
        for (Object url : urls) {
            PhotoView view = new PhotoView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The fields are read at this moment, so a listener set after loading never reaches
            // views already built.
            view.setOnViewTapListener(tapListener);
            view.setOnLongClickListener(longClickListener);
            if (url instanceof String) {
                String url1 = (String) url;
                if (type == 2) {
                    Glide.with(context).applyDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .load("https://media.example" + url1)
                            .into(view);
                } else {

                    Glide.with(context).applyDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .load(url1)
                            .into(view);
                }
            } else if (url instanceof Uri) {
                Glide.with(context).applyDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).load((Uri) url)
                        .into(view);
            }
            views.add(view);
        }
        return this;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        // Identity comparison works because instantiateItem returns the stored view itself as the
        // page key.
        return (view == object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // The view is only detached, not dropped from views, so the same instance is reattached
        // when the page comes back.
        container.removeView(views.get(position));
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView imageView = views.get(position);
        container.addView(imageView);
        return imageView;
    }
}
