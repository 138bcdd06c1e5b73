/*
 * Collects the fields of a riding activity, either new or loaded from an existing PlayEntity, and
 * submits it through the presenter. Every widget listener writes straight into the single
 * playBean, and its state decides the next step. Submitting validates the form, then runs an
 * asynchronous chain of steps: recommended covers, cover choice, an optional insurance page, group
 * creation when no group id exists, and the final submit. Each step's presenter callback starts
 * the next one. Message 1001 on mHandler re-evaluates the paid-entry option. Picture and text
 * paragraphs share playBean.introductionIndex, which records where the pending result should land.
 */
package com.pellalix.eju.play;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.pellalix.eju.adapter.ParagraphAdapter;
import com.pellalix.eju.adapter.SelectMultipleGridAdapter;
import com.pellalix.eju.bean.BikeType;
import com.pellalix.eju.bean.LocationInfo;
import com.pellalix.eju.bean.OriginType;
import com.pellalix.eju.bean.ParagraphBean;
import com.pellalix.eju.bean.ParagraphType;
import com.pellalix.eju.bean.PlayBean;
import com.pellalix.eju.bean.PlayFilterGroup;
import com.pellalix.eju.bean.ThemeType;
import com.pellalix.eju.dialog.EditDialog;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.dialog.TimePickerDialog;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.PictureEntity;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.entity.TrainCertificationEntity;
import com.pellalix.eju.map.LocationActivity;
import com.pellalix.eju.motor.BrandActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.okhttp.ResponseException;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.web.InsuranceActivity;
import com.pellalix.eju.web.WebActivity;
import com.pellalix.eju.widget.seekbar.RangeChangeListener;
import com.pellalix.eju.widget.seekbar.RangeSeekBar;

import app.util.SystemUtils;
import app.util.CollectionUtils;
import app.util.DateUtils;
import app.util.NumberUtils;
import app.util.DecimalInputFilter;
import app.util.TextWatcherAdapter;
import app.util.ActivityUtils;
import app.util.MessageHandler;
import app.util.StringUtils;
import app.view.PlayView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 活动发布
 */
public class ActivityActivity extends BaseActivity<ActivityContract$Presenter> implements PlayView, MessageHandler.MessageCallback {

    @BindView(R.id.tv_time_range)
    public TextView tv_time_range;
    @BindView(R.id.tv_time_muster)
    public TextView tv_time_muster;
    @BindView(R.id.tv_time_close)
    public TextView tv_time_close;

    @BindView(R.id.grid_theme)
    public RecyclerView grid_theme;

    @BindView(R.id.edit_title)
    public EditText edit_title;

    /**
     * Theme choices; the click listener caps the selection at five and mirrors each change into
     * playBean through addTheme/deleteTheme.
     */
    public SelectMultipleGridAdapter<ThemeType> themeAdapter;
    @BindView(R.id.ll_theme)
    public ViewGroup ll_theme;

    @BindView(R.id.rsb_distance)
    public RangeSeekBar rsb_distance;
    @BindView(R.id.tv_distance)
    public TextView tv_distance;

    @BindView(R.id.edit_people)
    public EditText edit_people;

    /**
     * Declared with the generic grid type but built as a MotorModelAdapter; the selected items'
     * types become the comma-joined playBean.model.
     */
    public SelectMultipleGridAdapter<BikeType> bikeAdapter;
    @BindView(R.id.grid_model)
    public RecyclerView grid_model;
    @BindView(R.id.tv_model)
    public TextView tv_model;

    public SelectMultipleGridAdapter<OriginType> originAdapter;
    @BindView(R.id.grid_origin)
    public RecyclerView grid_origin;
    @BindView(R.id.tv_origin)
    public TextView tv_origin;

    /**
     * Holds the brands picked through BrandActivity; after every add or remove, the brand ids of
     * all remaining items are rejoined into playBean.brand.
     */
    public BrandAdapter brandAdapter;
    @BindView(R.id.grid_brand)
    public RecyclerView grid_brand;
    @BindView(R.id.tv_brand)
    public TextView tv_brand;

    @BindView(R.id.tv_emissions)
    public TextView tv_emissions;
    @BindView(R.id.rsb_emissions)
    public RangeSeekBar rsb_emissions;

    @BindView(R.id.cbx_agree)
    public CheckBox cbx_agree;

    /**
     * Free/paid choice; a checked id of -1 means nothing is chosen, and submit and preview then
     * refuse to continue.
     */
    @BindView(R.id.switch_other)
    public RadioGroup switch_other;
    /**
     * Its text is replaced with the daily minimum fee once onSettingLoaded succeeds.
     */
    @BindView(R.id.switch_right)
    public RadioButton switch_right;
    @BindView(R.id.tv_total)
    public TextView tv_total;

    @BindView(R.id.list_view)
    public RecyclerView list_view;
    /**
     * Introduction paragraphs; the adapter's list is the working copy and is pushed into playBean
     * with setIntroductions after each change.
     */
    public ParagraphAdapter paragraphAdapter;

    @BindView(R.id.tv_position_muster)
    public TextView tv_position_muster;

    /**
     * The one model all listeners write into; showPlay swaps in a PlayEntity, and the later
     * instanceof PlayEntity checks use that to choose submitPlayEntity over submitPlay.
     */
    @NonNull
    public PlayBean playBean = new PlayBean(0);

    @Override
    public int layoutResId() {
        return R.layout.activity_play_activity;
    }

    @Override
    @NonNull
    public ActivityActivity thisActivity() {
        return this;
    }

    /**
     * Builds every grid adapter; showPlay selects items on them and initListener attaches to them,
     * so both rely on these adapters already existing.
     */
    @Override
    public void initView() {
        setTitle("活动发布");

        themeAdapter = new SelectMultipleGridAdapter<>(Arrays.asList(ThemeType.values()));
        grid_theme.setAdapter(themeAdapter);

        // Restricts the people field with DecimalInputFilter using the bounds 0 and 10000; the
        // text watcher below parses what it lets through.
        edit_people.setFilters(new InputFilter[]{new DecimalInputFilter(0, 10000)});

        bikeAdapter = new MotorModelAdapter(Arrays.asList(BikeType.values()));
        grid_model.setAdapter(bikeAdapter);

        originAdapter = new SelectMultipleGridAdapter<>(Arrays.asList(OriginType.values()));
        grid_origin.setAdapter(originAdapter);

        brandAdapter = new BrandAdapter();
        grid_brand.setAdapter(brandAdapter);

        paragraphAdapter = new ParagraphAdapter(true);
        list_view.setAdapter(paragraphAdapter);
    }

    /**
     * Points mHandler's callback at this activity so that message 1001 is delivered to
     * handleMessage; the presenter reports back through the PlayView callbacks.
     */
    @Nullable
    @Override
    public ActivityContract$Presenter createPresenter() {
        mHandler.setCallback(thisActivity());
        return new ActivityPresenterImpl(this);
    }

    /**
     * An intent extra "data" holding a PlayEntity switches to edit mode and returns early, so the
     * defaults below apply only to a new activity.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        final Intent intent = getIntent();
        if (intent.hasExtra("data")) {
            Parcelable p = intent.getParcelableExtra("data");
            if (p instanceof PlayEntity) {
                showPlay((PlayEntity) p);
                return;
            }
        }
        if (intent.hasExtra("other")) {
            playBean.clubInfo = intent.getParcelableExtra("other");
            // A missing or null club leaves clubId at 0, which the time-range handler later treats
            // as "no club" and so runs checkJoined first.
            playBean.clubId = playBean.clubInfo != null ? playBean.clubInfo.id : 0;
        }
        // Default filters for a new activity: distance stored as 0..100 with slider progress 0..2,
        // and emissions stored as 0..0 with slider progress 0..48.
        playBean.distanceMin = 0;
        playBean.distanceMax = 100;
        rsb_distance.setProgress(0, 2);

        playBean.emissionsMin = 0;
        playBean.emissionsMax = 0;
        rsb_emissions.setProgress(0, 48);
    }

    /**
     * Replaces playBean with the entity, then copies each stored field into its widget; the stored
     * filter strings stay as loaded, and only the labels and selections are rebuilt here.
     */
    public final void showPlay(@NonNull PlayEntity entity) {
        playBean = entity;
        playBean.clubInfo = entity.clubInfo;

        edit_title.setText(entity.title);

        // Marks every ThemeType the entity contains as selected in the grid, addressed by the enum
        // ordinal.
        for (ThemeType type : ThemeType.values()) {
            if (entity.containsTheme(type)) {
                themeAdapter.setItemSelected(type.ordinal(), true);
            }
        }

        tv_time_range.setText(String.format("活动起止时间\n%s\n%s", entity.startTime, entity.endTime));
        tv_time_muster.setText(String.format("集合时间\n%s", entity.musterTime));
        tv_time_close.setText(String.format("报名截止时间\n%s", entity.closeTime));

        tv_position_muster.setText(entity.musterPosition);

        // Converts the stored integer limits back into slider positions, the inverse of the
        // toFilterValues call in the slider listener.
        final float[] distanceValues = PlayObservable.toSliderValues(PlayFilterGroup.DISTANCE,
                new int[]{entity.distanceMin, entity.distanceMax});
        rsb_distance.setProgress(distanceValues[0], distanceValues[1]);

        edit_people.setText(String.valueOf(entity.people));

        // Model values without a matching BikeType are skipped. Names are joined with "+" and the
        // trailing "+" is cut, so "A+B+" shows as "A+B"; an empty buffer gives "".
        final int[] modelValues = entity.getModelValues();
        if (modelValues.length > 0) {
            StringBuilder buffer = new StringBuilder();
            for (int modelValue : modelValues) {
                final BikeType modelType = BikeType.valueOf(modelValue);
                if (modelType != null) {
                    bikeAdapter.setItemSelected(modelType.ordinal(), true);
                    buffer.append(modelType.name(thisActivity()));
                    buffer.append("+");
                }
            }
            int length = buffer.length();
            tv_model.setText(buffer.substring(0, length > 0 ? length - 1 : 0));
        }

        // Same rebuild as the model block, for origin types.
        final int[] originValues = entity.getOriginValues();
        if (originValues.length > 0) {
            StringBuilder buffer = new StringBuilder();
            for (int originValue : originValues) {
                final OriginType modelType = OriginType.valueOf(originValue);
                if (modelType != null) {
                    originAdapter.setItemSelected(modelType.ordinal(), true);
                    buffer.append(modelType.name(thisActivity()));
                    buffer.append("+");
                }
            }
            int length = buffer.length();
            tv_origin.setText(buffer.substring(0, length > 0 ? length - 1 : 0));
        }

        // The brand label changes only when at least one brand is present; otherwise it keeps its
        // layout text.
        BrandEntity[] brands = entity.getBrands();
        if (brands.length > 0) {
            for (BrandEntity param : brands) {
                brandAdapter.addItem(param);
            }
            tv_brand.setText("以下车主方可参加");
        }

        final float[] emissionsValues = PlayObservable.toSliderValues(PlayFilterGroup.EMISSIONS,
                new int[]{entity.emissionsMin, entity.emissionsMax});
        rsb_emissions.setProgress(emissionsValues[0], emissionsValues[1]);

        paragraphAdapter.setData(entity.getIntroductions());
        paragraphAdapter.notifyDataSetChanged();

        // Posts 1001 so the fee setting is loaded or reapplied for the loaded activity. Dropping
        // any pending 1001 first keeps repeated triggers from queueing duplicates.
        mHandler.removeMessages(1001);
        mHandler.sendEmptyMessage(1001);
    }

    /**
     * Each listener keeps playBean in step with one widget. Nothing is collected at submit time,
     * so the bean is always the source of truth.
     */
    @Override
    public void initListener() {
        edit_title.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String s) {
                playBean.title = s;
            }
        });

        // isHighRisk is captured before the toggle and compared after it. For example, adding a
        // theme that makes the activity high-risk changes the result, and 1001 is reposted so the
        // paid option is re-checked. With five selected, tapping a sixth shows a toast and changes
        // nothing; deselecting is always allowed.
        themeAdapter.setOnItemClickListener((adapter, holder, view) -> {
            int position = holder.getAdapterPosition();
            final ThemeType theme = themeAdapter.getItem(position);
            final boolean isHighRisk = playBean.isHighRisk();
            if (!themeAdapter.isItemSelected(position)) {
                int count = themeAdapter.getSelectedCount();
                if (count >= 5) {
                    showToast("最多可选5个");
                    return;
                }
                themeAdapter.setItemSelected(position, true);
                playBean.addTheme(theme);
            } else {
                themeAdapter.setItemSelected(position, false);
                playBean.deleteTheme(theme);
            }
            if (isHighRisk != playBean.isHighRisk()) {
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1001);
            }
        });

        // Slider floats are converted to integer filter values, shown as text and stored as the
        // min/max pair.
        rsb_distance.setOnRangeChangedListener(new RangeChangeListener() {
            @Override
            public void onRangeChanged(@NonNull RangeSeekBar w, float left, float right) {
                final int[] values = PlayObservable.toFilterValues(PlayFilterGroup.DISTANCE, new float[]{left, right});
                tv_distance.setText(PlayObservable.formatRange(PlayFilterGroup.DISTANCE, values));
                playBean.distanceMin = values[0];
                playBean.distanceMax = values[1];
            }
        });

        edit_people.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String s) {
                // An emptied field counts as 0, so the at-least-2 check on focus loss and on
                // submit fails.
                playBean.people = s.isEmpty() ? 0 : Integer.parseInt(s);
            }
        });

        // Runs only when the field loses focus. It warns without changing the value, and gives a
        // different toast for an empty field than for a value below 2.
        edit_people.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (playBean.people < 2) {
                    if (StringUtils.isEmpty(edit_people.getText().toString().trim())) {
                        showToast("请输入报名人数最高限制");
                    } else {
                        showToast("参加人数至少2人");
                    }
                }
            }
        });

        // Toggles the tapped item, then rebuilds both strings from scratch in adapter order. If
        // the selected items have types 1 and 3, model becomes "1,3" and the label joins their
        // names with "+". With nothing selected, model is cleared to null.
        bikeAdapter.setOnItemClickListener((adapter, holder, view) -> {
            int position = holder.getAdapterPosition();
            bikeAdapter.setItemSelected(position, !bikeAdapter.isItemSelected(position));
            if (bikeAdapter.getSelectedCount() <= 0) {
                playBean.model = null;
                tv_model.setText("不限");
            } else {
                StringBuilder values = new StringBuilder();
                StringBuilder names = new StringBuilder();
                int count = bikeAdapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    if (bikeAdapter.isItemSelected(i)) {
                        final BikeType obj = bikeAdapter.getItem(i);
                        values.append(obj.getType());
                        values.append(",");
                        names.append(obj.name(thisActivity()));
                        names.append("+");
                    }
                }
                playBean.model = values.substring(0, values.length() > 0 ? values.length() - 1 : 0);
                tv_model.setText(names.substring(0, names.length() > 0 ? names.length() - 1 : 0));
            }
        });

        // Same toggle-and-rebuild pattern as the model grid, writing playBean.origin.
        originAdapter.setOnItemClickListener((adapter, holder, view) -> {
            int position = holder.getAdapterPosition();
            originAdapter.setItemSelected(position, !originAdapter.isItemSelected(position));
            if (originAdapter.getSelectedCount() <= 0) {
                playBean.origin = null;
                tv_origin.setText("不限");
            } else {
                StringBuilder values = new StringBuilder();
                StringBuilder names = new StringBuilder();
                int count = originAdapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    if (originAdapter.isItemSelected(i)) {
                        final OriginType obj = originAdapter.getItem(i);
                        values.append(obj.getType());
                        values.append(",");
                        names.append(obj.name(thisActivity()));
                        names.append("+");
                    }
                }
                playBean.origin = values.substring(0, values.length() > 0 ? values.length() - 1 : 0);
                tv_origin.setText(names.substring(0, names.length() > 0 ? names.length() - 1 : 0));
            }
        });

        // The close button removes the item, and removeItem returns how many remain. The ids are
        // rebuilt from the remaining items, or brand is set to null at zero. A tap anywhere else
        // opens BrandActivity, whose result arrives as request 202.
        brandAdapter.setOnItemClickListener((adapter, holder, view) -> {
            final int position = holder.getAdapterPosition();
            if (view.getId() == android.R.id.closeButton) {
                final int count = brandAdapter.removeItem(position);
                if (count <= 0) {
                    playBean.brand = null;
                    tv_brand.setText("不限品牌");
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < count; i++) {
                        builder.append(brandAdapter.getItem(i).getBrandId());
                        builder.append(",");
                    }
                    playBean.brand = builder.substring(0, builder.length() > 0 ? builder.length() - 1 : 0);
                    tv_brand.setText("以下车主方可参加");
                }
            } else {
                ActivityUtils.startActivityForResult(thisActivity(), BrandActivity.class, 202);
            }
        });

        // Same conversion as the distance slider, with the EMISSIONS group.
        rsb_emissions.setOnRangeChangedListener(new RangeChangeListener() {
            @Override
            public void onRangeChanged(@NonNull RangeSeekBar w, float left, float right) {
                final int[] values = PlayObservable.toFilterValues(PlayFilterGroup.EMISSIONS, new float[]{left, right});
                tv_emissions.setText(PlayObservable.formatRange(PlayFilterGroup.EMISSIONS, values));
                playBean.emissionsMin = values[0];
                playBean.emissionsMax = values[1];
            }
        });

        // Paid entry is kept only when needInsurance and timeToBuyInsurance both hold; the daily
        // fee is then the loaded minimum. Otherwise check(-1) clears the group, which fires this
        // listener again with -1 and falls into the else branch. That resets the daily fee to 0
        // without the free-entry dialog, and the paid-entry explanation still shows.
        switch_other.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.switch_right) {
                if (playBean.needInsurance() && playBean.timeToBuyInsurance()) {
                    playBean.entryFeeDaily = playBean.entryFeeMin;
                    tv_total.setText(getString(R.string.money_format, NumberUtils.formatDecimal(playBean.getTotalFee())));
                } else {
                    switch_other.check(-1);
                }
                new MyDialog(thisActivity())
                        .setTitle("收费报名")
                        .setMessage("平台赠送发起人和报名人活动期间每日最高伤残50万、医疗5万的骑行意外险。因保险需次日生效，因此今日活动不可选择收费报名，明日之后开始的活动的报名截止时间不可晚于前一日的22:00；另外户外越野为高风险运动，保险无效，也不可收取报名费")
                        .setSecondButtonRes(R.string.i_see)
                        .show();
            } else {
                // Any id other than switch_right, including -1 from a cleared group, zeroes the
                // daily fee and refreshes the total; only switch_left shows the free-entry dialog.
                playBean.entryFeeDaily = 0;
                tv_total.setText(getString(R.string.money_format, NumberUtils.formatDecimal(playBean.getTotalFee())));
                if (checkedId == R.id.switch_left) {
                    new MyDialog(thisActivity())
                            .setTitle("免费报名")
                            .setMessage("平台不收取报名人报名费，亦不赠送骑行意外险")
                            .setSecondButtonRes(R.string.i_see)
                            .show();
                }
            }
        });

        // Delete removes the row and resyncs playBean. Tapping a picture row reopens the selector
        // with that position, so the upload replaces it. Tapping a text row opens the editor
        // prefilled with its first value.
        paragraphAdapter.setOnItemClickListener((adapter, holder, view) -> {
            final int position = holder.getAdapterPosition();
            if (view.getId() == R.id.btn_delete) {
                paragraphAdapter.getData().remove(position);
                paragraphAdapter.notifyItemRemoved(position);
                playBean.setIntroductions(paragraphAdapter.getData());
            } else {
                if (holder.getItemViewType() == ParagraphType.PICTURE.ordinal()) {
                    openPictureSelector(position);
                } else if (holder.getItemViewType() == ParagraphType.TEXT.ordinal()) {
                    final ParagraphBean data = (ParagraphBean) paragraphAdapter.getData().get(position);
                    editTextParagraph(position, data.getValue()[0]);
                }
            }
        });

        cbx_agree.setOnCheckedChangeListener((buttonView, isChecked) -> playBean.agree = isChecked);
    }

    /**
     * On ACTION_DOWN, the keyboard is hidden when the touch lands outside the focused EditText,
     * and normal dispatch follows. Other actions go to the window first and fall back to
     * onTouchEvent, the same steps the base dispatch performs for them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                SystemUtils.hideKeyboardForView(thisActivity(), v);
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns false for null or non-EditText views. Otherwise it compares the event point with the
     * view's window bounds using strict inequalities, so edge pixels count as outside. A field at
     * (100,200) sized 300x50 contains x in (100,400) and y in (200,250).
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1];
            int bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Picture selection result. Each image uses its compressed path when compressed, else
            // the cropped path when cut, else the original path. The upload reply arrives in
            // onFilesUploaded.
            case 188: {
                if (resultCode == RESULT_OK && data != null) {
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (!CollectionUtils.isEmpty(result)) {
                        showState(BaseView.State.DOING, R.string.uploading_file);
                        final List<String> list = new ArrayList<>(result.size());
                        for (LocalMedia media : result) {
                            list.add(media.isCompressed() ? media.getCompressPath() :
                                    (media.isCut() ? media.getCutPath() : media.getPath()));
                        }
                        mPresenter.uploadFiles(list);
                    }
                }
                break;
            }
            // A brand id already in the list ends the method without changes, so each brand
            // appears at most once; otherwise the id string is rebuilt over all items.
            case 202: {
                if (resultCode == RESULT_OK && data != null) {
                    final BrandEntity param = data.getParcelableExtra("data");
                    for (BrandEntity item : brandAdapter.getData()) {
                        if (item.getBrandId() == param.getBrandId()) {
                            return;
                        }
                    }
                    final int count = brandAdapter.addItem(param);
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < count; i++) {
                        builder.append(brandAdapter.getItem(i).getBrandId());
                        builder.append(",");
                    }
                    playBean.brand = builder.substring(0, builder.length() > 0 ? builder.length() - 1 : 0);
                    tv_brand.setText("以下车主方可参加");
                }
                break;
            }
            // The location result is applied whenever it carries a non-null LocationInfo, with no
            // resultCode check; the muster text plus the coordinates, province and city are
            // copied.
            case 203: {
                if (data != null && data.hasExtra("data")) {
                    final LocationInfo info = data.getParcelableExtra("data");
                    if (info != null) {
                        playBean.musterPosition = info.getLocation();
                        playBean.latitude = info.getLatitude();
                        playBean.longitude = info.getLongitude();
                        playBean.province = info.getProvince();
                        playBean.city = info.getCity();
                        tv_position_muster.setText(playBean.musterPosition);
                    }
                }
                break;
            }
            // The insurance page returns its info string, then submission continues the same way
            // as the no-insurance branch of onPicturesLoaded: create a group when none exists,
            // else submit.
            case 800: {
                if (resultCode == RESULT_OK && data != null && data.hasExtra("data")) {
                    playBean.insuranceInfo = data.getStringExtra("data");
                    showState(BaseView.State.DOING, R.string.uploading);
                    if (StringUtils.isEmpty(playBean.groupId)) {
                        mPresenter.loginThenCreateGroup(playBean);
                    } else {
                        if (playBean instanceof PlayEntity) {
                            mPresenter.submitPlayEntity((PlayEntity) playBean);
                        } else {
                            mPresenter.submitPlay(playBean);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Back opens a confirmation that cannot be cancelled by outside taps. Every button dismisses
     * it, and only an R.id.negative id finishes the activity.
     */
    @Override
    public void onBackPressed() {
        new MyDialog(thisActivity())
                .setMessage("退出此次编辑？")
                .setMessageGravity(Gravity.CENTER)
                .setFirstButtonRes(R.string.action_cancel)
                .setSecondButtonRes(R.string.action_exit)
                .setListener((dialog, id) -> {
                    dialog.dismiss();
                    if (id == R.id.negative) {
                        thisActivity().finish();
                    }
                }).setCancelable(false)
                .show();
    }

    @OnClick({R.id.iv_top, R.id.tv_time_range, R.id.tv_time_muster, R.id.tv_time_close,
            R.id.tv_position_muster, R.id.btn_add_picture, R.id.btn_add_text, R.id.tv_protocol,
            R.id.btn_preview, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            // A rotation of 180 marks the theme section as collapsed, so the arrow's rotation
            // doubles as the toggle state.
            case R.id.iv_top:
                if (v.getRotation() == 180.0f) {
                    v.setRotation(0);
                    ll_theme.setVisibility(View.VISIBLE);
                } else {
                    v.setRotation(180);
                    ll_theme.setVisibility(View.GONE);
                }
                break;
            // A muster time needs start and end times first. A muster time that fails the check
            // against the start is still stored and only warned about; submit enforces it.
            case R.id.tv_time_muster:
                if (StringUtils.isEmpty(playBean.startTime) || StringUtils.isEmpty(playBean.endTime)) {
                    showToast("请选择活动起止时间");
                    return;
                }
                new TimePickerDialog(thisActivity())
                        .setupPicker(DateTimeType.YEAR_MONTH_DAY_HOUR_MIN.getType(), new String[]{"年", "月", "日", "时", "分", ""}, true)
                        .setOnTimeSelectListener((dialog, date, v1) -> {
                            dialog.dismiss();
                            // The picker's minute-precision text gets ":00" appended, so every
                            // stored time carries seconds.
                            playBean.musterTime = DateUtils.format2(date, DateTimeType.YEAR_MONTH_DAY_HOUR_MIN.getPattern()) + ":00";
                            tv_time_muster.setText(String.format("集合时间\n%s", playBean.musterTime));
                            if (DateUtils.isBefore(DateUtils.parse3(playBean.startTime), DateUtils.parse3(playBean.musterTime))) {
                                showToast("集合时间应早于活动开始时间");
                            }
                        })
                        .showAt(DateUtils.now());
                break;
            // The close time affects whether insurance can still be bought, so 1001 is reposted to
            // re-check the paid option. A close time that fails the start check gets a toast;
            // otherwise an activity that is not today and misses the insurance window gets a
            // dialog.
            case R.id.tv_time_close:
                if (StringUtils.isEmpty(playBean.startTime) || StringUtils.isEmpty(playBean.endTime)) {
                    showToast("请选择活动起止时间");
                    return;
                }
                new TimePickerDialog(thisActivity())
                        .setupPicker(DateTimeType.YEAR_MONTH_DAY_HOUR_MIN.getType(), new String[]{"年", "月", "日", "时", "分", ""}, true)
                        .setOnTimeSelectListener((dialog, date, v1) -> {
                            dialog.dismiss();
                            playBean.closeTime = DateUtils.format2(date, DateTimeType.YEAR_MONTH_DAY_HOUR_MIN.getPattern()) + ":00";
                            tv_time_close.setText(String.format("报名截止时间\n%s", playBean.closeTime));
                            mHandler.removeMessages(1001);
                            mHandler.sendEmptyMessage(1001);
                            if (DateUtils.isBefore(DateUtils.parse3(playBean.startTime), DateUtils.parse3(playBean.closeTime))) {
                                showToast("活动报名截止时间应早于活动开始时间");
                            } else if (!playBean.isToday() && !playBean.timeToBuyInsurance()) {
                                new MyDialog(thisActivity())
                                        .setMessage("因保险次日生效，对于明日开始的活动，报名截止时间晚于今日22:00的，因赠送的保险无法办理，所以不可设置收取报名费！")
                                        .setSecondButtonRes(R.string.action_ok)
                                        .show();
                            }
                        })
                        .showAt(DateUtils.now());
                break;
            // Opens the location picker with "details" set; the result is handled as request 203.
            case R.id.tv_position_muster:
                Intent intent = new Intent(thisActivity(), LocationActivity.class);
                intent.putExtra("details", true);
                ActivityUtils.startActivityForResult(thisActivity(), intent, 203);
                break;
            // -1 means the uploaded pictures are appended rather than replacing a row.
            case R.id.btn_add_picture:
                openPictureSelector(-1);
                break;
            case R.id.btn_add_text:
                editTextParagraph(-1, "");
                break;
            case R.id.tv_protocol: {
                Intent protocolIntent = new Intent(thisActivity(), WebActivity.class);
                protocolIntent.putExtra("url", "http://app.example/clause/rule?id=3");
                ActivityUtils.startActivity(thisActivity(), protocolIntent);
                break;
            }
            // The dialog is limited to the range from now to tomorrow. Only a start before the end
            // is accepted and stored; an equal or reversed pair keeps the dialog open with a
            // toast.
            case R.id.tv_time_range:
                new TimeRangeDialog(thisActivity())
                        .setListener((dialog, id) -> {
                            final TimeRangeDialog mDialog = (TimeRangeDialog) dialog;
                            final Date start = mDialog.getStartTime();
                            final Date end = mDialog.getEndTime();
                            if (DateUtils.isBefore(start, end)) {
                                dialog.dismiss();
                                playBean.startTime = DateUtils.format2(start, DateTimeType.YEAR_MONTH_DAY_HOUR_MIN.getPattern()) + ":00";
                                playBean.endTime = DateUtils.format2(end, DateTimeType.YEAR_MONTH_DAY_HOUR_MIN.getPattern()) + ":00";
                                tv_time_range.setText(String.format("活动起止时间\n%s\n%s", playBean.startTime, playBean.endTime));
                                // Without a club, the presenter checks joined status first. With a
                                // club, the same follow-up runs directly through onJoinChecked.
                                if (playBean.clubId <= 0) {
                                    showState(BaseView.State.DOING, R.string.loading);
                                    mPresenter.checkJoined(playBean);
                                } else {
                                    onJoinChecked(null, true);
                                }
                            } else {
                                showToast("开始时间应早于结束时间");
                            }
                        })
                        .setTimeRange(DateUtils.now(), DateUtils.getTomorrow());
                break;
            case R.id.btn_preview:
            // Checks run in a fixed order and the first failure shows its toast: title, theme,
            // start/end, muster time and its order, close time and its order, muster place, at
            // least 2 people, a fee choice, then at least one paragraph. Preview and submit share
            // these checks.
            case R.id.btn_submit: {
                if (!StringUtils.isEmpty(playBean.title)) {
                    if (playBean.theme > 0) {
                        if (!StringUtils.isEmpty(playBean.startTime) &&
                                !StringUtils.isEmpty(playBean.endTime)) {
                            if (!StringUtils.isEmpty(playBean.musterTime)) {
                                if (!DateUtils.isBefore(DateUtils.parse3(playBean.startTime), DateUtils.parse3(playBean.musterTime))) {
                                    if (!StringUtils.isEmpty(playBean.closeTime)) {
                                        if (!DateUtils.isBefore(DateUtils.parse3(playBean.startTime), DateUtils.parse3(playBean.closeTime))) {
                                            if (!StringUtils.isEmpty(playBean.musterPosition)) {
                                                if (playBean.people >= 2) {
                                                    if (switch_other.getCheckedRadioButtonId() != -1) {
                                                        if (paragraphAdapter.getData().size() > 0) {
                                                            // Preview passes the bean and type 1 to
                                                            // DetailsActivity, plus the club when one is set;
                                                            // nothing is submitted.
                                                            if (v.getId() == R.id.btn_preview) {
                                                                Intent in = new Intent(thisActivity(), DetailsActivity.class);
                                                                in.putExtra("data", playBean);
                                                                in.putExtra("type", 1);
                                                                final ClubEntity tmp = playBean.clubInfo;
                                                                if (tmp != null) {
                                                                    in.putExtra("other", tmp);
                                                                }
                                                                ActivityUtils.startActivity(thisActivity(), in);
                                                            } else {
                                                                if (playBean.agree) {
                                                                    showState(BaseView.State.DOING, R.string.uploading);
                                                                    // Submission continues in onPicturesLoaded once the
                                                                    // recommended covers arrive.
                                                                    mPresenter.loadPictures(playBean);
                                                                } else {
                                                                    showToast(String.format("请阅读并同意%s", getString(R.string.protocol_play)));
                                                                }
                                                            }
                                                        } else {
                                                            showToast("请添加活动介绍");
                                                        }
                                                    } else {
                                                        showToast("请选择报名费用类型");
                                                    }
                                                } else {
                                                    if (StringUtils.isEmpty(edit_people.getText().toString().trim())) {
                                                        showToast("请输入报名人数最高限制");
                                                    } else {
                                                        showToast("参加人数至少2人");
                                                    }
                                                }
                                            } else {
                                                showToast("请设定活动集合地点");
                                            }
                                        } else {
                                            showToast("报名截止时间应早于活动开始时间");
                                        }
                                    } else {
                                        showToast("请设定活动报名截止时间");
                                    }
                                } else {
                                    showToast("集合时间应早于活动开始时间");
                                }
                            } else {
                                showToast("请选择集合时间");
                            }
                        } else {
                            showToast("请选择活动起止时间");
                        }
                    } else {
                        showToast("请选择活动主题");
                    }
                } else {
                    showToast("请填写活动主题名称");
                }
                break;
            }
        }
    }

    /**
     * Ignores what, so any message runs this. Once entryFeeMin is positive the stored value is
     * reapplied locally; before that, each run fetches it through loadSetting and replies in
     * onSettingLoaded.
     */
    @Override
    public void handleMessage(int what, Message message) {
        if (playBean.entryFeeMin > 0) {
            onSettingLoaded(null, playBean.entryFeeMin);
        } else {
            showState(BaseView.State.DOING, R.string.loading);
            mPresenter.loadSetting(playBean);
        }
    }

    /**
     * A failed load keeps the previous minimum and label. Either way, a checked paid option is
     * re-validated: it stays with the daily fee updated, or it is cleared through check(-1), which
     * zeroes the fee in the group listener.
     */
    @Override
    public void onSettingLoaded(@Nullable Throwable e, double value) {
        if (e == null) {
            playBean.entryFeeMin = value;
            switch_right.setText(String.format("每日%s元", NumberUtils.formatDecimal(value)));
        }
        if (switch_other.getCheckedRadioButtonId() == R.id.switch_right) {
            if (playBean.needInsurance() && playBean.timeToBuyInsurance()) {
                playBean.entryFeeDaily = playBean.entryFeeMin;
                tv_total.setText(getString(R.string.money_format, NumberUtils.formatDecimal(playBean.getTotalFee())));
            } else {
                switch_other.check(-1);
            }
        }
        hideState();
    }

    /**
     * Hides the loading state right away because the next step waits on the cover dialog. An error
     * ends the chain here, and an empty list gives a toast.
     */
    @Override
    public void onPicturesLoaded(@Nullable Throwable e, @Nullable List<PictureEntity> result) {
        hideState();
        if (e == null) {
            if (!CollectionUtils.isEmpty(result)) {
                new SelectCoverDialog(thisActivity())
                        .setListener((dialog, id) -> {
                            // Confirming without a cover keeps the dialog open. After a cover is
                            // chosen, haveInsurance decides between the insurance page (result
                            // 800) and going straight to group creation or submit. The page URL
                            // gets the current time in milliseconds as its timestamp.
                            final PictureEntity picture = ((SelectCoverDialog) dialog).getSelectedCover();
                            if (picture != null) {
                                playBean.coverId = picture.id;
                                dialog.dismiss();
                                if (playBean.haveInsurance()) {
                                    Intent in = new Intent(thisActivity(), InsuranceActivity.class);
                                    in.putExtra("title", "保险赠送确认");
                                    in.putExtra("url", "http://app.example/insurance/reg?timestamp=" + System.currentTimeMillis());
                                    ActivityUtils.startActivityForResult(thisActivity(), in, 800);
                                } else {
                                    playBean.insuranceInfo = null;
                                    showState(BaseView.State.DOING, R.string.uploading);
                                    // A group is created first when none exists, and onGroupCreated
                                    // then submits.
                                    if (StringUtils.isEmpty(playBean.groupId)) {
                                        mPresenter.loginThenCreateGroup(playBean);
                                    } else {
                                        if (playBean instanceof PlayEntity) {
                                            mPresenter.submitPlayEntity((PlayEntity) playBean);
                                        } else {
                                            mPresenter.submitPlay(playBean);
                                        }
                                    }
                                }
                            } else {
                                showToast("请选择一张符合活动主题的封面图");
                            }
                        })
                        .setPictures(result);
            } else {
                showToastRes(R.string.get_recommend_photo_failed);
            }
        }
    }

    /**
     * Joins all file URLs into one comma-separated PICTURE paragraph; two files give "u1,u2". The
     * result list is non-empty and each entry adds a comma, so removing the last character is
     * always in range. A non-negative introductionIndex replaces that row; -1 appends.
     */
    @Override
    public void onFilesUploaded(@Nullable Throwable e, @Nullable List<FileEntity> result) {
        if (e == null) {
            if (!CollectionUtils.isEmpty(result)) {
                showToastRes(R.string.upload_success);
                int size = result.size();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    builder.append(result.get(i).fileUrl);
                    builder.append(",");
                }
                if (playBean.introductionIndex >= 0) {
                    paragraphAdapter.getData().set(playBean.introductionIndex,
                            new ParagraphBean(ParagraphType.PICTURE.ordinal(),
                                    builder.substring(0, builder.length() - 1)));
                    paragraphAdapter.notifyItemChanged(playBean.introductionIndex);
                } else {
                    paragraphAdapter.getData().add(new ParagraphBean(ParagraphType.PICTURE.ordinal(),
                            builder.substring(0, builder.length() - 1)));
                    paragraphAdapter.notifyItemInserted(paragraphAdapter.getItemCount() - 1);
                }
                playBean.setIntroductions(paragraphAdapter.getData());
            }
        }
        hideState();
    }

    /**
     * Also called directly with (null, true) for club activities. On success, the muster time is
     * re-checked against the new start. A ResponseException shows its message in a dialog; other
     * errors show nothing. In every case 1001 is reposted, since the new dates change the fee
     * rules.
     */
    @Override
    public void onJoinChecked(@Nullable Throwable e, @Nullable Boolean result) {
        if (e == null) {
            if (!StringUtils.isEmpty(playBean.musterTime)) {
                if (DateUtils.isBefore(DateUtils.parse3(playBean.startTime), DateUtils.parse3(playBean.musterTime))) {
                    showToast("集合时间应早于活动开始时间");
                }
            }
        } else {
            if (e instanceof ResponseException) {
                new MyDialog(thisActivity())
                        .setMessage(e.getMessage())
                        .setSecondButtonRes(R.string.i_see)
                        .setListener((dialog, which) -> dialog.dismiss())
                        .show();
            }
        }
        mHandler.removeMessages(1001);
        mHandler.sendEmptyMessage(1001);
    }

    /**
     * Stores the new group id, then submits through the entity or plain path; the loading state
     * stays up until the submit callback hides it. An error hides it here and shows the message.
     */
    @Override
    public void onGroupCreated(@Nullable Throwable e, @Nullable String groupId) {
        if (e == null) {
            playBean.groupId = groupId;
            if (playBean instanceof PlayEntity) {
                mPresenter.submitPlayEntity((PlayEntity) playBean);
            } else {
                mPresenter.submitPlay(playBean);
            }
        } else {
            hideState();
            showToast(e.getMessage());
        }
    }

    @Override
    public void onTrainCertificationLoaded(@Nullable Throwable e, @Nullable TrainCertificationEntity info) {

    }

    /**
     * Success asks the PLAY_MINE refresh tag to reload and shows a confirmation that cannot be
     * cancelled; confirming sets RESULT_OK and finishes. An error only hides the loading state.
     */
    @Override
    public void onPlaySubmitted(@Nullable Throwable e, @Nullable Object param) {
        if (e == null) {
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.PLAY_MINE);
            new MyDialog(thisActivity())
                    .setTitleRes(R.string.play_commit)
                    .setMessage("您提交发布的骑行活动我们已经收到，我们将在最长1小时内审核完毕，审核结果将通过短信发送至您的手机！再次感谢！")
                    .setSecondButtonRes(R.string.i_see)
                    .setListener((dialog, which) -> {
                        dialog.dismiss();
                        setResult(RESULT_OK);
                        thisActivity().finish();
                    })
                    .setCancelable(false)
                    .show();
        }
        hideState();
    }

    /**
     * Same completion handling as onPlaySubmitted, for an edited activity submitted through
     * submitPlayEntity.
     */
    @Override
    public void onPlayEntitySubmitted(@Nullable Throwable e, @Nullable Object param) {
        if (e == null) {
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.PLAY_MINE);
            new MyDialog(thisActivity())
                    .setTitleRes(R.string.play_commit)
                    .setMessage("您提交发布的骑行活动我们已经收到，我们将在最长1小时内审核完毕，审核结果将通过短信发送至您的手机！再次感谢！")
                    .setSecondButtonRes(R.string.i_see)
                    .setListener((dialog, which) -> {
                        dialog.dismiss();
                        setResult(RESULT_OK);
                        thisActivity().finish();
                    })
                    .setCancelable(false)
                    .show();
        }
        hideState();
    }

    /**
     * @param position 插入位置，-1是末尾
     */
    public final void openPictureSelector(int position) {
        // The index is stored before launching because the upload reply arrives later in
        // onFilesUploaded, which reads it. The gallery allows one to three images with compression
        // on; the result comes back through onActivityResult with PictureSelector's choose-request
        // code.
        playBean.introductionIndex = position;
        PictureSelector.create(thisActivity()).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.getInstance())
                .theme(R.style.picture_default_style).isWeChatStyle(false).isUseCustomCamera(false)
                .isPageStrategy(true).isMaxSelectEnabledMask(true).maxSelectNum(3).minSelectNum(1)
                .imageSpanCount(4).isReturnEmpty(false).isCameraRotateImage(true)
                .selectionMode(PictureConfig.MULTIPLE).isPreviewImage(true).isCamera(true)
                .isZoomAnim(true).isEnableCrop(false).isCompress(true).minimumCompressSize(100)
                .compressQuality(80).synOrAsy(true).queryMaxFileSize(10.0f).hideBottomControls(true)
                .isGif(false).isOpenClickSound(false).selectionData(null).isPreviewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Stores the target index in playBean, shared with the picture flow. An empty input on the
     * positive button leaves the dialog open. Non-empty text replaces the row at the index or
     * appends for -1, and playBean is resynced. Any other button just dismisses, and the keyboard
     * is hidden whenever the dialog closes.
     */
    public final void editTextParagraph(int position, @Nullable String value) {
        playBean.introductionIndex = position;
        new EditDialog(thisActivity())
                .setTitle("添加文字")
                .setFirstButtonRes(R.string.action_cancel)
                .setSecondButtonRes(R.string.action_ok)
                .setListener((dialog, id) -> {
                    if (id == R.id.btnPositive) {
                        final String text = ((EditDialog) dialog).getInputText();
                        if (!StringUtils.isEmpty(text)) {
                            dialog.dismiss();
                            if (playBean.introductionIndex >= 0) {
                                paragraphAdapter.getData().set(playBean.introductionIndex, new ParagraphBean(ParagraphType.TEXT.ordinal(), text));
                                paragraphAdapter.notifyItemChanged(playBean.introductionIndex);
                            } else {
                                paragraphAdapter.getData().add(new ParagraphBean(ParagraphType.TEXT.ordinal(), text));
                                paragraphAdapter.notifyItemInserted(paragraphAdapter.getItemCount() - 1);
                            }
                            playBean.setIntroductions(paragraphAdapter.getData());
                        }
                    } else {
                        dialog.dismiss();
                    }
                })
                .setDismissListener(dialog -> SystemUtils.hideKeyboard(thisActivity()))
                .showWithLimit(value, 1000, 8);
    }

}
