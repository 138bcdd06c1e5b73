/*
 * Declares the about screen presenter, whose view is an UpdatePromptListener and whose single
 * operation runs an update check that reports progress through the given checker.
 */
package com.pellalix.eju.system;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;

import app.api.notice.UpdatePromptListener;
import com.xuexiang.xupdate.proxy.IUpdateChecker;

public interface AboutContract$Presenter extends IPresenter<UpdatePromptListener>
{
    /**
     * 检查应用更新
     *
     * @param callback 更新回调
     */
    void checkUpdate(@NonNull IUpdateChecker callback);
}
