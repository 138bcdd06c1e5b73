/*
 * Shows four fixed banner images. The count does not depend on any loaded data, and binding picks
 * a drawable resource purely by position.
 */
package com.pellalix.eju.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class MotorHotAdapter extends BaseAdapter<ShopEntity> {
    @Override
    public int getLayoutId(int itemViewType) {
        return R.layout.item_motor_hot;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at four whatever items the adapter holds. Positions are therefore
        // always 0 to 3.
        return 4;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.findView(android.R.id.icon);
        // Each of the four possible positions has its own case. No default is needed while the
        // count stays at 4.
        switch (position) {
            case 0:
                imageView.setImageResource(R.mipmap.bk_banner_motor_1);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.bk_banner_motor_2);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.bk_banner_motor_3);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.bk_banner_motor_4);
                break;
        }
    }
}
