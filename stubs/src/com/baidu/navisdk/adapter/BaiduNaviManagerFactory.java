// Stand-in for the Baidu navigation SDK's manager factory: no navigation engine on this device, so init fails and guidance never starts.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;

public final class BaiduNaviManagerFactory {
    public static final int ENGINE_UNAVAILABLE = -1;

    private static final IBaiduNaviManager NAVI = new IBaiduNaviManager() {
        @Override
        public boolean isInited() {
            return false;
        }

        @Override
        public void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener) {
            listener.initStart();
            listener.initFailed(ENGINE_UNAVAILABLE);
        }
    };

    /**
     * initTTS ignores all of its arguments and starts no speech engine, unlike the SDK.
     */
    private static final IBNTTSManager TTS = (context, sdcardRootPath, appFolderName, appId) -> {
    };

    /**
     * Reports route-planning failure to the handler at once, where the SDK computes a route.
     */
    private static final IBNRoutePlanManager ROUTE_PLAN = (nodes, preference, options, handler) -> {
        if (handler != null) handler.sendEmptyMessage(IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED);
    };

    private static final IBNProfessionalNaviSettingManager SETTING = show -> {
    };

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN;
    }

    public static IBNProfessionalNaviSettingManager getProfessionalNaviSettingManager() {
        return SETTING;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return new IBNRouteGuideManager() {
            private OnNavigationListener listener;

            @Override
            public View onCreate(Activity activity, OnNavigationListener listener) {
                this.listener = listener;
                return null;
            }

            @Override
            public void resetEndNodeInNavi(BNRoutePlanNode node) {
            }

            @Override
            public void forceQuitNaviWithoutDialog() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDestroy(boolean force) {
            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                return false;
            }

            @Override
            public void onBackPressed(boolean isShowDialog, boolean isForce) {
                if (listener != null) listener.onNaviGuideEnd();
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }
        };
    }
}
