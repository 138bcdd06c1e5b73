/*
 * Lets a logged-in user attach one image and file a sale subsidy application with it. The add
 * button opens a one-image picker whose result returns under request code 188. The chosen file's
 * path is uploaded through the presenter, and onFile records the returned URL in subsidyInfo and
 * previews it. Submit requires that URL and sends subsidyInfo through the presenter, and
 * onSubsidyApplied finishes the screen when no error came back. Progress is opened before each
 * presenter call and closed in its callback.
 */
package com.pellalix.eju.apply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.bean.SubsidyInfo;
import com.pellalix.eju.contract.SubsidyContract$Presenter;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;

import app.callback.FileUploadCallback;
import app.util.CollectionUtils;
import app.util.StringUtils;

import java.util.List;

/**
 * 出售补贴
 */

public class SubsidySellActivity extends BaseActivity<SubsidyContract$Presenter> implements FileUploadCallback {

    @BindView(R.id.add)
    public ImageView uploadAdd;
    @BindView(com.pellalix.eju.R.id.uploadDelete)
    public ImageView uploadDelete;
    @BindView(com.yalantis.ucrop.R.id.image)
    public ImageView uploadImage;

    /**
     * The single request object for this screen is filled by initData (user id) and by onFile or
     * delete (attachment), then sent as is on submit. It is built with 2, where the purchase
     * screen uses 1.
     */
    @NonNull
    public final SubsidyInfo subsidyInfo = new SubsidyInfo(2);

    @Override
    public int layoutResId() {
        return com.pellalix.eju.R.layout.activity_subsidy_sell;
    }

    /**
     * Sets the title first, so it is applied even when the screen closes straight away for a
     * missing login.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(com.pellalix.eju.R.string.subsidy_sell_activity_set_title);
        if (!UserHelper.getInstance().isLoggedIn()) {
            thisActivity().finish();
            return;
        }
        // Reached only after the login check, so a user is present when its id is read.
        subsidyInfo.userId = UserHelper.getInstance().getUser().getUserId();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onSubsidyApplied(@Nullable Throwable e, @Nullable Integer result) {
        // The submit progress is hidden on both outcomes. On failure the screen stays open with
        // the attachment kept, so submit can be tapped again. The result is not read.
        hideProgress();
        if (e == null) {
            showToast(com.pellalix.eju.R.string.setting_activity_show_toast_2);
            thisActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, so nothing changes and no progress
        // appears.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The progress dialog opens only when a path will actually be sent, so onFile is
            // always there to close it.
            if (presenter != null && !CollectionUtils.isEmpty(selectList)) {
                showProgress(BaseView.State.DOING, com.pellalix.eju.R.string.instructor_activity_show_state);
                LocalMedia media = selectList.get(0);
                String path;
                // Order of preference: compressed output, then cropped output, then the source
                // file. With cropping disabled, an uncompressed pick ends up using the source
                // path.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else if (media.isCut()) {
                    path = media.getCutPath();
                } else {
                    path = media.getPath();
                }
                // The path goes to the presenter, whose result comes back in onFile.
                presenter.uploadFile(path);
            }
        }
    }

    /**
     * One handler serves add, delete and submit, branching on the clicked view's id.
     */
    @OnClick({com.pellalix.eju.R.id.id_subsidy_sell_activity, com.pellalix.eju.R.id.uploadDelete, com.pellalix.eju.R.id.btnPositive})
    public void onClick(View v) {
        int id = v.getId();
        // Opens the picker with request code 188, which onActivityResult checks for; the two must
        // stay equal.
        if (id == R.id.add) {
            PictureSelector.create(thisActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .theme(com.pellalix.eju.R.style.Theme_Eju_imchat_fragment)
                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .isPageStrategy(true)// 是否开启分页策略
                    .isWithVideoImage(false)// 图片和视频是否可以同选
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .isCameraRotateImage(true)//如果图片有旋转角度则对换宽高
                    .selectionMode(1)// 多选 or 单选
                    .isPreviewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .compressQuality(80)// 图片压缩后输出质量 0~ 100
                    .synOrAsy(true)//同步true或异步false 压缩
                    .queryMaxFileSize(10.0F)// 只查多少M以内的图片、视频、音频  单位M
                    .hideBottomControls(true)// 是否显示uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .isOpenClickSound(false)// 是否开启点击声音
                    .selectionData(null)// 是否传入已选图片
                    .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                    .forResult(188);//结果回调onActivityResult code
        } else if (id == com.pellalix.eju.R.id.uploadDelete) {
            // Removing the attachment means submit will refuse until a new upload succeeds. The
            // preview is cleared and hidden, and add becomes visible again.
            subsidyInfo.attachment = null;
            uploadDelete.setVisibility(View.GONE);
            uploadImage.setImageDrawable(null);
            uploadImage.setVisibility(View.GONE);
            uploadAdd.setVisibility(View.VISIBLE);
        } else if (id == com.pellalix.eju.R.id.btnPositive) {
            // With no uploaded attachment the user only sees a hint; nothing is sent.
            if (StringUtils.isEmpty(subsidyInfo.attachment)) {
                showToast(com.pellalix.eju.R.string.hint_upload_driving_license);
                return;
            }
            // Checked before the progress dialog opens, so a missing presenter never leaves a
            // dialog that no callback would close.
            if (presenter == null) {
                return;
            }
            showProgress(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
            presenter.applySubsidy(subsidyInfo);
        }
    }

    /**
     * This screen becomes the presenter's callback, which routes upload and apply results back to
     * onFile and onSubsidyApplied.
     */
    @Nullable
    @Override
    public SubsidyContract$Presenter createPresenter() {
        return new SubsidyPresenterImpl(this);
    }

    /**
     * Called once per upload attempt; the progress dialog closes regardless of the outcome.
     */
    @Override
    public void onFile(@Nullable Throwable e, @Nullable FileEntity fileEntity) {
        hideProgress();
        // On an error, a null entity or an empty URL the screen is left as it was, including any
        // attachment from an earlier upload.
        if (e == null && fileEntity != null && !StringUtils.isEmpty(fileEntity.fileUrl)) {
            showToast(com.pellalix.eju.R.string.instructor_activity_show_message);
            uploadAdd.setVisibility(View.GONE);
            uploadImage.setVisibility(View.VISIBLE);
            // The attachment is recorded before the preview request, so submit is ready without
            // waiting for the image to draw.
            subsidyInfo.attachment = fileEntity.fileUrl;
            GlideEngine.getInstance().showImage(thisActivity(), fileEntity.fileUrl, uploadImage);
            uploadDelete.setVisibility(View.VISIBLE);
        }
    }
}
