/*
 * Lists the user's vehicles as cards, each with a picture, a brand name and a model. Card
 * background, elevation and translationZ are set on every bind rather than taken from the layout.
 * A vehicle marked as default gets an inline image appended after its brand name, using a span
 * that depends on the Android version. Taps on the whole card and on button1 go to the holder.
 */
package com.pellalix.eju.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.hyphenate.easeui.R;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.span.LazyDrawableSpan;
import app.util.StringUtils;

/**
 * 我的车辆显示。
 */
public class MyMotorAdapter extends BaseAdapter<VehicleEntity> {

    @Override
    public int getLayoutId(int viewType) {
        return com.pellalix.eju.R.layout.item_my_motor;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Adds nothing to the base implementation; the holder is returned as created.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        VehicleEntity item = getItem(position);
        Context context = holder.getContext();

        holder.itemView.setBackground(ContextCompat.getDrawable(context, com.pellalix.eju.R.drawable.ic_my_motor_adapter));
        // Elevation and translationZ take pixel sizes read from dimension resources, so they scale
        // with screen density.
        holder.itemView.setElevation(context.getResources().getDimensionPixelSize(R.dimen.dp_2));
        holder.itemView.setTranslationZ(context.getResources().getDimensionPixelSize(R.dimen.dp_3));

        ImageView icon = (ImageView) holder.findView(android.R.id.icon);
        TextView title = (TextView) holder.findView(android.R.id.text1);
        TextView text = (TextView) holder.findView(android.R.id.text2);

        GlideEngine.getInstance().load(context, item.picture, icon);
        if (item.isDefault) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(StringUtils.orDefault(item.brandName, ""));
            // length marks where the appended suffix starts, so the span covers only the suffix: a
            // 5-character brand followed by a 1-character suffix is spanned over [5, 6). A null
            // brand is appended as an empty string, so the span then starts at 0.
            int length = builder.length();
            builder.append(context.getString(com.pellalix.eju.R.string.my_motor_adapter_get_string));
            // ImageSpan 的居中对齐从 Android Q 开始才有，之前的版本使用自定义的 span。
            builder.setSpan((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ?
                            new ImageSpan(context, com.pellalix.eju.R.mipmap.ic_my_motor_adapter, ImageSpan.ALIGN_CENTER) :
                            new LazyDrawableSpan(context, com.pellalix.eju.R.mipmap.ic_my_motor_adapter), length, builder.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            title.setText(builder);
        } else {
            // Non-default vehicles show brandName directly, without the null fallback used for
            // default ones.
            title.setText(item.brandName);
        }
        text.setText(item.model);

        holder.findView(android.R.id.button1).setOnClickListener(holder);
        holder.itemView.setOnClickListener(holder);
    }
}
