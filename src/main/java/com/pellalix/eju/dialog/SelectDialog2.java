/*
 * A single-choice list dialog. Tapping a row only marks it as selected, and the confirm button
 * passes the selected index to the listener. selectedIndex starts at -1, so confirming before any
 * tap does nothing. The setters return this for chaining. setItems uses listAdapter, which is
 * created only in initViews, so it has to run after the dialog is built.
 */
package com.pellalix.eju.dialog;

import com.pellalix.eju.R;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.adapter.SelectListAdapter2;
import com.pellalix.eju.bean.IItem;

import java.util.List;

public class SelectDialog2<T extends IItem> extends AlertDialog {

    public SelectListAdapter2<T> listAdapter;
    /**
     * -1 means no row has been chosen yet; each tap overwrites it with that row's adapter
     * position.
     */
    public int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_select_dialog2;
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull final androidx.appcompat.app.AlertDialog dialog) {
        RecyclerView recyclerView = findViewById(android.R.id.list);
        listAdapter = new SelectListAdapter2<>(null);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, holder, view) -> {
            // The adapter is told the same position so it can highlight the tapped row.
            selectedIndex = holder.getAdapterPosition();
            listAdapter.setSelectedPosition(selectedIndex);
        });
        findViewById(android.R.id.button1).setOnClickListener(v -> {
            // Confirming with no selection or no listener does nothing, and the dialog never
            // dismisses itself on this button.
            if (selectedIndex > -1 && listener != null) {
                listener.onButtonClick(this, selectedIndex);
            }
        });
        // Close dismisses without telling the listener.
        findViewById(android.R.id.closeButton).setOnClickListener(v -> dismiss());
    }

    public SelectDialog2(@NonNull Context context) {
        super(context, R.style.Theme_Eju_order_pay_dialog);
    }

    public SelectDialog2<T> setItems(@NonNull List<T> items) {
        // selectedIndex is not reset here; it keeps the last tapped position across a data change.
        listAdapter.setData(items);
        listAdapter.notifyDataSetChanged();
        return this;
    }

    public SelectDialog2<T> setTitle(CharSequence title) {
        TextView txtTitle = findViewById(android.R.id.title);
        txtTitle.setText(title);
        return this;
    }

    public SelectDialog2<T> setTitleRes(@StringRes int title) {
        return setTitle(getContext().getText(title));
    }

    public SelectDialog2<T> setPositiveText(CharSequence text) {
        Button button = findViewById(android.R.id.button1);
        button.setText(text);
        return this;
    }
}
