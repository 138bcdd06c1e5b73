// Stand-in for the Baidu navigation SDK's IBaiduNaviManager.
package com.baidu.navisdk.adapter;

import android.content.Context;

public interface IBaiduNaviManager {
    boolean isInited();

    void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener);

    interface INaviInitListener {
        void initStart();

        void initSuccess();

        void initFailed(int errorCode);

        void onAuthResult(int code, String msg);
    }
}
