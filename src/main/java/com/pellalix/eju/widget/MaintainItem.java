/*
 * A collapsible card with a check box as its header. The checked state switches the body between
 * an HTML summary and a RecyclerView of members backed by a MaintainListAdapter. Two action
 * buttons show only while the card is checked and editing is enabled, and the adapter's edit mode
 * decides which one. Content comes from styled attributes in the constructor or from the setters.
 * Check box toggles, button clicks, list item clicks and adapter item count changes all go to one
 * optional OnChangeListener.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.pellalix.eju.R;
import com.pellalix.eju.adapter.MaintainListAdapter;

public class MaintainItem extends RelativeLayout {
    /**
     * Receives every event this view forwards. Each callback gets the MaintainItem itself, so one
     * listener can serve several items.
     */
    public interface OnChangeListener {
        void onItemCountChanged(@NonNull MaintainItem view, int before, int count);

        void onButtonClick(@NonNull MaintainItem view, View button);

        void onItemClick(@NonNull MaintainItem view, View memberView, int position);

        void onCheckedChanged(@NonNull MaintainItem view, CompoundButton buttonView, boolean isChecked);
    }


    @NonNull
    public CheckBox checkBox;
    @NonNull
    public TextView primaryText;
    @NonNull
    public HtmlTextView htmlText;
    @NonNull
    public TextView button1;
    @NonNull
    public TextView button2;
    @NonNull
    public RecyclerView memberList;

    /**
     * Read by the check box listener to decide whether any button may show; set through
     * setEditEnable.
     */
    public boolean editEnabled;
    @NonNull
    public final MaintainListAdapter adapter;
    @Nullable
    public OnChangeListener listener = null;

    public MaintainItem(Context context) {
        this(context, null);
    }

    public final boolean isCheckBoxChecked() {
        return checkBox.isChecked();
    }

    @NonNull
    public final MaintainListAdapter getAdapter() {
        return adapter;
    }

    public final void setButton1(CharSequence text) {
        button1.setText(text);
    }

    public final void setButton2(CharSequence text) {
        button2.setText(text);
    }

    /**
     * The call goes through only on a real change, so passing the current value fires no check box
     * listener and leaves visibilities as they are.
     */
    public final void setChecked(boolean value) {
        if (isCheckBoxChecked() != value) {
            checkBox.setChecked(value);
        }
    }

    /**
     * edit is true only when value and doRefresh are both true. On a checked item, value=true with
     * doRefresh=true hides button1, shows button2 and turns adapter edit mode on. With
     * doRefresh=false it shows button1 and turns edit mode off. An unchecked or disabled item
     * hides both buttons.
     */
    public final void setEditEnable(boolean value, boolean doRefresh) {
        final boolean update = this.editEnabled = value;
        final boolean edit = update && doRefresh;
        if (value) {
            if (isCheckBoxChecked()) {
                if (edit) {
                    button1.setVisibility(GONE);
                    button2.setVisibility(VISIBLE);
                } else {
                    button2.setVisibility(GONE);
                    button1.setVisibility(VISIBLE);
                }
            } else {
                button1.setVisibility(GONE);
                button2.setVisibility(GONE);
            }
        } else {
            button1.setVisibility(GONE);
            button2.setVisibility(GONE);
        }
        // The adapter mode changes only when it differs from edit, and the list is redrawn only
        // while checked, since the list is hidden otherwise.
        if (isAllChecked() != edit) {
            getAdapter().setEditMode(edit);
            if (isCheckBoxChecked()) {
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    public final void setOnChangeListener(@Nullable OnChangeListener listener) {
        this.listener = listener;
    }

    public final void setText1(CharSequence text) {
        primaryText.setText(text);
    }

    public final void setText2(String text) {
        htmlText.setHtml(text);
    }

    public final void setTitle(CharSequence text) {
        checkBox.setText(text);
    }

    public MaintainItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaintainItem(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MaintainItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attaches the layout to this view. Every lookup below needs those android.R ids to exist
        // in it.
        inflate(context, R.layout.widget_maintain_item, this);

        checkBox = findViewById(android.R.id.checkbox);
        primaryText = findViewById(android.R.id.text1);
        htmlText = findViewById(android.R.id.text2);
        button1 = findViewById(android.R.id.button1);
        button2 = findViewById(android.R.id.button2);
        memberList = findViewById(android.R.id.list);

        adapter = new MaintainListAdapter();

        // styleable indices of MaintainItem
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaintainItem, defStyleAttr, defStyleRes);
        final String title = array.getString(6);
        final String text1 = array.getString(4);
        final String text2 = array.getString(5);
        final String buttonText1 = array.getString(1);
        final String buttonText2 = array.getString(2);
        // Editing defaults to enabled and the check box to unchecked.
        final boolean editable = array.getBoolean(3, true);
        final boolean checked = array.getBoolean(0, false);
        array.recycle();

        setTitle(title);
        setText1(text1);
        // setHtml takes a non-null string, so a missing attribute becomes empty text.
        setText2(text2 != null ? text2 : "");
        setButton1(buttonText1);
        setButton2(buttonText2);

        memberList.setAdapter(adapter);

        adapter.setOnItemCountChangeListener((count, before) -> {
            if (listener != null) {
                listener.onItemCountChanged(this, count, before);
            }
        });
        adapter.setOnItemClickListener((itemAdapter, holder, view) -> {
            if (listener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION when the click lands
                // while the adapter's data is changing.
                listener.onItemClick(this, view, holder.getAdapterPosition());
            }
        });

        checkBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            // When checked, the member list shows. If editing is enabled, one button shows as
            // well: button2 while adapter edit mode is on, button1 while it is off. When
            // unchecked, the HTML text shows and both buttons hide.
            if (isChecked) {
                htmlText.setVisibility(GONE);
                memberList.setVisibility(VISIBLE);
                if (editEnabled) {
                    if (isAllChecked()) {
                        button1.setVisibility(GONE);
                        button2.setVisibility(VISIBLE);
                    } else {
                        button2.setVisibility(GONE);
                        button1.setVisibility(VISIBLE);
                    }
                } else {
                    button1.setVisibility(GONE);
                    button2.setVisibility(GONE);
                }
            } else {
                memberList.setVisibility(GONE);
                htmlText.setVisibility(VISIBLE);
                button1.setVisibility(GONE);
                button2.setVisibility(GONE);
            }
            if (listener != null) {
                listener.onCheckedChanged(this, buttonView, isChecked);
            }
        });
        // DebouncingOnClickListener drops clicks that come in quick succession. Both buttons
        // report through onButtonClick with the clicked view, which is how a listener tells them
        // apart.
        this.button1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onButtonClick(MaintainItem.this, v);
                }
            }
        });
        this.button2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onButtonClick(MaintainItem.this, v);
                }
            }
        });


        // Edit state is set first, so editEnabled is ready when setChecked(true) fires the check
        // box listener. doRefresh is false, so adapter edit mode starts off. When checked is false
        // nothing fires, and the first visibilities come from the layout.
        setEditEnable(editable, false);
        setChecked(checked);
    }

    /**
     * Returns the adapter's edit mode, not the checked state of any member.
     */
    public final boolean isAllChecked() {
        return getAdapter().isEditMode();
    }
}
