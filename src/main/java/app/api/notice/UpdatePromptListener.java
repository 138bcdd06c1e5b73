package app.api.notice;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import app.base.RequestCallback;
import f.s.a.f.g_2;

/**
 * Unlike the other listeners, there is no error argument and all three arguments are non-null.
 */
public interface UpdatePromptListener extends RequestCallback {

    /**
     * 版本更新提示
     * @param update       更新实体
     * @param updateCallback 回调
     * @param prompt       提示
     */
    void onUpdatePrompt(@NonNull UpdateEntity update, @NonNull g_2 updateCallback, @NonNull PromptEntity prompt);
}
