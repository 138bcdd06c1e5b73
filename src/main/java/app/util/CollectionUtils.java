/*
 * Null-tolerant emptiness checks: a null collection, map or array counts as empty, the same as one
 * with zero elements.
 */
package app.util;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {
    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return null == collection || collection.isEmpty();
    }

    public static boolean isEmpty(@Nullable Map<?, ?> map) {
        return null == map || map.isEmpty();
    }

    public static boolean isEmpty(@Nullable Object[] array) {
        return null == array || 0 == array.length;
    }
}
