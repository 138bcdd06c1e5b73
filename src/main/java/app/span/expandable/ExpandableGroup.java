package app.span.expandable;

import androidx.annotation.Nullable;

/**
 * A group row of an expandable list and the children shown under it.
 */
public interface ExpandableGroup<C> {
    boolean isExpandable();

    int getChildCount();

    @Nullable
    C getChildAt(int position);
}
