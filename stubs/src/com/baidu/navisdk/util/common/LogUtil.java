// Stand-in for the Baidu navigation SDK's LogUtil: logging switch, off.
package com.baidu.navisdk.util.common;

public class LogUtil {
    public static boolean LOGGABLE = false;
}
