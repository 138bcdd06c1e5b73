/*
 * Builds a search bar row: a fixed search icon first, then either one hint text view or one chip
 * per search term. The constructor reads the hint, adds the icon, records fixedChildCount and adds
 * the hint view. setSearchItems removes every child after the fixed ones and rebuilds. Each chip
 * and its close button carry their list index as a tag, which the two shared listeners pass to
 * SearchClickListener.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hyphenate.easeui.R;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchView extends LinearLayout {

    @Nullable
    public SearchClickListener clickListener;

    /**
     * Never null: setSearchItems turns null into an empty list, and otherwise keeps the caller's
     * list itself.
     */
    @NonNull
    public List<String> searchItems = new ArrayList<>(0);

    /**
     * Number of leading children that setSearchItems keeps. It is 1 after construction, because
     * only the icon is added before it is recorded.
     */
    @IntRange(from = 0)
    public int fixedChildCount;

    /**
     * Replaced only when an empty rebuild inflates a new hint view. After chips are shown it still
     * points at the removed view, and the stored hint is applied again on the next empty rebuild.
     */
    @Nullable
    public TextView hintView;
    @Nullable
    public CharSequence hint;

    public SearchView(Context context) {
        this(context, null);
    }

    @NonNull
    public List<String> getSearchItems() {
        return searchItems;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setAttrs
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.pellalix.eju.R.styleable.SearchView);
        // Styleable index 6 holds the hint; when it is absent, R.string.hint_input_search is used
        // instead.
        if (typedArray.hasValue(6)) {
            hint = typedArray.getText(6);
        } else {
            hint = context.getString(com.pellalix.eju.R.string.hint_input_search);
        }
        typedArray.recycle();
        // view init
        removeAllViews();
        {
            // Left margin uses R.dimen.dp_11 and the other three sides use R.dimen.margin.
            ImageView imageView = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            final int left = getContext().getResources().getDimensionPixelSize(R.dimen.dp_11);
            final int otherIndents = getContext().getResources().getDimensionPixelSize(R.dimen.margin);
            layoutParams.setMargins(left, otherIndents, otherIndents, otherIndents);
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), com.pellalix.eju.R.mipmap.ic_search_view));
            addView(imageView, layoutParams);
        }
        // Recorded before the hint view is added, so the hint view counts as replaceable content
        // that setSearchItems removes.
        fixedChildCount = getChildCount();
        hintView = (TextView) View.inflate(getContext(), com.pellalix.eju.R.layout.layout_search_view, null);
        if (null != hint)
            hintView.setHint(hint);
        addView(hintView);
    }

    public void setOnSearchClickListener(@Nullable SearchClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setHint(@Nullable CharSequence hint) {
        this.hint = hint;
        if (null != hintView)
            hintView.setHint(this.hint);
    }

    public void setSearchItems(@Nullable List<String> searchItems, boolean showClose) {
        this.searchItems = searchItems == null ? new ArrayList<>(0) : searchItems;
        // remove
        final int count = getChildCount() - fixedChildCount;
        if (count > 0)
            removeViews(fixedChildCount, count);
        // add
        if (CollectionUtils.isEmpty(this.searchItems)) {
            hintView = (TextView) View.inflate(getContext(), com.pellalix.eju.R.layout.layout_search_view, null);
            if (null != hint)
                hintView.setHint(hint);
            addView(hintView);
        } else {
            // One LayoutParams instance is shared by every chip and gives only a right margin from
            // R.dimen.dp_6.
            LayoutParams layoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_6), 0);
            for (int i = 0; i < this.searchItems.size(); i++) {
                String searchItem = this.searchItems.get(i);
                View view = View.inflate(getContext(), com.pellalix.eju.R.layout.layout_search_view_2, null);
                ((TextView) view.findViewById(butterknife.R.id.text)).setText(searchItem);
                if (showClose) {
                    ImageView close_view = view.findViewById(com.pellalix.eju.R.id.close_view);
                    close_view.setVisibility(VISIBLE);
                    // The tag is the item's index at build time; both listeners cast it back to
                    // int. It stays valid only until the list changes without another
                    // setSearchItems call.
                    close_view.setTag(i);
                    close_view.setOnClickListener(deleteClickListener);
                } else {
                    view.findViewById(com.pellalix.eju.R.id.close_view).setVisibility(GONE);
                }
                view.setTag(i);
                view.setOnClickListener(itemClickListener);
                addView(view, layoutParams);
            }
        }
    }

    /**
     * Only reports the position; it changes neither the list nor the chips. An updated list has to
     * come back through setSearchItems to change the row.
     */
    public final OnClickListener deleteClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            final int position = (int) v.getTag();
            if (null != clickListener)
                clickListener.onDelete(position, v);
        }
    };
    public final OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            final int position = (int) v.getTag();
            if (null != clickListener)
                clickListener.onClick(position, v);
        }
    };

    /**
     * Positions are indices into the list last passed to setSearchItems. The view is the clicked
     * chip, or for onDelete its close button.
     */
    public interface SearchClickListener {

        void onDelete(int position, @NonNull View view);

        void onClick(int position, @NonNull View view);
    }
}
