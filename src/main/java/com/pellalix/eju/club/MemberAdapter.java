/*
 * Binds club members into item_member rows: avatar, name, signature, a manager badge and a sex
 * icon. Each row also has a chat button and an audit-status icon, which appear only in manage mode
 * and are hidden on the current user's own row. manageMode is set from outside; MemberFragment
 * sets it from the hosting activity before handing over new data. It only takes effect on the next
 * bind, so callers must notify the adapter after changing it.
 */
package com.pellalix.eju.club;

import com.pellalix.eju.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.bean.AuditStatus;
import com.pellalix.eju.bean.Sex;
import com.pellalix.eju.entity.ClubMember;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class MemberAdapter extends BaseAdapter<ClubMember> {
    public boolean manageMode = false;

    public void setManageMode(boolean mode) {
        manageMode = mode;
    }

    public boolean isManageMode() {
        return manageMode;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_member;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ClubMember member = getItem(position);
        ImageView head = (ImageView) holder.findView(android.R.id.icon1);
        ImageView sex = (ImageView) holder.findView(android.R.id.icon2);
        TextView user_name = (TextView) holder.findView(android.R.id.text1);
        TextView autograph = (TextView) holder.findView(android.R.id.message);
        TextView chat = (TextView) holder.findView(R.id.btn_chat);
        ImageView state = (ImageView) holder.findView(R.id.state);

        GlideEngine.getInstance().loadImage(holder.getContext(), member.getHead(), head, R.mipmap.ic_details_activity_4);
        user_name.setText(member.getUserName());
        autograph.setText(String.format("个人签名：%s", member.getAutograph()));
        // INVISIBLE rather than GONE keeps the badge's space, so rows keep the same layout for
        // managers and ordinary members.
        holder.findView(R.id.id_member_adapter).setVisibility(member.manager ? View.VISIBLE : View.INVISIBLE);

        Sex sexEnum = member.getSex();
        // The icon's drawable is switched by level, so the image shown depends on the level-aware
        // drawable in the layout; the enum's sex value picks the level.
        sex.getDrawable().setLevel(sexEnum.sex);
        if (manageMode) {
            // The current user's own row hides both the chat button and the status icon, even in
            // manage mode.
            if (UserHelper.getInstance().isCurrentUser(member.getUserId())) {
                chat.setVisibility(View.INVISIBLE);
                state.setVisibility(View.INVISIBLE);
            } else {
                chat.setVisibility(View.VISIBLE);
                state.setVisibility(View.VISIBLE);
                // An APPROVED member gets the first icon; every other status gets the second.
                state.setImageDrawable(ContextCompat.getDrawable(holder.getContext(),
                        AuditStatus.valueOf(member.status) == AuditStatus.APPROVED ?
                                R.mipmap.ic_member_adapter :
                                R.mipmap.ic_member_adapter_2));
                // The holder is the click listener for both the chat button and the whole row.
                // MemberFragment's item listener tells them apart by the clicked view's id.
                chat.setOnClickListener(holder);
            }
        } else {
            chat.setVisibility(View.INVISIBLE);
            state.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(holder);
    }
}
