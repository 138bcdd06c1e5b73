package com.pellalix.eju.club;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.ClubInfo;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.mvp.IPresenter;

import f.m.a.club.ClubFileCallback;

import java.util.List;

/**
 * Presenter for the club registration form. Each result goes back through the ClubFileCallback
 * view.
 */
public interface EditContract$Presenter extends IPresenter<ClubFileCallback> {
    /**
     * 注册俱乐部
     *
     * @param clubInfo 俱乐部注册的请求参数
     */
    void saveClub(@NonNull final ClubInfo clubInfo);

    /**
     * 修改俱乐部
     *
     * @param clubInfo 俱乐部注册的请求参数
     */
    void updateClub(@NonNull final ClubEntity clubInfo);

    /**
     * 加载俱乐部信息
     *
     * @param clubId 俱乐部id
     */
    void loadClub(@Nullable Integer clubId);

    /**
     * 图片文件上传
     *
     * @param files 包含的文件路径
     */
    void uploadPictures(@NonNull List<String> files);
}
