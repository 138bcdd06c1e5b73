// Stand-in for the Baidu navigation SDK's IBNRouteGuideManager.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;

public interface IBNRouteGuideManager {
    View onCreate(Activity activity, OnNavigationListener listener);

    void resetEndNodeInNavi(BNRoutePlanNode node);

    void forceQuitNaviWithoutDialog();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy(boolean force);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onBackPressed(boolean isShowDialog, boolean isForce);

    void onConfigurationChanged(Configuration newConfig);

    interface OnNavigationListener {
        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }
}
