/*
 * A bottom list picker for IItem entries. initViews puts a SelectListAdapter on the recycler view,
 * and setItems builds the dialog, swaps in the data and shows it. A row tap passes the row
 * position to the listener as the button id, or dismisses when there is no listener. The positive
 * button only dismisses.
 */
package com.pellalix.eju.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.adapter.SelectListAdapter;
import com.pellalix.eju.bean.IItem;

import app.contract.ViewDialog;

import java.util.List;

public class SelectDialog<T extends IItem> extends AlertDialog {

    public SelectListAdapter<T> listAdapter;

    @NonNull
    @Override
    public SelectDialog<T> setListener(@Nullable ViewDialog.ButtonClickListener listener) {
        super.setListener(listener);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select;
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull final androidx.appcompat.app.AlertDialog dialog) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView_2);
        // The adapter starts with null data; the items arrive through setItems.
        listAdapter = new SelectListAdapter<>(null);
        listAdapter.setOnItemClickListener((adapter, holder, view) -> {
            if (listener != null) {
                // The listener receives the adapter position, not a view id, so callers index
                // their own list with it. The dialog stays open unless the listener dismisses it.
                listener.onButtonClick(this, holder.getAdapterPosition());
            } else {
                dismiss();
            }
        });
        recyclerView.setAdapter(listAdapter);
        findViewById(R.id.positive).setOnClickListener(v -> dismiss());
    }

    public SelectDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_order_pay_dialog);
    }

    /**
     * Builds the dialog first (initViews creates listAdapter), replaces the items, then shows the
     * dialog at the bottom.
     */
    public void setItems(@NonNull List<T> items) {
        getDialog();
        listAdapter.setData(items);
        listAdapter.notifyDataSetChanged();
        super.showAtBottom();
    }
}
