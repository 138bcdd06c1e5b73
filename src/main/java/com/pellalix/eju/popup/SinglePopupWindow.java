/*
 * Full-screen popup that lists items with a single-choice adapter and marks the chosen row with a
 * check icon. The constructor builds the view, passes the caller's click listener to the adapter
 * and makes a touch on the outer area dismiss the window. showSelected then sets which row is
 * marked before showing the popup below an anchor. Items may be IItem, which name themselves from
 * a Context, or plain CharSequence; anything else shows as blank.
 */
package com.pellalix.eju.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.R;
import com.pellalix.eju.adapter.SelectSingleAdapter;
import com.pellalix.eju.bean.IItem;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.popup.BasePopupWindow;
import foundation.mobile.app.general.listener.OnItemClickListener;

import java.util.List;

public class SinglePopupWindow<T> extends BasePopupWindow {
    @Nullable
    public SingleAdapter<T> adapter;

    public SinglePopupWindow(@NonNull Context context, @Nullable List<T> data, @Nullable OnItemClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.em_popup_single_select, null);
        setContentView(view);

        // Both dimensions fill the parent so that the outer touch area covers the screen around
        // the list.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Without clipping, the window may extend past the screen edges instead of being resized
        // to fit.
        setClippingEnabled(false);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        RecyclerView list_view = view.findViewById(R.id.list_view);
        // The adapter starts with -1 passed as the selection; showSelected replaces it each time
        // the popup is shown.
        adapter = new SingleAdapter<>(-1);
        adapter.setData(data);

        list_view.setAdapter(adapter);
        adapter.setOnItemClickListener(listener);

        // Dismiss when the area outside the list is touched
        view.findViewById(R.id.touch_outside).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
                // Consuming the down event dismisses on the first touch; other actions fall
                // through unhandled.
                return true;
            }
            return false;
        });
    }

    public void showSelected(View anchor, int selected) {
        // The selection is set before showing, so the rows are bound with the new check mark.
        if (adapter != null) adapter.setSelectedPosition(selected);
        super.showAsDropDown(anchor);
    }

    public static class SingleAdapter<T> extends SelectSingleAdapter<T> {
        public SingleAdapter(int selectedPosition) {
            super(selectedPosition);
        }

        @Override
        public int getLayoutId(int type) {
            return R.layout.em_item_text_popup;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            T item = getItem(position);

            TextView text = holder.findView(android.R.id.text1);
            if (item instanceof IItem) {
                text.setText(((IItem) item).name(holder.getContext()));
            } else if (item instanceof CharSequence) {
                text.setText((CharSequence) item);
            } else {
                // Clearing the text stops a recycled row from keeping the previous item's label.
                text.setText(null);
            }

            text.setSelected(isSelected(position));
            // The check icon goes in the end (right) drawable slot of the selected row only and is
            // removed from every other row.
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, isSelected(position) ? ContextCompat.getDrawable(holder.getContext(), R.drawable.em_icon_check) : null, null);

            // Row clicks are routed through the holder.
            holder.itemView.setOnClickListener(holder);
        }
    }
}
