/*
 * RecyclerView adapter that flattens groups and their children into a single row list and
 * recomputes that mapping from the groups on every query. The flat order is group 0, its visible
 * children, group 1, and so on. A group shows children only when it is expandable and its index is
 * set in expanded. locate, getItemCount and getItemViewType each walk the groups from the start.
 * Subclasses supply the groups and views, and toggle updates expanded before notifying the
 * inserted or removed range.
 */
package com.pellalix.eju.widget.expand;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.span.expandable.ExpandableGroup;

/**
 * Two-level list: each group row is followed by its children while the group is expanded. A tap on a
 * group toggles it, a tap on a child goes to the listener.
 *
 * @param <C> child type
 * @param <G> group type
 */
public abstract class BaseExpandableAdapter<C, G extends ExpandableGroup<C>> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemListener<G, C> {
        boolean onGroupLongClick(G parent);

        void onGroupClick(G parent);

        /**
         * @return true to keep the group as it is
         */
        boolean onGroupToggle(G parent, boolean expand);

        void onChildClick(G parent, C child);
    }

    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;

    /** Expanded groups by group index. */
    @NonNull
    public final SparseBooleanArray expanded = new SparseBooleanArray();
    @Nullable
    public OnItemListener<G, C> listener;

    public abstract int getGroupCount();

    @Nullable
    public abstract G getGroup(int position);

    public abstract BaseViewHolder createItemView(ViewGroup parent, int viewType);

    public abstract BaseViewHolder createChildView(ViewGroup parent, int viewType);

    public abstract void onBindGroup(BaseViewHolder viewHolder, G group, boolean isExpand);

    public abstract void onExpandChanged(BaseViewHolder viewHolder, G group, boolean isExpand);

    public abstract void onBindChild(BaseViewHolder viewHolder, G group, C child);

    public void setListener(@Nullable OnItemListener<G, C> listener) {
        this.listener = listener;
    }

    /**
     * An index that was never set reads as false, so every group starts collapsed.
     */
    public boolean isExpanded(int groupIndex) {
        return expanded.get(groupIndex);
    }

    private int visibleChildCount(int groupIndex) {
        G group = getGroup(groupIndex);
        // A missing, non-expandable or collapsed group adds no child rows.
        return group != null && group.isExpandable() && isExpanded(groupIndex) ? group.getChildCount() : 0;
    }

    /**
     * Maps an adapter position to {group index, child index}; the child index is -1 for a group row.
     */
    @NonNull
    public int[] locate(int position) {
        // start is the position of group i's row and end is the position of its last visible
        // child. For example, with group 0 expanded with 2 children, position 1 gives {0, 0}, and
        // position 3 gives start 3 and end 3 at group 1, so {1, -1}.
        int start = 0;
        for (int i = 0, count = getGroupCount(); i < count; i++) {
            int end = start + visibleChildCount(i);
            if (position <= end) {
                return new int[]{i, position - start - 1};
            }
            start = end + 1;
        }
        // Only a position past the last row gets here.
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (int i = 0, count = getGroupCount(); i < count; i++) {
            // Each group adds one row for itself plus its visible children.
            total += 1 + visibleChildCount(i);
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        // A negative child index marks a group row.
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? createItemView(parent, viewType) : createChildView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] index = locate(position);
        G group = getGroup(index[0]);
        if (index[1] < 0) {
            onBindGroup(holder, group, isExpanded(index[0]));
            // The listeners look up the row's current position when they fire, because rows
            // inserted or removed above it can change it after binding.
            holder.itemView.setOnClickListener(v -> toggle(holder));
            // A long press is consumed only when a listener exists and returns true.
            holder.itemView.setOnLongClickListener(v -> listener != null && listener.onGroupLongClick(getGroup(locate(holder.getAdapterPosition())[0])));
        } else {
            C child = group.getChildAt(index[1]);
            onBindChild(holder, group, child);
            holder.itemView.setOnClickListener(v -> {
                int[] at = locate(holder.getAdapterPosition());
                G parent = getGroup(at[0]);
                // at[1] >= 0 rejects a holder with no position. For example, NO_POSITION (-1)
                // locates to child index -2.
                if (listener != null && parent != null && at[1] >= 0) {
                    listener.onChildClick(parent, parent.getChildAt(at[1]));
                }
            });
            holder.itemView.setOnLongClickListener(null);
        }
    }

    /** Expands or collapses the group of the given row. */
    public void toggle(@NonNull BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        // A row that is being removed or is not yet laid out has no position, so nothing happens.
        if (position == RecyclerView.NO_POSITION) return;
        int groupIndex = locate(position)[0];
        G group = getGroup(groupIndex);
        if (group == null) return;
        boolean expand = !isExpanded(groupIndex);
        // Only expandable groups change, and only when no listener returns true to veto the
        // toggle.
        if (group.isExpandable() && (listener == null || !listener.onGroupToggle(group, expand))) {
            // The range starts just after the group row. For example, a group at position 4 with 3
            // children inserts or removes rows 5 to 7.
            int count = group.getChildCount();
            // expanded must change before the notify, because the adapter answers counts and
            // positions from it while the change is applied.
            expanded.put(groupIndex, expand);
            if (expand) {
                notifyItemRangeInserted(position + 1, count);
            } else {
                notifyItemRangeRemoved(position + 1, count);
            }
            // Lets the subclass update the group row, which the range notify does not rebind.
            onExpandChanged(holder, group, expand);
        }
        // onGroupClick fires on every group tap, whether or not the group toggled.
        if (listener != null) listener.onGroupClick(group);
    }
}
