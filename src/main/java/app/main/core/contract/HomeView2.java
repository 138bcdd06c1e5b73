package app.main.core.contract;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import app.api.notice.NoticeListener;

/**
 * The main screen's view: the notices and the update prompt.
 */
public interface HomeView2 extends NoticeListener {
    void showUpdatePrompt(@NonNull UpdateEntity update, @NonNull IUpdateProxy updateCallback, @NonNull PromptEntity prompt);
}
