/*
 * Lazily created shared instance that holds navigation folder paths and turns permission request
 * codes into requests on an activity. a(String, String) stores an app folder and a subfolder and
 * derives a bnav path under them. e() installs a callback through ae.a() that hands each code to
 * the private a(int), which asks for microphone or camera permission.
 */
package com.baidu.baidunavis.model;

import android.app.Activity;
import android.os.Build;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.routeguide.b;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ae;

import java.io.File;

public class a {
    public static a b_3 = null;
    public static int f = -1;
    public RoutePlanNode a_4;
    public String c = null;
    public String d = null;
    public String e = null;

    /**
     * Static bridge that lets the anonymous callback in e() reach the private a(int) on a given
     * instance.
     */
    public static boolean a(a navConfig, int code){
        return navConfig.a(code);
    }

    public a() {
        a_4 = new RoutePlanNode();

    }

    public String b() {
        return c;
    }

    public String c() {
        return d;
    }

    public String d() {
        return e;
    }

    public void e() {
        // The callback is installed only while ae.a().b() returns null, so later calls to e() add
        // nothing once it returns non-null.
        if (ae.a().b() == null) {
            ae.a().a(new ae.c_2(){
                @Override
                public void a(int code) {
                    a.a(a.this, code);
                }

                @Override
                public void a(int code, String[] perName) {
                }
            });
        }
    }

    public static a a() {
        if (b_3 == null) {
            b_3 = new a();
        }
        return b_3;
    }

    public boolean a(String appFolderName, String subFolderName) {
        boolean result = false;
        try {
            c = appFolderName;
            e = subFolderName;
            String dir = c + File.separator + e;
            // For example, "/sdcard/app" and "nav" give d = "/sdcard/app/nav/bnav" where the
            // separator is a slash; null arguments become the text "null" rather than throwing.
            d = dir + File.separator + "bnav";
            result = true;
        } catch (Exception e) {
            if (LogUtil.LOGGABLE) {
                e.printStackTrace();
            }
            result = false;
        }
        return result;
    }

    private boolean a(int code) {
        // Runtime permission requests exist only from API 23 (M) onward, so older versions return
        // false without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Activity activity = b.d().j();
        if (activity == null) {
            return false;
        }
        // 按请求码申请录音或相机权限
        switch (code) {
            case 3003:
                activity.requestPermissions(new String[]{
                        "android.permission.RECORD_AUDIO"
                }, code);
                break;
            case 3004:
                activity.requestPermissions(new String[]{
                        "android.permission.CAMERA"
                }, code);
                break;
        }
        // Returns true for any code once an activity exists, including codes other than 3003 and
        // 3004, which request nothing.
        return true;
    }
}
