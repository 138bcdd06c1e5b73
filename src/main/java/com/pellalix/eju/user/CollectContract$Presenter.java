package com.pellalix.eju.user;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;

import f.m.a.user.CollectCallback;

import java.util.Map;

/**
 * deleteCollect hands position back unchanged so the caller removes that row.
 */
public interface CollectContract$Presenter extends IPresenter<CollectCallback> {
    /**
     * 我的收藏
     *
     * @param params 参数
     */
    void loadCollects(@NonNull Map<String, Object> params);

    /**
     * 删除收藏
     *
     * @param collect  收藏ID
     * @param position 索引
     */
    void deleteCollect(int collect, int position);
}
