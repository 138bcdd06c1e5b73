/*
 * A final HashSet that holds only String elements and adds nothing beyond the four
 * java.util.HashSet constructors it passes through.
 */
package com.pellalix.eju.jpush;

import androidx.annotation.NonNull;

import java.util.Collection;

public final class HashSet extends java.util.HashSet<String> {
    public HashSet(@NonNull Collection<? extends String> c) {
        super(c);
    }

    public HashSet() {
    }

    public HashSet(int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor);
    }

    public HashSet(int initialCapacity) {
        super(initialCapacity);
    }
}
