/*
 * Declares the presenter side of the publish screen: one call sends a news item for publishing,
 * the other uploads local image files, and results reach a PublishView.
 */
package com.pellalix.eju.forum;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.NewsInfo;
import com.pellalix.eju.mvp.IPresenter;

import shared.main.app.contract.PublishView;

import java.util.List;

public interface PublishContract$Presenter extends IPresenter<PublishView> {
    /**
     * 发布资讯
     * @param newsInfo 资讯实体
     */
    void publishNews(@NonNull NewsInfo newsInfo);
    /**
     * 上传图片
     * @param files 资源文件路径
     */
    void uploadPictures(@NonNull List<String> files);
}
