package com.pellalix.eju.picture;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pellalix.eju.BaseFragment;
import com.pellalix.eju.R;

import app.util.ActivityUtils;

import java.util.ArrayList;

/**
 * One page of a picture pager: shows the picture at "position" of the "data" list; a tap opens the
 * whole list in the full-screen preview at that picture.
 */
public class ImageFragment extends BaseFragment {
    @BindView(android.R.id.icon)
    public ImageView icon;
    @Nullable
    public ArrayList<String> data;
    public int position;

    @Override
    public int contentLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    public void loadArguments(@Nullable Bundle arguments) {
        if (arguments != null) {
            data = arguments.getStringArrayList("data");
            position = arguments.getInt("position", 0);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (data != null && position < data.size()) {
            GlideEngine.getInstance().loadImage(requireContext(), data.get(position), icon);
        }
    }

    public void onClick() {
        if (data != null) {
            // The urls are complete, so the preview loads them as given (type 0).
            Intent intent = new Intent(getContext(), PreviewPagerActivity.class);
            intent.putStringArrayListExtra("data", data);
            intent.putExtra("type", 0);
            intent.putExtra("position", position);
            ActivityUtils.startActivity(thisFragment(), intent);
        }
    }
}
