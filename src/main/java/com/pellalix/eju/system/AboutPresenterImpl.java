/*
 * Runs update checks for the about screen through a ConfigApi model and forwards any update prompt
 * to the attached UpdatePromptListener.
 */
package com.pellalix.eju.system;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.mvp.BasePresenter;

import app.network.api.CommonRequest;
import app.network.api.ConfigApi;
import app.api.notice.UpdatePromptListener;
import com.xuexiang.xupdate.proxy.IUpdateChecker;

public class AboutPresenterImpl extends BasePresenter<UpdatePromptListener> implements AboutContract$Presenter
{
    /**
     * Assigned in onCreate, not in the constructor; checkUpdate dereferences it, so onCreate must
     * run first.
     */
    public ConfigApi model;

    @Override
    public void onCreate()
    {
        model = new CommonRequest();
    }

    public AboutPresenterImpl(@Nullable UpdatePromptListener view)
    {
        super(view);
    }

    @Override
    public void checkUpdate(@NonNull IUpdateChecker callback)
    {
        Context context = getContext();
        // Without a context, model.init is never called and the checker's callbacks never fire.
        if (context != null) {
            model.init(context, callback, (updateEntity, updateCallback, promptEntity) -> {
                // The view is read when the prompt arrives, so a null view at that moment drops
                // the prompt.
                UpdatePromptListener listener = getView();
                if (listener != null) {
                    listener.onUpdatePrompt(updateEntity, updateCallback, promptEntity);
                }
            });
        }
    }
}
