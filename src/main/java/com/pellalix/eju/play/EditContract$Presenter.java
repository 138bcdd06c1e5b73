package com.pellalix.eju.play;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.PlayEdit;
import com.pellalix.eju.mvp.IPresenter;

import app.main.core.view.EditContractView;

import java.util.List;

/**
 * Operations behind the edit screen. Results come back through the view's callbacks rather than as
 * return values.
 */
public interface EditContract$Presenter extends IPresenter<EditContractView> {
    /**
     * 上传图片
     *
     * @param photos 图片路径
     */
    void uploadPhotos(@NonNull List<String> photos);

    /**
     * 延期活动
     *
     * @param param 参数实体
     */
    void extendPlay(@NonNull PlayEdit param);

    /**
     * 取消活动
     *
     * @param param 参数实体
     */
    void cancelPlay(@NonNull PlayEdit param);
}
