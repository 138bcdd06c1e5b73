/*
 * Collects the details of a training event (title, time range, check-in time, meeting place,
 * participant cap, agreement flag and an ordered list of picture and text introduction paragraphs)
 * into one PlayBean held in the play field. The form either starts blank, with the first
 * instructor photo added from the presenter's certification load, or edits a PlayEntity passed in
 * the launching intent. Text watchers, dialogs and activity results write straight into that bean,
 * and the adapter's paragraph list is handed back to it after every change. Publishing runs as a
 * chain of presenter calls and callbacks: loadPictures, onPicturesLoaded, an optional group
 * creation, then submitPlay or submitPlayEntity, whose callback closes the screen with RESULT_OK.
 */
package com.pellalix.eju.play;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.app.util.DateTimeType;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.ParagraphAdapter;
import com.pellalix.eju.bean.InstructorInfo;
import com.pellalix.eju.bean.LocationInfo;
import com.pellalix.eju.bean.ParagraphBean;
import com.pellalix.eju.bean.ParagraphType;
import com.pellalix.eju.bean.PlayBean;
import com.pellalix.eju.dialog.EditDialog;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.dialog.TimePickerDialog;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.PictureEntity;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.entity.TrainCertificationEntity;
import com.pellalix.eju.map.LocationActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.web.WebActivity;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.DateUtils;
import app.util.DecimalInputFilter;
import app.util.StringUtils;
import app.util.SystemUtils;
import app.util.TextWatcherAdapter;
import app.view.PlayView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the PlayView for its presenter: it makes presenter calls from clicks and results, and
 * fills the form from the matching on...Loaded, on...Uploaded and on...Submitted callbacks.
 */
public class TrainingActivity extends BaseActivity<ActivityContract$Presenter> implements PlayView {
    @BindView(R.id.tv_time_range)
    public TextView tv_time_range;
    @BindView(R.id.tv_time_muster)
    public TextView tv_time_muster;
    @BindView(R.id.tv_position_muster)
    public TextView tv_position_muster;
    @BindView(R.id.edit_title)
    public EditText edit_title;
    @BindView(R.id.edit_people)
    public EditText edit_people;
    @BindView(R.id.list_view)
    public RecyclerView list_view;
    @BindView(R.id.cbx_agree)
    public CheckBox cbx_agree;
    @NonNull
    public PlayBean play = new PlayBean(1);
    public ParagraphAdapter paragraphAdapter;

    @NonNull
    public static PlayBean getPlay(@NonNull TrainingActivity activity) {
        return activity.play;
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_training;
    }

    @Override
    @NonNull
    public TrainingActivity thisActivity() {
        return this;
    }

    @Override
    @Nullable
    public ActivityContract$Presenter createPresenter() {
        return new ActivityPresenterImpl(thisActivity());
    }

    @Override
    public void initView() {
        setTitle("安驾培训发布");
        // The participant field gets a DecimalInputFilter with bounds 0 and 10000; the watcher
        // below parses whatever text passes it.
        edit_people.setFilters(new InputFilter[]{new DecimalInputFilter(0, 10000)});
        // The adapter's data list is the working copy of the introduction paragraphs that delete,
        // edit, upload and certification results all modify.
        paragraphAdapter = new ParagraphAdapter(true);
        list_view.setAdapter(paragraphAdapter);
    }

    @Override
    public void initData(@Nullable Bundle arguments) {
        Intent intent = getIntent();
        // Only a PlayEntity under "data" selects the edit path, which fills the form and skips the
        // certification load; any other extra, or none, falls through to a blank form with a
        // loading indicator that onTrainCertificationLoaded clears.
        if (intent.hasExtra("data")) {
            Parcelable parcelable = intent.getParcelableExtra("data");
            if (parcelable instanceof PlayEntity) {
                showPlay((PlayEntity) parcelable);
                return;
            }
        }
        showProgress(BaseView.State.DOING, R.string.toast_loading_data);
        presenter.loadTrainCertification();
    }

    public final void showPlay(@NonNull PlayEntity play) {
        // The bean is swapped before the views are filled, so later listeners and validations act
        // on the edited entity.
        this.play = play;
        edit_title.setText(play.title);
        // Builds three lines: a label, the start time and the end time, matching the text set
        // after a range is picked.
        tv_time_range.setText(String.format("培训时间\n%s\n%s", play.startTime, play.endTime));
        tv_time_muster.setText(String.format("报到开始时间\n%s", play.musterTime));
        tv_position_muster.setText(play.musterPosition);
        edit_people.setText(String.valueOf(play.people));
        // The adapter is given the entity's own introductions list, so later edits start from the
        // stored paragraphs.
        paragraphAdapter.setData(play.getIntroductions());
        paragraphAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindListeners() {
        edit_title.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChange(@NonNull String text) {
                getPlay(TrainingActivity.this).title = text;
            }
        });
        edit_people.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChange(@NonNull String text) {
                // Empty text maps to 0, so clearing the field leaves people below 2 and makes both
                // the blur check and the save check show the "enter a limit" message instead of
                // the "at least two" one.
                getPlay(TrainingActivity.this).people = text.isEmpty() ? 0 : Integer.parseInt(text);
            }
        });
        edit_people.setOnFocusChangeListener((v, hasFocus) -> {
            // Only warns on losing focus; the value is kept, and the save and publish checks block
            // it later.
            if (!hasFocus && play.people < 2) {
                if (StringUtils.isEmpty(edit_people.getText().toString().trim()))
                    showToast("请输入报名人数最高限制");
                else
                    showToast("参加人数至少2人");
            }
        });
        paragraphAdapter.setOnItemClickListener((adapter, holder, view) -> {
            // The position is read from the holder at click time, so it matches the current list
            // after earlier removals.
            int position = holder.getAdapterPosition();
            if (view.getId() == R.id.btn_delete) {
                paragraphAdapter.getData().remove(position);
                paragraphAdapter.notifyItemRemoved(position);
                // The bean receives the adapter list again after each removal, so validation and
                // submission see the shortened list.
                play.setIntroductions(paragraphAdapter.getData());
            } else if (holder.getItemViewType() == ParagraphType.PICTURE.ordinal()) {
                selectPictures(position);
            } else if (holder.getItemViewType() == ParagraphType.TEXT.ordinal()) {
                showTextEditDialog(position, ((ParagraphBean) paragraphAdapter.getData().get(position)).getValue()[0]);
            }
        });
        // Only the publish branch reads this flag; saving a preview ignores it.
        cbx_agree.setOnCheckedChangeListener((buttonView, isChecked) -> play.agree = isChecked);
    }

    @OnClick({R.id.tv_time_range, R.id.tv_time_muster, R.id.tv_position_muster, R.id.details_picture, R.id.details_text, R.id.tv_agreement, R.id.btn_save, R.id.btn_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time_range:
                // The listener dismisses only when start is before end; otherwise it shows a toast
                // and the dialog stays open for another choice.
                new TimeRangeDialog(thisActivity()).setListener((d, b) -> {
                    TimeRangeDialog dialog = (TimeRangeDialog) d;
                    Date startTime = dialog.getStartTime();
                    Date endTime = dialog.getEndTime();
                    if (DateUtils.isBefore(startTime, endTime)) {
                        d.dismiss();
                        // The minute-level pattern is padded with ":00" so stored times carry zero
                        // seconds, the same form parse3 is later given for comparisons.
                        play.startTime = DateUtils.format2(startTime, DateTimeType.YEAR_MONTH_DAY_HOUR_MIN.getPattern()) + ":00";
                        play.endTime = DateUtils.format2(endTime, DateTimeType.YEAR_MONTH_DAY_HOUR_MIN.getPattern()) + ":00";
                        tv_time_range.setText(String.format("培训时间\n%s\n%s", play.startTime, play.endTime));
                        // A check-in time that now falls after the new start is only warned about
                        // and kept; the save and publish checks reject it.
                        if (!StringUtils.isEmpty(play.musterTime) && DateUtils.isBefore(DateUtils.parse3(play.startTime),
                                DateUtils.parse3(play.musterTime))) {
                            showToast("报到开始时间应早于培训开始时间");
                        }
                    } else {
                        showToast("开始时间应早于结束时间");
                    }
                }).setTimeRange(DateUtils.now(), DateUtils.getTomorrow());
                break;
            case R.id.tv_time_muster:
                // Check-in needs a training time first, because the check after picking parses
                // startTime.
                if (StringUtils.isEmpty(play.startTime) || StringUtils.isEmpty(play.endTime)) {
                    showToast("请选择培训时间");
                    return;
                }
                new TimePickerDialog(thisActivity()).setupPicker(DateTimeType.YEAR_MONTH_DAY_HOUR_MIN.getType(),
                        new String[]{"年", "月", "日", "时", "分", ""}, true).setOnTimeSelectListener((d, date, pickerView) -> {
                    d.dismiss();
                    // Check-in and close time always receive the same string here.
                    play.musterTime = play.closeTime = DateUtils.format2(date,
                            DateTimeType.YEAR_MONTH_DAY_HOUR_MIN.getPattern()) + ":00";
                    tv_time_muster.setText(String.format("报到开始时间\n%s", play.musterTime));
                    if (DateUtils.isBefore(DateUtils.parse3(play.startTime), DateUtils.parse3(play.musterTime))) {
                        showToast("报到开始时间应早于培训开始时间");
                    }
                }).showAt(DateUtils.now());
                break;
            case R.id.tv_position_muster:
                // Request code 203 routes the picked place back through onActivityResult.
                Intent intent = new Intent(thisActivity(), LocationActivity.class);
                intent.putExtra("details", true);
                ActivityUtils.startActivityForResult(thisActivity(), intent, 203);
                break;
            case R.id.details_picture:
                // Index -1 means a new paragraph is appended instead of replacing one; the text
                // button below uses the same convention.
                selectPictures(-1);
                break;
            case R.id.details_text:
                showTextEditDialog(-1, "");
                break;
            case R.id.tv_agreement:
                intent = new Intent(thisActivity(), WebActivity.class);
                intent.putExtra("url", "http://terms.example/clause/rule?id=3");
                ActivityUtils.startActivity(thisActivity(), intent);
                break;
            // Save and publish share these checks in this fixed order. The first failure shows a
            // toast and stops. Save then opens a preview with type 1 and skips the agreement.
            // Publish requires agreement, and its result arrives in onPicturesLoaded.
            case R.id.btn_save:
            case R.id.btn_publish:
                if (StringUtils.isEmpty(play.title)) {
                    showToast("请填写活动主题名称");
                    return;
                }
                if (StringUtils.isEmpty(play.startTime) || StringUtils.isEmpty(play.endTime)) {
                    showToast("请选择培训时间");
                    return;
                }
                if (StringUtils.isEmpty(play.musterTime)) {
                    showToast("请选择报到开始时间");
                    return;
                }
                // Rejects a check-in time that comes after the training start, the same comparison
                // used when the times are picked.
                if (DateUtils.isBefore(DateUtils.parse3(play.startTime), DateUtils.parse3(play.musterTime))) {
                    showToast("报到开始时间应早于培训开始时间");
                    return;
                }
                if (StringUtils.isEmpty(play.musterPosition)) {
                    showToast("请设定培训地点");
                    return;
                }
                if (play.people < 2) {
                    if (StringUtils.isEmpty(edit_people.getText().toString().trim()))
                        showToast("请输入报名人数最高限制");
                    else
                        showToast("参加人数至少2人");
                    return;
                }
                if (paragraphAdapter.getData().size() <= 0) {
                    showToast("请添加培训介绍");
                    return;
                }
                if (v.getId() == R.id.btn_save) {
                    intent = new Intent(thisActivity(), DetailsActivity.class);
                    // The bean travels as the "data" extra, so the preview shows its current
                    // state.
                    intent.putExtra("data", play);
                    intent.putExtra("type", 1);
                    ActivityUtils.startActivity(thisActivity(), intent);
                } else if (!play.agree) {
                    showToast(String.format("请阅读并同意%s", getString(R.string.agreement)));
                } else {
                    showProgress(BaseView.State.DOING, R.string.toast_submit_waiting);
                    // Starts the publish chain; the progress indicator stays until
                    // onPicturesLoaded hides it.
                    presenter.loadPictures(play);
                }
                break;
        }
    }

    public final void selectPictures(int position) {
        // The index is stored in the bean because the upload result arrives later in
        // onFilesUploaded, which replaces at this index when it is zero or more and appends when
        // it is -1.
        play.introductionIndex = position;
        // Opens an image-only gallery with camera, allowing one to three picks with compression,
        // under request code 188.
        PictureSelector.create(thisActivity())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .theme(R.style.PictureDefaultStyle)
                .isWeChatStyle(false)
                .isUseCustomCamera(false)
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isCameraRotateImage(true)
                .selectionMode(2)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .minimumCompressSize(100)
                .compressQuality(80)
                .synOrAsy(true)
                .queryMaxFileSize(10.0F)
                .hideBottomControls(true)
                .isGif(false)
                .isOpenClickSound(false)
                .selectionData(null)
                .isPreviewEggs(true)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Copies address, coordinates, province and city from the returned LocationInfo;
            // resultCode is not checked, so only a missing "data" extra leaves the place
            // unchanged.
            case 203:
                if (data != null && data.hasExtra("data")) {
                    LocationInfo location = data.getParcelableExtra("data");
                    if (location != null) {
                        play.musterPosition = location.getLocation();
                        play.latitude = location.getLatitude();
                        play.longitude = location.getLongitude();
                        play.province = location.getProvince();
                        play.city = location.getCity();
                        tv_position_muster.setText(play.musterPosition);
                    }
                }
                break;
            case 188:
                // Each file uses the compressed path first, then the cropped path, then the
                // original; the upload's progress is cleared in onFilesUploaded.
                if (resultCode == RESULT_OK && data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!CollectionUtils.isEmpty(selectList)) {
                        showProgress(BaseView.State.DOING, R.string.toast_uploading);
                        List<String> files = new ArrayList<>(selectList.size());
                        for (LocalMedia localMedia : selectList) {
                            files.add(localMedia.isCompressed() ? localMedia.getCompressPath() :
                                    localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath());
                        }
                        presenter.uploadFiles(files);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog cannot be cancelled by touching outside it, and the screen finishes only when
        // the clicked button id is R.id.negative; the other button just closes the dialog.
        new MyDialog(thisActivity()).setMessage("退出此次编辑？")
                .setMessageGravity(Gravity.CENTER).setFirstButtonRes(R.string.dialog_button_cancel)
                .setSecondButtonRes(R.string.dialog_button_confirm)
                .setListener((d, b) -> {
                    d.dismiss();
                    if (b == R.id.negative)
                        thisActivity().finish();
                }).setCancelable(false).show();
    }

    // Hides the keyboard when a touch lands outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the focus check runs before normal dispatch; other events go to the
        // window first and fall back to onTouchEvent when nothing consumes them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, ev)) {
                SystemUtils.hideKeyboardForView(thisActivity(), view);
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void onTrainCertificationLoaded(@Nullable Throwable e, @Nullable TrainCertificationEntity certification) {
        // Only the first instructor's photo is used, and only when its URL is non-empty; errors
        // add nothing but still clear the progress indicator.
        if (e == null && null != certification) {
            List<InstructorInfo> list = certification.instructors;
            if (null != list && list.size() > 0) {
                String url = list.get(0).photo;
                if (!StringUtils.isEmpty(url)) {
                    paragraphAdapter.getData().add(new ParagraphBean(ParagraphType.PICTURE.ordinal(), url));
                    paragraphAdapter.notifyItemInserted(paragraphAdapter.getItemCount() - 1);
                    play.setIntroductions(paragraphAdapter.getData());
                }
            }
        }
        hideProgress();
    }

    @Override
    public void onSettingLoaded(@Nullable Throwable error, double entryFeeMin) {

    }

    @Override
    public void onFilesUploaded(@Nullable Throwable error, @Nullable List<FileEntity> files) {
        // Joins the uploaded URLs with commas and cuts the trailing comma, so files "a" and "b"
        // give "a,b,", then "a,b", stored as one picture paragraph for the whole batch.
        if (error == null) {
            if (!CollectionUtils.isEmpty(files)) {
                showToastRes(R.string.instructor_activity_show_message);
                StringBuilder sb = new StringBuilder();
                for (FileEntity file : files) {
                    sb.append(file.fileUrl);
                    sb.append(",");
                }
                // A non-negative index replaces the tapped paragraph; -1 appends, as set in
                // selectPictures.
                if (play.introductionIndex >= 0) {
                    paragraphAdapter.getData().set(play.introductionIndex, new ParagraphBean(ParagraphType.PICTURE.ordinal(), sb.substring(0, sb.length() - 1)));
                    paragraphAdapter.notifyItemChanged(play.introductionIndex);
                } else {
                    paragraphAdapter.getData().add(new ParagraphBean(ParagraphType.PICTURE.ordinal(), sb.substring(0, sb.length() - 1)));
                    paragraphAdapter.notifyItemInserted(paragraphAdapter.getItemCount() - 1);
                }
                play.setIntroductions(paragraphAdapter.getData());
            }
        }
        // Runs on every path, so a failed or empty upload ends the indicator with the list
        // unchanged.
        hideProgress();
    }

    @Override
    public void onPicturesLoaded(@Nullable Throwable error, @Nullable List<PictureEntity> pictures) {
        if (null == error) {
            if (!CollectionUtils.isEmpty(pictures)) {
                // The cover dialog stays open until a cover is chosen; the progress shown at that
                // point replaces the one hidden at the end of this method.
                new SelectCoverDialog(thisActivity()).setListener((d, b) -> {
                    PictureEntity entity = ((SelectCoverDialog) d).getSelectedCover();
                    if (entity != null) {
                        play.coverId = entity.id;
                        d.dismiss();
                        showProgress(BaseView.State.DOING, R.string.toast_submit_waiting);
                        // Without a group id a group is created first, and submission continues in
                        // onGroupCreated; with one, it goes straight to submission.
                        if (StringUtils.isEmpty(play.groupId)) {
                            presenter.loginThenCreateGroup(play);
                        } else {
                            // An entity from the edit path is sent through submitPlayEntity, and a
                            // fresh bean through submitPlay; each answers through its own
                            // callback.
                            if (play instanceof PlayEntity)
                                presenter.submitPlayEntity((PlayEntity) play);
                            else
                                presenter.submitPlay(play);
                        }
                    } else {
                        showToast("请选择一张符合活动主题的封面图");
                    }
                }).setPictures(pictures);
            } else showToastRes(R.string.toast_load_cover_error);
        }
        hideProgress();
    }

    @Override
    public void onGroupCreated(@Nullable Throwable error, @Nullable String groupId) {
        if (error == null) {
            // Keeping the id means a later publish skips group creation.
            play.groupId = groupId;
            if (play instanceof PlayEntity)
                presenter.submitPlayEntity((PlayEntity) play);
            else
                presenter.submitPlay(play);
        } else {
            hideProgress();
            // On failure the chain stops here and the user can publish again.
            showToastRes(R.string.toast_load_cover_error);
        }
    }

    @Override
    public void onJoinChecked(@Nullable Throwable error, @Nullable Boolean success) {

    }

    @Override
    public void onPlaySubmitted(@Nullable Throwable error, @Nullable Object ignored) {
        // Success refreshes observers of the PLAY_MINE tag and shows a notice that cannot be
        // cancelled; closing it returns RESULT_OK to the caller.
        if (error == null) {
            // created play notify refresh.
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.PLAY_MINE);
            new MyDialog(thisActivity()).setTitleRes(R.string.activity_publish_notice)
                    .setMessage("您提交发布的安驾培训我们已经收到，我们将在最长1小时内审核完毕，审核结果将通过短信发送至您的手机！再次感谢！")
                    .setSecondButtonRes(R.string.dialog_button_iknow).setListener((d, b) -> {
                d.dismiss();
                setResult(RESULT_OK);
                thisActivity().finish();
            }).setCancelable(false).show();
        }
        hideProgress();
    }

    @Override
    public void onPlayEntitySubmitted(@Nullable Throwable error, @Nullable Object ignored) {
        // Same handling as onPlaySubmitted, for the edit path that sent a PlayEntity.
        if (error == null) {
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.PLAY_MINE);
            new MyDialog(thisActivity()).setTitleRes(R.string.activity_publish_notice)
                    .setMessage("您提交发布的安驾培训我们已经收到，我们将在最长1小时内审核完毕，审核结果将通过短信发送至您的手机！再次感谢！")
                    .setSecondButtonRes(R.string.dialog_button_iknow).setListener((d, b) -> {
                d.dismiss();
                setResult(RESULT_OK);
                thisActivity().finish();
            }).setCancelable(false).show();
        }
        hideProgress();
    }

    public final void showTextEditDialog(int position, @Nullable String text) {
        // Uses the same index convention as selectPictures: -1 appends, any other value replaces
        // that paragraph.
        play.introductionIndex = position;
        new EditDialog(thisActivity()).setTitle("添加文字").setFirstButtonRes(R.string.dialog_button_cancel)
                .setSecondButtonRes(R.string.positive).setListener((d, b) -> {
            if (b == R.id.btnPositive) {
                String value = ((EditDialog) d).getInputText();
                // Empty input keeps the dialog open; the cancel button dismisses without changes.
                if (!StringUtils.isEmpty(value)) {
                    d.dismiss();
                    if (play.introductionIndex >= 0) {
                        paragraphAdapter.getData().set(play.introductionIndex, new ParagraphBean(ParagraphType.TEXT.ordinal(), value));
                        paragraphAdapter.notifyItemChanged(play.introductionIndex);
                    } else {
                        paragraphAdapter.getData().add(new ParagraphBean(ParagraphType.TEXT.ordinal(), value));
                        paragraphAdapter.notifyItemInserted(paragraphAdapter.getItemCount() - 1);
                    }
                    play.setIntroductions(paragraphAdapter.getData());
                }
            } else
                d.dismiss();
        }).setDismissListener(dialog -> SystemUtils.hideKeyboard(thisActivity())).showWithLimit(text, 1000, 8);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies strictly outside
     * its window bounds, so a touch exactly on an edge counts as outside; a null or other view
     * gives false.
     */
    public final boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        boolean absolute = false;
        if (view != null && view instanceof EditText) {
            int[] location = {0, 0};
            // Window coordinates are compared with the event's x and y, so the two are treated as
            // sharing the same origin.
            view.getLocationInWindow(location);
            float x = ev.getX();
            float y = ev.getY();
            int left = location[0], top = location[1];
            int bottom = top + view.getHeight(), right = left + view.getWidth();
            if (!(x > left && x < right && y > top && y < bottom)) {
                absolute = true;
            }
        }
        return absolute;
    }
}
