/*
 * Shows a filter panel that slides in from the end edge, hosting a FilterAdapter. initViews
 * creates the adapter and wires the reset, confirm and outside-touch controls. show then opens the
 * window and supplies the brands and attribute groups. The getters return the adapter's live
 * selection lists and price array, so they need initViews to have run first.
 */
package com.pellalix.eju.mall;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.R;
import com.pellalix.eju.bean.Brand;
import com.pellalix.eju.dialog.AlertDialog;
import com.pellalix.eju.entity.AttributeEntity;
import com.pellalix.eju.entity.AttributesEntity;

import app.contract.ViewDialog;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class FilterDialog extends AlertDialog {
    public FilterAdapter adapter;

    public FilterDialog(@NonNull Context context) {
        super(context, R.style.style_sliding_dialog);
    }

    @NonNull
    public List<AttributeEntity> getAttributes() {
        return adapter.getSelectedAttributes();
    }

    @NonNull
    public List<Brand> getBrands() {
        return adapter.getSelectedBrands();
    }

    @NonNull
    public float[] getPriceRange() {
        return adapter.getPriceRange();
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        adapter = new FilterAdapter();
        // Tapping a group row toggles whether it is expanded.
        adapter.setOnItemClickListener((adapter1, viewHolder, view) -> {
            int position = viewHolder.getAdapterPosition();
            if (adapter.isItemSelected(position)) {
                adapter.deselectItem(position);
            } else {
                adapter.selectItem(position);
            }
        });
        // Reset clears the chosen filters but leaves the current rows expanded.
        findViewById(R.id.reset).setOnClickListener(v -> adapter.resetFilter());
        findViewById(R.id.confirm).setOnClickListener(v -> {
            // With a listener set, confirm passes the dialog and the button id to it. Without one,
            // confirm only dismisses.
            if (null != listener) {
                listener.onButtonClick(getSelf(), R.id.confirm);
            } else {
                dismiss();
            }
        });
        ((RecyclerView) findViewById(android.R.id.list)).setAdapter(adapter);
        // Touching the area outside the panel dismisses the dialog on ACTION_DOWN; returning true
        // consumes that touch.
        findViewById(R.id.touch_outside).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    @Override
    @NonNull
    public FilterDialog setListener(@Nullable ViewDialog.ButtonClickListener listener) {
        super.setListener(listener);
        return this;
    }

    public void show(@Nullable List<Brand> brands, @Nullable List<AttributesEntity> attributes) {
        showAt(Gravity.END, R.style.animate_dialog_slide_end_out_start_in);
        // Clearing these flags lets the price EditTexts take focus and open the keyboard. The soft
        // input mode keeps the keyboard hidden at first and resizes the window when it appears.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The data is set after showAt, so it needs the adapter created in initViews.
        adapter.setBrands(brands);
        adapter.setData(attributes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_filter;
    }
}
