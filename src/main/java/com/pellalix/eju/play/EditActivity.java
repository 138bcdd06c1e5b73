/*
 * Lets the user give a reason, an optional description, up to three photos and, when the intent's
 * type is 1, a new end time, then sends them through the presenter. All input lands in the single
 * playEdit object: the text watcher writes desc, and the reason and time dialogs write reason and
 * endTime. Photo URLs reach the adapter through a chain: a gallery pick, onActivityResult, the
 * presenter upload and onUploadResult. Submitting checks the fields for the current type, joins
 * the photos into one string and calls extendPlay for type 1 or cancelPlay otherwise. A successful
 * reply posts a refresh, sets RESULT_OK and closes the screen.
 */
package com.pellalix.eju.play;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.app.util.DateTimeType;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.UploadAdapter;
import com.pellalix.eju.bean.PlayEdit;
import com.pellalix.eju.bean.ReasonType;
import com.pellalix.eju.dialog.SelectDialog;
import com.pellalix.eju.dialog.TimePickerDialog;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.picture.GlideEngine;

import app.util.CollectionUtils;
import app.util.DateUtils;
import app.util.StringUtils;
import app.util.ViewTextWatcher;
import app.main.core.view.EditContractView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class EditActivity extends BaseActivity<EditContract$Presenter> implements EditContractView {
    @BindView(android.R.id.title)
    public TextView tv_title;

    @BindView(android.R.id.text1)
    public TextView tv_reason;
    @BindView(R.id.ll_date)
    public ViewGroup ll_date;
    @BindView(android.R.id.text2)
    public TextView tv_date;

    @BindView(android.R.id.input)
    public EditText content;

    @BindView(android.R.id.list)
    public RecyclerView grid;
    public UploadAdapter uploadAdapter;

    /**
     * Holds every value the form collects and is passed whole to the presenter on submit; being
     * final, it stays the same object for the activity's whole life.
     */
    @NonNull
    public final PlayEdit playEdit = new PlayEdit();

    @Override
    public int layoutResId() {
        return R.layout.act_play_edit;
    }

    @NonNull
    @Override
    public EditActivity thisActivity() {
        return this;
    }

    @Nullable
    @Override
    public EditContract$Presenter createPresenter() {
        return new EditPresenterImpl(thisActivity());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent data = getIntent();
        // The target id comes from the "data" extra and falls back to 0 when absent. Type 1
        // selects the flow with a date row that ends in extendPlay; any other value, including a
        // missing extra, selects the flow that ends in cancelPlay.
        playEdit.playId = data.getIntExtra("data", 0);
        playEdit.type = data.getIntExtra("type", 0);
        if (playEdit.type == 1) {
            //活动延期
            setTitle("活动延期");
            tv_title.setText("活动延期原因");
            tv_reason.setHint("请选择活动延期原因");
            ll_date.setVisibility(View.VISIBLE);
            // Only type 1 parses the old end time from "other". It is the base of the time
            // picker's range, and the date row that opens that picker is hidden for other types.
            playEdit.endDate = DateUtils.parse3(data.getStringExtra("other"));
        } else {
            //活动取消
            setTitle("活动取消");
            tv_title.setText("活动取消原因");
            tv_reason.setHint("请选择活动取消原因");
            ll_date.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        uploadAdapter = new UploadAdapter(1, 3, 0, false, R.mipmap.ic_instructor_activity);
        // The photo list in playEdit is handed to the adapter here, and submit later reads
        // playEdit.photos to build the pictures string.
        uploadAdapter.setData(playEdit.photos);
        grid.setAdapter(uploadAdapter);
    }

    @Override
    public void setListeners() {
        content.addTextChangedListener(new ViewTextWatcher() {
            @Override
            public void afterTextChanged(@NonNull ViewTextWatcher tag, Editable editable) {
                // Trimming on every change means text of only spaces is stored as an empty string,
                // which the OTHER-reason check then treats like no description.
                playEdit.desc = editable.toString().trim();
            }
        });
        uploadAdapter.setOnItemClickListener((adapter, holder, v) -> {
            int position = holder.getAdapterPosition();
            switch (v.getId()) {
                case R.id.add:
                    // The picker may return only as many images as slots remain under the cap of
                    // three, so with one photo shown at most two more can be picked. Its results
                    // come back in onActivityResult under CHOOSE_REQUEST.
                    PictureSelector.create(thisActivity())
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.getInstance()).theme(R.style.picture_default_style)
                            .isWeChatStyle(false)
                            .isUseCustomCamera(false)
                            .isPageStrategy(true)
                            .isWithVideoImage(false)
                            .isMaxSelectEnabledMask(true)
                            .maxSelectNum(3 - uploadAdapter.getRealCount())
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .isReturnEmpty(false)
                            .isCameraRotateImage(true)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isPreviewImage(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .isEnableCrop(false)
                            .isCompress(true)
                            .minimumCompressSize(100)
                            .compressQuality(80)
                            .synOrAsy(true)
                            .queryMaxFileSize(10)
                            .hideBottomControls(true)
                            .isGif(false)
                            .isOpenClickSound(false)
                            .selectionData(null)
                            .isPreviewEggs(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    break;
                case R.id.delete:
                    // The count is read before removal because it decides whether the add slot
                    // must come back.
                    int realCount = uploadAdapter.getRealCount();
                    uploadAdapter.getData().remove(position);
                    uploadAdapter.notifyItemRemoved(position);
                    // At three photos the add slot was hidden, so after one is removed it
                    // reappears as the last item and is announced as an insertion at the end.
                    // Below three it was already showing and needs no notice.
                    if (realCount >= 3) {
                        uploadAdapter.notifyItemInserted(uploadAdapter.getItemCount() - 1);
                    }
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (!CollectionUtils.isEmpty(selectList)) {
                    showState(BaseView.State.DOING, R.string.prompt_public_uploading);
                    List<String> images = new ArrayList<>(selectList.size());
                    // For each picked image the compressed file is preferred, then a cropped one,
                    // then the original path, so the compressed copy is uploaded whenever the
                    // picker made one.
                    for (LocalMedia img : selectList) {
                        images.add(img.isCompressed() ? img.getCompressPath()
                                : (img.isCut() ? img.getCutPath() : img.getPath()));
                    }
                    // The loading state shown above is cleared in onUploadResult, which the
                    // presenter calls on both success and failure.
                    mPresenter.uploadPhotos(images);
                }
            }
        }
    }

    @OnClick({android.R.id.text1, android.R.id.text2, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case android.R.id.text1:
                //选择原因
                new SelectDialog<>(thisActivity()).setListener((dialog, position) -> {
                    dialog.dismiss();
                    // The dialog lists ReasonType.values() in the same order, so the tapped
                    // position maps straight back to its enum constant.
                    ReasonType reasonType = ReasonType.values()[position];
                    playEdit.reason = reasonType.reason;
                    tv_reason.setText(reasonType.name(thisActivity()));
                }).setItems(Arrays.asList(ReasonType.values()));
                break;
            case android.R.id.text2:
                //可选时间为原结束时间一分钟后起的五十年内
                Calendar minDate = DateUtils.getCalendar();
                // Both bounds start from endDate, so this branch depends on type 1 having parsed
                // it in initData.
                minDate.setTime(playEdit.endDate);
                minDate.add(Calendar.MINUTE, 1);
                Calendar maxDate = DateUtils.getCalendar();
                maxDate.setTime(playEdit.endDate);
                maxDate.add(Calendar.YEAR, 50);
                new TimePickerDialog(thisActivity())
                        .setupPicker(DateTimeType.YEAR_MONTH_DAY_HOUR_MIN.getType(), new String[]{
                                "年", "月", "日", "时", "分", ""
                        }, true)
                        .setOnTimeSelectListener((dialog, date, v1) -> {
                            dialog.dismiss();
                            // The pattern stops at minutes, so ":00" fixes the seconds at zero;
                            // the same string is shown in the date row.
                            playEdit.endTime = DateUtils.format2(date, DateTimeType
                                    .YEAR_MONTH_DAY_HOUR_MIN.getPattern()) + ":00";
                            tv_date.setText(playEdit.endTime);
                        })
                        .setRange(minDate, maxDate)
                        .showAt(minDate.getTime());
                break;
            case R.id.btn_submit:
                // Each branch checks its fields in order and stops at the first failure with a
                // message. No request is sent and no loading state is shown until every check
                // passes.
                if (playEdit.type == 1) {
                    //活动延期
                    if (playEdit.reason <= 0) {
                        showMessage("请选择活动延期原因");
                        return;
                    }
                    // Only the OTHER reason makes the description required; for any other reason
                    // it may be empty.
                    if (playEdit.reason == ReasonType.OTHER.reason && StringUtils.isEmpty(playEdit.desc)) {
                        showMessage("请补充描述具体原因");
                        return;
                    }
                    // Only this type 1 branch requires a picked end time; the other branch below
                    // has no time check.
                    if (StringUtils.isEmpty(playEdit.endTime)) {
                        showMessage("请选择活动结束时间");
                        return;
                    }
                    // Photos are joined with a comma after each, then the last comma is cut. For
                    // example, two URLs a and b give "a,b," of length 4, and substring(0, 3)
                    // leaves "a,b". With no photos the length is 0 and pictures becomes null
                    // rather than an empty string.
                    StringBuilder pic = new StringBuilder();
                    for (String item : playEdit.photos) {
                        pic.append(item).append(",");
                    }
                    int pos = pic.length();
                    if (pos > 0) {
                        playEdit.pictures = pic.toString().substring(0, pos - 1);
                    } else {
                        playEdit.pictures = null;
                    }
                    showState(BaseView.State.DOING, R.string.tip_public_loading);
                    // The presenter answers through onEditResult.
                    mPresenter.extendPlay(playEdit);
                } else {
                    //活动取消
                    if (playEdit.reason <= 0) {
                        showMessage("请选择活动取消原因");
                        return;
                    }
                    if (playEdit.reason == ReasonType.OTHER.reason && StringUtils.isEmpty(playEdit.desc)) {
                        showMessage("请补充描述具体原因");
                        return;
                    }
                    // This is the same joining as in the type 1 branch; here the presenter answers
                    // through onSaveResult.
                    StringBuilder pic = new StringBuilder();
                    for (String item : playEdit.photos) {
                        pic.append(item).append(",");
                    }
                    int pos = pic.length();
                    if (pos > 0) {
                        playEdit.pictures = pic.toString().substring(0, pos - 1);
                    } else {
                        playEdit.pictures = null;
                    }
                    showState(BaseView.State.DOING, R.string.tip_public_loading);
                    mPresenter.cancelPlay(playEdit);
                }
                break;
        }
    }

    @Override
    public void onUploadResult(@Nullable Throwable e, @Nullable List<FileEntity> result) {
        dismissLoading();
        // An error or an empty result only clears the loading state and leaves the grid unchanged.
        if (e == null && !CollectionUtils.isEmpty(result)) {
            showToast(R.string.prompt_public_upload_success);
            // The count before adding is where the new URLs start. For example, with two photos
            // and one new URL, one item is inserted at index 2, the count reaches three, and the
            // add slot now at index 3 is reported removed.
            int count = uploadAdapter.getRealCount();
            List<String> temp = new ArrayList<>(result.size());
            for (FileEntity item : result) {
                temp.add(item.fileUrl);
            }
            uploadAdapter.addAll2(temp);
            uploadAdapter.notifyItemRangeInserted(count, temp.size());
            // Reaching three photos hides the add slot, which was the last item, just after the
            // new photos.
            if (uploadAdapter.getRealCount() >= 3) {
                uploadAdapter.notifyItemRemoved(uploadAdapter.getRealCount());
            }

        }
    }

    @Override
    public void onSaveResult(@Nullable Throwable e, @Nullable Boolean result) {
        dismissLoading();
        // On error the screen only drops its loading state and stays open. A success tells
        // PLAY_MINE observers to refresh before returning RESULT_OK.
        if (e == null) {
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.PLAY_MINE);
            showToast(R.string.setting_activity_show_toast_2);
            setResult(RESULT_OK);
            thisActivity().finish();
        }
    }

    @Override
    public void onEditResult(@Nullable Throwable e, @Nullable Boolean result) {
        dismissLoading();
        // Same handling as onSaveResult, here for the reply to extendPlay.
        if (e == null) {
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.PLAY_MINE);
            showToast(R.string.setting_activity_show_toast_2);
            setResult(RESULT_OK);
            thisActivity().finish();
        }
    }
}
