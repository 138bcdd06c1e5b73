/*
 * Renders one row per FocusEntity: avatar, name, a sex icon, a coloured level label and an action
 * button. The button's text and enabled state depend on whose entry it is. Taps on the row and on
 * an enabled button go to the holder, and FocusActivity's item listener tells them apart by view
 * id.
 */
package com.pellalix.eju.user;

import com.pellalix.eju.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.UserLevel;
import com.pellalix.eju.entity.FocusEntity;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class FocusAdapter extends BaseAdapter<FocusEntity> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_focus;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        FocusEntity focusEntity = getItem(position);
        ImageView icon = (ImageView) holder.findView(android.R.id.icon);
        ImageView icon1 = (ImageView) holder.findView(android.R.id.icon1);
        TextView text1 = (TextView) holder.findView(android.R.id.text1);
        TextView text2 = (TextView) holder.findView(android.R.id.text2);
        TextView btn_action = (TextView) holder.findView(android.R.id.button1);
        // Loads the avatar into icon, passing a placeholder drawable resource along with the head
        // image.
        GlideEngine.getInstance().loadImageOrPlaceholder(holder.getContext(), focusEntity.getHead(), icon, R.mipmap.ic_details_activity_4);
        text1.setText(focusEntity.getUserName());
        // Sets icon1's drawable level from the sex value, so the layout's drawable decides which
        // image each value shows.
        icon1.getDrawable().setLevel(focusEntity.getSex().getSex());
        UserLevel userLevel = focusEntity.getLevel();
        text2.setTextColor(userLevel.color);
        text2.setText(userLevel.name);
        // The viewer's own entry ("我自己", "myself") and already-followed entries ("已关注",
        // "followed") get a disabled button. Only other users who are not yet followed get an
        // enabled "关注Ta" ("follow") button wired to the holder.
        if (UserHelper.getInstance().isCurrentUser(focusEntity.focusUserId)) {
            btn_action.setText("我自己");
            btn_action.setEnabled(false);
        } else {
            if (focusEntity.focused) {
                btn_action.setText("已关注");
                btn_action.setEnabled(false);
            } else {
                btn_action.setText("关注Ta");
                btn_action.setEnabled(true);
                btn_action.setOnClickListener(holder);
            }
        }
        // A row tap is always routed, including on the viewer's own entry.
        holder.itemView.setOnClickListener(holder);
    }
}
