package app.util;

import androidx.annotation.Nullable;

import java.io.File;

public class CacheChecker {

    /**
     * Clears the cache folder: deletes every file in it, at any depth (the folders stay), and is true when
     * none is left.
     */
    public static boolean isEmpty(@Nullable File dir) {
        if (dir == null || !dir.exists()) return true;
        if (dir.isFile()) return dir.delete();
        boolean empty = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                empty &= isEmpty(file);
            }
        }
        return empty;
    }
}
