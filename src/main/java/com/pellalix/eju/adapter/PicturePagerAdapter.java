/*
 * Builds every pager page once, in the constructor: one ImageFragment per picture, then one
 * VideoFragment at the end when a video is given. getItem and getCount only read the resulting
 * fragments list.
 */
package com.pellalix.eju.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pellalix.eju.media.VideoFragment;
import com.pellalix.eju.picture.ImageFragment;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片（及可选视频）的分页Adapter。
 */
public class PicturePagerAdapter extends FragmentPagerAdapter {
    @NonNull
    public final List<Fragment> fragments = new ArrayList<>();

    public PicturePagerAdapter(@NonNull FragmentManager fm, int behavior, @NonNull ArrayList<String> pictures, boolean showPoint, @Nullable String video) {
        super(fm, behavior);

        int length = pictures.size();

        for (int i = 0; i < length; i++) {
            Fragment fragment = new ImageFragment();

            Bundle bundle = new Bundle();
            // Each image page gets the full list plus its own index, so page i can show picture i
            // among all of them.
            bundle.putStringArrayList("data", pictures);
            bundle.putInt("position", i);
            bundle.putBoolean("show", showPoint);
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }

        // A null or empty video adds no page, so the count equals pictures.size() in that case and
        // is one more otherwise.
        if (!StringUtils.isEmpty((CharSequence) video)) {
            Fragment fragment = new VideoFragment();

            Bundle bundle = new Bundle();
            bundle.putString("data", video);
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
