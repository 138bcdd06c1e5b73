/*
 * A bottom grid for choosing a bike model, listing every BikeType value in declaration order.
 * setSelectedModel highlights the given type by its ordinal, or nothing for null, and then shows
 * the dialog. A tap passes the tapped position to the listener. That position matches the BikeType
 * ordinal because the list is BikeType.values().
 */
package com.pellalix.eju.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.adapter.SelectBikeModelAdapter;
import com.pellalix.eju.adapter.SelectSingleGridAdapter;
import com.pellalix.eju.bean.BikeType;
import com.pellalix.eju.bean.FilterGroup;

import app.contract.ViewDialog;

import java.util.Arrays;

public class SelectModelDialog extends AlertDialog {

    @NonNull
    @Override
    public SelectModelDialog setListener(@Nullable ViewDialog.ButtonClickListener listener) {
        super.setListener(listener);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_model;
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull final androidx.appcompat.app.AlertDialog dialog) {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // The first argument is the MODEL filter group's ordinal; -1 starts with no cell selected.
        modelAdapter = new SelectBikeModelAdapter(FilterGroup.MODEL.ordinal(), Arrays.asList(BikeType.values()), -1);
        recyclerView.setAdapter(modelAdapter);
        modelAdapter.setOnItemClickListener((adapter, holder, view) -> {
            if (listener != null) {
                // The position equals the BikeType ordinal; for example, position 2 is
                // BikeType.values()[2].
                listener.onButtonClick(getSelf(), holder.getAdapterPosition());
            } else {
                dismiss();
            }
        });
        findViewById(R.id.positive).setOnClickListener(v -> dismiss());
    }

    public SelectModelDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_order_pay_dialog);
    }

    public void setSelectedModel(@Nullable BikeType type) {
        // Null maps to -1, so no cell is highlighted; notifyDataSetChanged redraws every cell
        // before the dialog is shown.
        modelAdapter.setSelectedPosition(type != null ? type.ordinal() : -1);
        modelAdapter.notifyDataSetChanged();
        super.showAtBottom();
    }

    /**
     * Created in initViews and null until then, so setSelectedModel relies on the dialog having
     * been built.
     */
    public SelectSingleGridAdapter<BikeType> modelAdapter;
}
