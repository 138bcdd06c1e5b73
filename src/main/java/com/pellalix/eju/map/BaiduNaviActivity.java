/*
 * Hosts the navigation SDK's route-guidance screen: initView obtains the guide manager and uses
 * the view it creates as the content view, and initData reads the destination node from the "data"
 * extra and resets the end node on it. Every lifecycle, key, back and configuration callback is
 * then forwarded to that same manager. initData dereferences routeGuideManager, so it relies on
 * initView having run first. The activity finishes itself when guidance reports its end.
 */
package com.pellalix.eju.map;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.pellalix.eju.BaseActivity;

public class BaiduNaviActivity extends BaseActivity implements IBNRouteGuideManager.OnNavigationListener {
    public IBNRouteGuideManager routeGuideManager;

    @Override
    public int layoutResId() {
        // Zero because the content view comes from the SDK in initView rather than from a layout
        // resource.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BNRoutePlanNode routePlanNode = (BNRoutePlanNode) getIntent().getSerializableExtra("data");
        routeGuideManager.resetEndNodeInNavi(routePlanNode);
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setShowMainAuxiliaryOrBridge(true);
        initNaviSettings();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void initView() {
        routeGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        // Passing this twice registers the activity as both the host and the navigation listener;
        // a null view leaves the content unset.
        View view = routeGuideManager.onCreate(this, this);
        if (view != null) {
            setContentView(view);
        }
    }

    public final void initNaviSettings() {
    }

    @Override
    public void onNaviGuideEnd() {
        // 结束，退出导航界面
        thisActivity().finish();
    }

    @Override
    public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
        // Only action type 0 is acted on, ending guidance at once without the SDK's confirmation
        // dialog; other types are ignored.
        if (actionType == 0) {
            routeGuideManager.forceQuitNaviWithoutDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        routeGuideManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        routeGuideManager.onPause();
        // 去除屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStart() {
        super.onStart();
        routeGuideManager.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        routeGuideManager.onStop();
    }

    @Override
    public void onDestroy() {
        // The SDK is torn down before the reference is dropped and before the base class runs its
        // own destruction.
        routeGuideManager.onDestroy(false);
        routeGuideManager = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The SDK sees each key first; only keys it does not consume fall through to the default
        // handling.
        if (!routeGuideManager.onKeyDown(keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back handling is left wholly to the SDK instead of finishing the
        // activity directly.
        routeGuideManager.onBackPressed(false, true);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        routeGuideManager.onConfigurationChanged(newConfig);
    }
}
