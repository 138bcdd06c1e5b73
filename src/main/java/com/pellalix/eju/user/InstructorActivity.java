/*
 * Collects a training instructor's name, phone, bio, photo and optional certificate image, and
 * returns them to the caller as an InstructorInfo. The text watchers copy each field into the
 * shared info object. Each image is chosen with the gallery picker, uploaded through the
 * presenter, and its returned URL is stored in info. The pictureType field links the two halves:
 * openPicker records which slot was tapped, and onFileResult reads it when the upload answers.
 * Submitting validates info and finishes with RESULT_OK and the object under the "data" extra;
 * initData can prefill the screen from an incoming "data" extra.
 */
package com.pellalix.eju.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.InstructorInfo;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.picture.GlideEngine;

import app.util.CollectionUtils;
import app.util.TextWatcherAdapter;
import app.util.StringUtils;
import f.m.a.user.FileCallback;

import java.util.List;
import java.util.regex.Pattern;

public class InstructorActivity extends BaseActivity<TrainCertificationContract$Presenter> implements FileCallback {

    @BindView(R.id.picture_instructor) public ImageView picture_instructor;
    @BindView(R.id.btn_instructor_delete) public View btn_instructor_delete;
    @BindView(R.id.tips_instructor) public View tips_instructor;
    @BindView(R.id.picture_certificate) public ImageView picture_certificate;
    @BindView(R.id.btn_certificate_delete) public View btn_certificate_delete;
    @BindView(R.id.tips_certificate) public View tips_certificate;
    @BindView(R.id.edit_instructor) public EditText edit_instructor;
    @BindView(R.id.edit_instructor_phone) public EditText edit_instructor_phone;
    @BindView(R.id.edit_desc) public EditText edit_desc;
    @BindView(R.id.tv_length) public TextView tv_length;

    /**
     * Slot the next uploaded image belongs to: 0 for the instructor photo, 1 for the certificate.
     * It is set only by openPicker and read only in onFileResult, so its value when the upload
     * returns decides where the URL goes.
     */
    public int pictureType;
    /**
     * Single result object built up in place; the text watchers, the delete buttons and
     * onFileResult all write to it, and submit sends it back as is.
     */
    @NonNull public final InstructorInfo info = new InstructorInfo();

    @Override public int layoutResId() { return R.layout.activity_instructor; }

    /**
     * Each watcher copies the latest text straight into info, so info tracks the fields and submit
     * reads no views.
     */
    @Override public void initListener() {
        edit_instructor.addTextChangedListener(new TextWatcherAdapter() {
            @Override public void onTextChanged(@NonNull String text) {
                info.name = text;
            }
        });
        edit_instructor_phone.addTextChangedListener(new TextWatcherAdapter() {
            @Override public void onTextChanged(@NonNull String text) {
                info.phone = text;
            }
        });
        edit_desc.addTextChangedListener(new TextWatcherAdapter() {
            @Override public void onTextChanged(@NonNull String text) {
                info.desc = text;
                // Refreshes the counter with the current length against 200, e.g. typing "abc"
                // shows 3 of 200; the 200 is only displayed here, not enforced.
                tv_length.setText(getString(R.string.input_length_2d, text.length(), 200));
            }
        });
    }

    @Override public void initView() {
        setTitle("安驾教官信息录入");
        // Starts the counter at 0, since the watcher only updates it when the text changes.
        tv_length.setText(getString(R.string.input_length_2d, 0, 200));
    }

    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker launched in openPicker count; a cancelled pick leaves the
        // screen as it was.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK){
            List<LocalMedia> selection = PictureSelector.obtainMultipleResult(data);
            if (!CollectionUtils.isEmpty(selection)){
                // The busy state stays until onFileResult calls hideLoading.
                showState(BaseView.State.DOING, R.string.instructor_activity_show_state);
                // The picker is set to single selection with a maximum of one, so the first entry
                // is the chosen image.
                LocalMedia media = selection.get(0);
                // Prefers the compressed path, then the cropped one, then the original, so a
                // compressed copy is uploaded whenever the media reports one.
                String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
                presenter.uploadFile(path);
            }
        }
    }

    @OnClick({R.id.picture_instructor, R.id.btn_instructor_delete, R.id.picture_certificate, R.id.btn_certificate_delete, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.picture_instructor:
                openPicker(0);
                break;
            case R.id.btn_instructor_delete:
                // INVISIBLE rather than GONE keeps the button's space so the layout does not
                // shift; clearing info.photo makes submit ask for a photo again.
                btn_instructor_delete.setVisibility(View.INVISIBLE);
                picture_instructor.setImageDrawable(ContextCompat.getDrawable(thisActivity(), R.mipmap.ic_instructor_activity));
                tips_instructor.setVisibility(View.VISIBLE);
                info.photo = null;
                break;
            case R.id.picture_certificate:
                openPicker(1);
                break;
            case R.id.btn_certificate_delete:
                btn_certificate_delete.setVisibility(View.INVISIBLE);
                picture_certificate.setImageDrawable(ContextCompat.getDrawable(thisActivity(), R.mipmap.ic_instructor_activity));
                tips_certificate.setVisibility(View.VISIBLE);
                // The certificate is not checked on submit, so clearing it still allows
                // submitting.
                info.certificate = null;
                break;
            case R.id.btn_submit:
                // Checks run in this order and stop at the first failure, each showing its own
                // message: name, phone, phone format, bio, photo.
                if (StringUtils.isEmpty(info.name)){
                    showMessage("请输入教官姓名");
                    break;
                }
                if (StringUtils.isEmpty(info.phone)){
                    showMessage("请输入教官电话");
                    break;
                }
                // The phone must be exactly 11 digits starting with 1: "13812345678" passes, while
                // "1381234567" (10 digits) and "23812345678" fail.
                if (!Pattern.matches("^1\\d{10}$", info.phone)){
                    showMessage(R.string.hint_input_correct_phone);
                    break;
                }
                if (StringUtils.isEmpty(info.desc)){
                    showMessage("请输入教官个人简介");
                    break;
                }
                if (StringUtils.isEmpty(info.photo)){
                    showMessage("请上传培训教官照片");
                    break;
                }
                Intent intent = new Intent();
                // info goes out under "data", the same key initData reads, so the caller can
                // reopen this screen with the returned object to edit it.
                intent.putExtra("data", info);
                setResult(RESULT_OK, intent);
                thisActivity().finish();
                break;
        }
    }

    /**
     * Prefills from an incoming "data" extra. Only photo and certificate are copied into info
     * here; name, phone and bio reach info through the text watchers when setText fires them. Each
     * image slot shows its picture and delete button only when its URL is non-empty.
     */
    @Override public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.hasExtra("data")){
            InstructorInfo data = intent.getParcelableExtra("data");
            if (data != null){
                edit_instructor.setText(data.name);
                edit_instructor_phone.setText(data.phone);
                edit_desc.setText(data.desc);
                if (!StringUtils.isEmpty(data.photo)){
                    info.photo = data.photo;
                    tips_instructor.setVisibility(View.GONE);
                    GlideEngine.getInstance().load(thisActivity(), info.photo, picture_instructor);
                    btn_instructor_delete.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(data.certificate)){
                    info.certificate = data.certificate;
                    tips_certificate.setVisibility(View.GONE);
                    GlideEngine.getInstance().load(thisActivity(), info.certificate, picture_certificate);
                    btn_certificate_delete.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Nullable
    @Override public TrainCertificationContract$Presenter createPresenter() {
        return new TrainCertificationPresenterImpl(thisActivity());
    }

    @Override
    public void onBackPressed() {
        // Back only asks for confirmation. Only the second button (MyDialog's R.id.negative)
        // closes, and it sets no result.
        // The dialog cannot be cancelled, so it must be answered.
        new MyDialog(thisActivity()).setMessage("退出此次编辑？")
                .setMessageGravity(Gravity.CENTER).setFirstButtonRes(R.string.negative).setSecondButtonRes(R.string.instructor_activity_set_message_gravity)
                .setListener((dialog, id) -> {
                    dialog.dismiss();
                    if (id == R.id.negative){
                        thisActivity().finish();
                    }
                }).setCancelable(false).show();
    }

    public final void openPicker(int type){
        // Recorded before the picker opens so onFileResult knows which slot the upload is for.
        pictureType = type;
        // forResult with CHOOSE_REQUEST sends the selection back to onActivityResult, which checks
        // that same code.
        PictureSelector.create(thisActivity()).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .theme(R.style.Theme_Eju_imchat_fragment)
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isPageStrategy(true)// 是否开启分页策略
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .isCameraRotateImage(true)//如果图片有旋转角度则对换宽高
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compressQuality(80)// 图片压缩后输出质量
                .synOrAsy(true)//同步true或异步false 压缩
                .queryMaxFileSize(10)// 只查多少M以内的图片、视频、音频  单位M
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(null)// 是否传入已选图片
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Handles the upload outcome. The loading state is always cleared first. On an error or a null
     * entity nothing else changes, and the slot keeps its previous image. On success the file URL
     * goes into the field chosen by pictureType: for example, 1 stores it in info.certificate and
     * shows it in the certificate view. Any other pictureType value leaves info unchanged.
     */
    @Override public void onFileResult(@Nullable Throwable error, @Nullable FileEntity data) {
        hideLoading();
        if (error == null && data != null){
            showMessage(R.string.instructor_activity_show_message);
            switch (pictureType){
                case 0:
                    info.photo = data.fileUrl;
                    tips_instructor.setVisibility(View.GONE);
                    GlideEngine.getInstance().load(thisActivity(), info.photo, picture_instructor);
                    btn_instructor_delete.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    info.certificate = data.fileUrl;
                    tips_certificate.setVisibility(View.GONE);
                    GlideEngine.getInstance().load(thisActivity(), info.certificate, picture_certificate);
                    btn_certificate_delete.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Left empty, so errors reported through this callback do not change the screen.
     */
    @Override public void onFileError(@Nullable Throwable error, @Nullable Object owner) {}

    /**
     * Returns this, typed as the concrete activity, wherever a Context or activity is needed here.
     */
    @Override
    @NonNull
    public InstructorActivity thisActivity() {
        return this;
    }
}
