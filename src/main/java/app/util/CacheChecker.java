package app.util;

import androidx.annotation.Nullable;

import java.io.File;

public class CacheChecker {

    /**
     * True when the folder holds no file, at any depth.
     */
    public static boolean isEmpty(@Nullable File dir) {
        if (dir == null || !dir.exists()) return true;
        if (dir.isFile()) return false;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!isEmpty(file)) return false;
            }
        }
        return true;
    }
}
