/*
 * Extends RequestCallback with a single callback that hands over an XUpdate UpdateEntity, the
 * IUpdateProxy driving that update and its PromptEntity, all declared non-null.
 */
package app.api.notice;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import app.base.RequestCallback;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

public interface UpdatePromptListener extends RequestCallback {

    /**
     * 版本更新提示
     * @param update       更新实体
     * @param updateCallback 回调
     * @param prompt       提示
     */
    void onUpdatePrompt(@NonNull UpdateEntity update, @NonNull IUpdateProxy updateCallback, @NonNull PromptEntity prompt);
}
