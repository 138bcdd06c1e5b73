/*
 * Builds a bottom-of-screen contact list from one ContactInfoAdapter. Both setData overloads end
 * in the list overload, which fills the adapter and redraws it. initViews attaches that adapter to
 * the RecyclerView and routes row taps to the listener set through setOnItemClickListener, passing
 * a row position where other dialogs pass a view id.
 */
package com.pellalix.eju.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.adapter.ContactInfoAdapter;
import com.pellalix.eju.entity.ContactInfo;

import app.contract.ViewDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 拨号: lists contacts (name and phone) from the bottom of the screen. A tapped row closes the
 * dialog and reports its position to the listener, which dials; cancel only closes.
 */
public class CallDialog extends AlertDialog {
    /**
     * Created with the dialog, so setData can fill it at any time; initViews attaches this same
     * instance to the list.
     */
    @NonNull
    public final ContactInfoAdapter adapter = new ContactInfoAdapter();

    public CallDialog(@NonNull Context context) {
        super(context, 0);
    }

    /**
     * Wraps the single contact in a one-element list so both overloads share one path.
     */
    public CallDialog setData(@NonNull ContactInfo contact) {
        List<ContactInfo> contacts = new ArrayList<>(1);
        contacts.add(contact);
        return setData(contacts);
    }

    public CallDialog setData(@Nullable List<ContactInfo> contacts) {
        adapter.setData(contacts);
        // The whole list is replaced, so every row is redrawn rather than a range.
        adapter.notifyDataSetChanged();
        return this;
    }

    public CallDialog setOnItemClickListener(@Nullable ViewDialog.ButtonClickListener listener) {
        setListener(listener);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_call;
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        RecyclerView listView = findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener((clicked, holder, view) -> {
            dismiss();
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) for a row that is no longer
            // laid out; that value is passed on unchanged.
            if (listener != null) listener.onButtonClick(CallDialog.this, holder.getAdapterPosition());
        });
        // The cancel button dismisses without calling the listener.
        findViewById(R.id.negative).setOnClickListener(v -> dismiss());
    }
}
