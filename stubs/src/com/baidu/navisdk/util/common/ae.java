// Stand-in for an internal Baidu navigation SDK class: holds the permission-request callback.
package com.baidu.navisdk.util.common;

public class ae {
    private static final ae INSTANCE = new ae();
    private c_2 callback;

    public static ae a() {
        return INSTANCE;
    }

    public c_2 b() {
        return callback;
    }

    public void a(c_2 callback) {
        this.callback = callback;
    }

    public interface c_2 {
        void a(int code);

        void a(int code, String[] permissions);
    }
}
