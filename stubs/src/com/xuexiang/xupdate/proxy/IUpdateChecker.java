// Stand-in for XUpdate's IUpdateChecker.
package com.xuexiang.xupdate.proxy;

import java.util.Map;

public interface IUpdateChecker {
    void onBeforeCheck();

    void checkVersion(String url, Map<String, Object> params, IUpdateProxy proxy);

    void onAfterCheck();
}
