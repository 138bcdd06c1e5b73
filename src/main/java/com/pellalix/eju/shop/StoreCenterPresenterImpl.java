/*
 * Presenter for the store-center screen that fetches the user's shop and its summary through a
 * ShopApi. It reports each result to the attached SummaryCallback as an (error, data) pair in
 * which one side is null. onCreate must run first, because it creates the repository that both
 * loads use. Each asynchronous callback looks up the view again when the result arrives and drops
 * the result if none is attached.
 */
package com.pellalix.eju.shop;

import androidx.annotation.Nullable;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.pellalix.eju.contract.StoreCenterContract$Presenter;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.entity.SummaryDetails;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;

import java.util.Map;

import app.network.api.ShopApi;
import app.network.api.ShopRequest;
import app.callback.SummaryCallback;

public class StoreCenterPresenterImpl extends BasePresenter<SummaryCallback> implements StoreCenterContract$Presenter {

    /**
     * Created in onCreate(). Calling loadMyShop or loadSummary before that throws
     * NullPointerException.
     */
    public ShopApi repository;

    public StoreCenterPresenterImpl(@Nullable SummaryCallback view) {
        super(view);
    }

    @Override
    public void loadConversations(int userId) {
        // The userId argument is not used: conversations come from the chat client's local store,
        // and the error slot is always null.
        SummaryCallback view = getView();
        if (view != null) {
            // When the user is not logged in to chat, the view gets null rather than an empty map,
            // so it must null-check.
            Map<String, EMConversation> conversations =
                    UserHelper.getInstance().isChatLoggedIn() ?
                    EMClient.getInstance().chatManager().getAllConversations()
                            : null;
            view.onConversations(null, conversations);
        }
    }

    @Override
    public void loadMyShop() {
        // The view is fetched inside each callback, not here, since it may have detached by the
        // time the response arrives.
        repository.getMyShop(new BaseObserver<ShopEntity>() {
            @Override
            public void onResponse(ShopEntity data) {
                SummaryCallback view = getView();
                if (view != null) {
                    view.onMyShop(null, data);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                SummaryCallback view = getView();
                if (view != null) {
                    // Only the view sees the error here; the base observer's own onError is not
                    // called.
                    view.onMyShop(throwable, null);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        // Replaces any earlier repository, so a second onCreate drops the old instance.
        repository = new ShopRequest();
    }

    @Override
    public void loadSummary() {
        repository.getShopSummary(new BaseObserver<SummaryDetails>() {
            @Override
            public void onResponse(@Nullable SummaryDetails data) {
                SummaryCallback callback = getView();
                if (callback != null) {
                    callback.onSummary(null, data);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Unlike loadMyShop, the base observer's error handling also runs here, before the
                // view gets the error.
                super.onError(throwable);
                SummaryCallback callback = getView();
                if (callback != null) {
                    callback.onSummary(throwable, null);
                }
            }
        });
    }
}
