package app.api.notice;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.NoticeEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * 公告加载监听
 */
public interface NoticeListener extends RequestCallback {

    /**
     * 公告加载完成
     * @param throwable 错误信息
     * @param notices   公告列表
     */
    void onNoticesLoaded(@Nullable Throwable throwable, @Nullable List<NoticeEntity> notices);
}
