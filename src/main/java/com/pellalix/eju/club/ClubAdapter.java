/*
 * Lists clubs with logo, name and address, optionally adding a distance from the current location.
 * The showDistance flag, fixed at construction, decides both the distance view's visibility in
 * each new holder and whether binding fills that view and makes it clickable. Row and distance
 * clicks both go to the holder as listener.
 */
package com.pellalix.eju.club;

import com.pellalix.eju.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.DecimalUtils;
import app.location.LocationService;

/**
 * 俱乐部适配器
 */

public class ClubAdapter extends BaseAdapter<ClubEntity> {

    /**
     * 是否显示距离
     */
    public final boolean showDistance;

    public ClubAdapter(boolean showDistance) {
        super();
        this.showDistance = showDistance;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_club;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // INVISIBLE rather than GONE keeps the distance view's space, so rows keep the same layout
        // with the flag off.
        viewHolder.findView(R.id.id_club_fragment_12).setVisibility(showDistance ?
                View.VISIBLE : View.INVISIBLE);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ClubEntity data = getItem(position);
        Context context = holder.getContext();

        ImageView iv_head = (ImageView) holder.findView(android.R.id.icon);
        TextView tv_name = (TextView) holder.findView(android.R.id.text1);
        TextView tv_address = (TextView) holder.findView(android.R.id.text2);

        GlideEngine.getInstance().loadImage(context, data.logo, iv_head, R.mipmap.ic_details_activity_3);
        tv_name.setText(data.name);
        tv_address.setText(data.address);

        if (showDistance) {
            TextView tv_distance = (TextView) holder.findView(R.id.id_club_fragment_12);
            // The distanceTo result is divided by 1000.0 through DecimalUtils.divide3 with 2 as
            // the last argument, so a value of 2500 gives 2.5 before it is formatted into km_s.
            double distance = LocationService.getInstance().distanceTo(data.location());
            tv_distance.setText(context.getString(R.string.km_s,
                    String.valueOf(DecimalUtils.divide3(distance, 1000.0, 2))));
            tv_distance.setOnClickListener(holder);
        }
        // The holder is the click listener for both the row and the distance view; ClubFragment
        // tells them apart by view id.
        holder.itemView.setOnClickListener(holder);
    }

}
