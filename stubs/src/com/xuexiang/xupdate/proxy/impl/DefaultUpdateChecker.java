// Stand-in for XUpdate's DefaultUpdateChecker: GET through the http service, parse, prompt when newer than the installed app.
package com.xuexiang.xupdate.proxy.impl;

import android.content.Context;
import android.content.pm.PackageManager;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.util.Map;

public class DefaultUpdateChecker implements IUpdateChecker {

    @Override
    public void onBeforeCheck() {
    }

    @Override
    public void checkVersion(String url, Map<String, Object> params, IUpdateProxy proxy) {
        IUpdateHttpService service = proxy.getIUpdateHttpService();
        if (service == null) {
            onAfterCheck();
            noNewVersion(new IllegalStateException("no IUpdateHttpService set"));
            return;
        }
        service.asyncGet(url, params, new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                onAfterCheck();
                processCheckResult(result, proxy);
            }

            @Override
            public void onError(Throwable throwable) {
                onAfterCheck();
                noNewVersion(throwable);
            }
        });
    }

    @Override
    public void onAfterCheck() {
    }

    public void processCheckResult(String result, IUpdateProxy proxy) {
        try {
            proxy.parseJson(result, entity -> {
                // Unlike XUpdate's checker, ignorable entities whose version UpdateUtils saved as
                // ignored are not skipped here.
                if (entity != null && entity.isHasUpdate() && isNewer(proxy.getContext(), entity)) {
                    proxy.findNewVersion(entity);
                } else {
                    noNewVersion(null);
                }
            });
        } catch (Exception e) {
            noNewVersion(e);
        }
    }

    /**
     * Empty here, so failures stay silent; XUpdate's checker reports them through its update-error
     * listener.
     */
    public void noNewVersion(Throwable throwable) {
    }

    private static boolean isNewer(Context context, UpdateEntity entity) {
        try {
            return entity.getVersionCode() > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
