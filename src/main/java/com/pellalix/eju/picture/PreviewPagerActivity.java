/*
 * Shows a swipeable full-screen preview of a list of images passed in the launching Intent,
 * starting at a given index. Item type 1 carries parcelable items and any other type carries
 * string paths; both go to the pager adapter along with the selected type. A tap on an image
 * closes the screen, and a long press saves the shown picture and reports the result. The title
 * shows a 1-based "current/total" counter kept up to date by the page listener, using itemCount
 * set in initData.
 */
package com.pellalix.eju.picture;

import com.pellalix.eju.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.adapter.PreviewPagerAdapter;

import app.util.CollectionUtils;
import app.util.ImageUtils;

import java.util.List;

public class PreviewPagerActivity extends BaseActivity  {
    public int itemCount = 0;
    @BindView(R.id.mViewPager) public ViewPager mViewPager;

    @Override
    public int layoutResId() {
        return R.layout.activity_preview_pager;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) { }

            @Override
            public void onPageSelected(int i) {
                // The page index is 0-based, so page 0 of 5 reads "1/5". This relies on itemCount
                // having been set in initData.
                setTitle((i + 1) + "/" + itemCount);
            }

            @Override
            public void onPageScrollStateChanged(int i) { }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        int position = intent.getIntExtra("position", 0);
        int type = intent.getIntExtra("type", 0);
        // A raw List is used because the element type depends on the "type" extra.
        List data;
        if (type == 1) {
            data = intent.getParcelableArrayListExtra("data");
        } else {
            data = intent.getStringArrayListExtra("data");
        }
        // With no data the screen stays empty, no adapter is set and itemCount stays 0.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(thisActivity())
            .setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    onBackPressed();
                }
            })
            .setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (v instanceof PhotoView) {
                        // The bitmap is drawn from the PhotoView's current drawable and saved
                        // under a name built from the current time. It is recycled right after the
                        // save, so it must not be reused.
                        Bitmap bitmap = ImageUtils.drawableToBitmap((((PhotoView) v).getDrawable()));
                        Uri uri = ImageUtils.saveBitmap(thisActivity(), bitmap, "sinmor_" + System.currentTimeMillis());
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        if (uri != null) {
                            showMessage(getString(R.string.save_picture_1s, getString(R.string.result_success)));
                        } else {
                            showMessage(getString(R.string.save_picture_1s, getString(R.string.result_failed)));
                        }
                    }
                    // The long press is always consumed, even when the view is not a PhotoView.
                    return true;
                }
            })
            .loadImages(data, type);
        mViewPager.setAdapter(adapter);
        setTitleResource(R.string.preview_pager_activity_set_title_resource);
        // itemCount is set before setCurrentItem, so the page listener's title already has the
        // right total.
        itemCount = data.size();
        // The counter is shown only for more than one item and an index within range. For example,
        // 3 items at position 2 jump straight to the last page titled "3/3". A single item keeps
        // the resource title.
        if (itemCount > 1 && position <= itemCount - 1) {
            mViewPager.setCurrentItem(position, false);
            setTitle((position + 1) + "/" + itemCount);
            mTitle.setVisibility(View.VISIBLE);
        }
    }
}
