/*
 * Lists delivery addresses, each row with a default-address checkbox, an edit button and a second
 * button. The default row shows a checked, disabled checkbox and an image span in front of its
 * address. Other rows carry the SetDefaultListener, which maps a check back to the row's adapter
 * position through the holder stored as the checkbox tag. showActions decides whether the whole
 * row or the edit button takes clicks.
 */
package com.pellalix.eju.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.ReceiveAddress;
import com.pellalix.eju.entity.ReceiveAddressEntity;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.span.LazyDrawableSpan;

public class ReceiveAddressAdapter extends BaseAdapter<ReceiveAddressEntity> {
    /**
     * When true, the whole row is clickable and the edit button is hidden; when false, only the
     * edit button handles that action.
     */
    public final boolean showActions;
    @Nullable
    public SetDefaultListener onSetDefaultListener;

    public ReceiveAddressAdapter(boolean showActions) {
        this.showActions = showActions;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Context context = holder.getContext();
        holder.itemView.setBackground(ContextCompat.getDrawable(context,
                R.drawable.address_item_view_bg));
        holder.itemView.setElevation(holder.getContext().getResources().getDimensionPixelSize(
                R.dimen.dp_2));
        holder.itemView.setTranslationZ(holder.getContext().getResources().getDimensionPixelSize(
                R.dimen.dp_3));
        ReceiveAddress item = getItem(position);
        TextView name = holder.findView(android.R.id.title);
        TextView user = holder.findView(android.R.id.text1);
        TextView phone = holder.findView(android.R.id.text2);
        TextView address = holder.findView(android.R.id.message);
        CheckBox checkBox = holder.findView(android.R.id.checkbox);
        TextView edit = holder.findView(android.R.id.button2);
        name.setText(item.name);
        user.setText(item.name);
        phone.setText(item.phone);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        checkBox.setTag(holder);
        // The listener is cleared before setChecked so that restoring state on a recycled row does
        // not report a change for this item.
        checkBox.setOnCheckedChangeListener(null);
        if (item.isDefault) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
            // The image span covers the whole default label text, so the icon takes the label's
            // place ahead of the area and address.
            builder.append(context.getString(R.string.text_19));
            // ImageSpan.ALIGN_CENTER is only available from API 29
            builder.setSpan(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? new ImageSpan(context, R.mipmap.ic_address_default, ImageSpan.ALIGN_CENTER)
                            : new LazyDrawableSpan(context, R.mipmap.ic_address_default), 0,
                    builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            checkBox.setChecked(false);
            checkBox.setEnabled(true);
            checkBox.setOnCheckedChangeListener(onSetDefaultListener);
        }
        // The address text is the area, a space, then the street address.
        builder.append(item.getArea());
        builder.append(" ");
        builder.append(item.address());
        address.setText(builder);
        holder.findView(android.R.id.button1).setOnClickListener(holder);
        if (showActions) {
            // INVISIBLE keeps the edit button's space in the layout.
            edit.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(holder);
        } else {
            edit.setVisibility(View.VISIBLE);
            edit.setOnClickListener(holder);
        }
    }

    public void setOnSetDefaultListener(@Nullable SetDefaultListener listener) {
        this.onSetDefaultListener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.address_list_item_view;
    }

    /**
     * Turns checkbox events into positions using the BaseViewHolder stored in the checkbox tag.
     * Unchecking is ignored, and because the method is final, subclasses only implement
     * onSetDefault.
     */
    public abstract static class SetDefaultListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                onSetDefault(((BaseViewHolder) buttonView.getTag()).getAdapterPosition());
            }
        }

        public abstract void onSetDefault(int position);
    }
}
