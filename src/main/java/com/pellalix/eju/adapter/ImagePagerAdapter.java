/*
 * Pages a fixed set of drawable resources in a ViewPager. One full-size image view is built per
 * resource id in the constructor and kept in views, and the pager adds and removes those same
 * views as pages come and go.
 */
package com.pellalix.eju.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Index i holds the view for resId[i], and getCount is the size of this list.
     */
    public List<ImageView> views = new ArrayList<>();

    public ImagePagerAdapter(@NonNull Context context, int[] resId) {
        AppCompatImageView imageView;
        for (int id : resId) {
            imageView = new AppCompatImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_XY stretches each drawable to fill the whole page and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageDrawable(ContextCompat.getDrawable(context,id));
            views.add(imageView);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only detached from the container and stays in the list, so instantiateItem
        // can add it again later.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The prebuilt view is reused instead of created, and the view itself is returned as the
        // page key.
        ImageView view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself.
        return view == object;
    }
}
