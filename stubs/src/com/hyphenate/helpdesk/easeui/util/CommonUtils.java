// Stand-in for the Easemob helpdesk (kefu) EaseUI CommonUtils.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;

import com.hyphenate.util.EasyUtils;

public class CommonUtils {
    public static boolean isSingleActivity(Context context) {
        return EasyUtils.isSingleActivity(context);
    }
}
