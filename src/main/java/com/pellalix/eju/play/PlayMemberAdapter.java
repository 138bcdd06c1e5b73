/*
 * Binds each MemberEntity to a row of list_item_play_member, filling the avatar, name, sex icon,
 * level badge, credit score and motorcycle image. The row views are found by platform ids such as
 * android.R.id.icon1 and text1 rather than app-defined ones, so the row layout must use those ids.
 */
package com.pellalix.eju.play;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.Sex;
import com.pellalix.eju.bean.UserLevel;
import com.pellalix.eju.entity.MemberEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

/**
 * 已报名摩友 列表项适配器。
 */
public class PlayMemberAdapter extends BaseAdapter<MemberEntity> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_play_member;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        MemberEntity entity = getItem(position);

        ImageView iv_head = (ImageView) holder.findView(android.R.id.icon1);
        TextView tv_peoples = (TextView) holder.findView(android.R.id.text1);
        ImageView iv_sex = (ImageView) holder.findView(android.R.id.icon2);
        TextView tv_level = (TextView) holder.findView(android.R.id.text2);
        TextView tv_score = (TextView) holder.findView(android.R.id.message);
        ImageView iv_motor = (ImageView) holder.findView(android.R.id.icon);

        GlideEngine.getInstance().loadImageOrPlaceholder(holder.getContext(), entity.getHead(), iv_head, R.drawable.ic_mine_header_portrait);
        tv_peoples.setText(entity.getUserName());

        Sex sex = entity.getSex();
        // The sex value is set as the icon drawable's level, so which image is drawn depends on
        // how that drawable responds to levels.
        iv_sex.getDrawable().setLevel(sex.sex);

        UserLevel level = entity.getLevel();
        // The level badge switches its background by level in the same way, and takes its text
        // colour and label from the same UserLevel.
        tv_level.getBackground().setLevel(level.level);
        tv_level.setTextColor(level.color);
        tv_level.setText(level.name);

        // For example, a credit score of 90 renders as 活动信用分：90分.
        tv_score.setText(String.format("活动信用分：%s分", entity.getCreditScore()));

        GlideEngine.getInstance().loadImageDefault(holder.getContext(), entity.motor, iv_motor);

        // The holder itself is registered as the row's click listener on every bind.
        holder.itemView.setOnClickListener(holder);
    }
}
