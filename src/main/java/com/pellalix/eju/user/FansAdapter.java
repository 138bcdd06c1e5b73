/*
 * Fills each item_fans row from a FansEntity: avatar with a default image, name, a sex icon chosen
 * by drawable level, a level label colored and named by the user's level, and a follow button. The
 * button shows one of three states: the viewer themself, already followed, or followable. Clicks
 * go to the holder, which the activity's item listener receives.
 */
package com.pellalix.eju.user;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.UserLevel;
import com.pellalix.eju.entity.FansEntity;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class FansAdapter extends BaseAdapter<FansEntity> {

  @Override
  public int getLayoutId(int pos) {
    return R.layout.item_fans;
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int pos) {
    FansEntity entity = getItem(pos);
    ImageView head_icon = (ImageView) holder.findView(android.R.id.icon);
    ImageView sex_icon = (ImageView) holder.findView(android.R.id.icon1);
    TextView user_name = (TextView) holder.findView(android.R.id.text1);
    TextView level_label = (TextView) holder.findView(android.R.id.text2);
    TextView focus_btn = (TextView) holder.findView(android.R.id.button1);

    // Loads the avatar URL, showing the head_default image in its place when needed.
    GlideEngine.getInstance().loadImageOrPlaceholder(holder.getContext(), entity.getHead(),
        head_icon, R.mipmap.head_default);
    user_name.setText(entity.getUserName());
    // Sets the icon's drawable level from the entity's sex value; the mapping from levels to
    // images lives in that drawable resource.
    sex_icon.getDrawable().setLevel(entity.getSex().getSex());
    UserLevel level = entity.getLevel();
    level_label.setTextColor(level.color);
    level_label.setText(level.name);
    // The viewer's own row is checked first, so it reads as self even when the focused flag is
    // set.
    if (UserHelper.getInstance().isCurrentUser(entity.getUserId())) {
      focus_btn.setText("我自己");
      focus_btn.setEnabled(false);
    }
    else {
      if (entity.focused) {
        focus_btn.setText("已关注");
        // A disabled view delivers no clicks, so a follow listener left over from a recycled row
        // cannot fire here.
        focus_btn.setEnabled(false);
      }
      else {
        focus_btn.setText("关注Ta");
        focus_btn.setEnabled(true);
        // Only this state attaches the button listener; the holder reports the button's id, which
        // the activity matches against android.R.id.button1.
        focus_btn.setOnClickListener(holder);
      }
    }
    // The whole row is always clickable, which the activity treats as a request to open the user's
    // details.
    holder.itemView.setOnClickListener(holder);
  }
}
