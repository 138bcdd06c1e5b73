/*
 * Fetches splash screen entries through a ConfigApi and hands either the list or the error to the
 * attached SplashCallback. onCreate must create the CommonRequest before loadSplashes is called,
 * because loadSplashes uses the field directly.
 */
package com.pellalix.eju.system;

import androidx.annotation.Nullable;

import com.pellalix.eju.contract.SplashContract$Presenter;
import com.pellalix.eju.entity.SplashEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.callback.SplashCallback;
import app.network.api.CommonRequest;
import app.network.api.ConfigApi;

import java.util.List;

public class SplashPresenterImpl extends BasePresenter<SplashCallback> implements SplashContract$Presenter {

    /**
     * Created in onCreate; loadSplashes relies on onCreate having run first.
     */
    public ConfigApi splashRepository;

    public SplashPresenterImpl(@Nullable SplashCallback view) {
        super(view);
    }

    @Override
    public void loadSplashes() {
        splashRepository.getSplashScreens(new BaseObserver<List<SplashEntity>>() {

            @Override
            public void onResponse(List<SplashEntity> data) {
                // The view is read when the response arrives, not when the request starts, and a
                // null view gets no callback.
                final SplashCallback view = getView();
                if (view != null) {
                    // Success passes a null error with the data, and failure passes the error with
                    // a null list, so the view tells them apart by the first argument.
                    view.onSplashes(null, data);
                }
            }

            @Override
            public void onError(Throwable t) {
                final SplashCallback view = getView();
                if (view != null) {
                    view.onSplashes(t, null);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        splashRepository = new CommonRequest();
    }

}
