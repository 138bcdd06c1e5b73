// Stand-in for the Baidu datahub's BDLog: logs through android.util.Log.
package com.baidu.datahub;

import android.util.Log;

public class BDLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
