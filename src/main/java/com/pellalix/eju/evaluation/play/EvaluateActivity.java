/*
 * Shows a play passed in the launching Intent and collects the user's evaluation of it: three
 * ratings, free text and up to three photos. initData reads the PlayEntity and fills the header
 * views. initView and initListener then set up the photo grid, the rating bars and the text
 * watcher. Picked photos go from onActivityResult to the presenter's uploadFiles, and the returned
 * URLs come back through onUploadResult into the grid. The submit click checks the ratings, joins
 * the photo URLs into evaluateInfo and calls submitEvaluate, whose outcome arrives in
 * onSubmitResult, while onOffsetChanged restyles the toolbar as the app bar expands or collapses.
 */
package com.pellalix.eju.evaluation.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.adapter.UploadAdapter;
import com.pellalix.eju.bean.PlayEvaluateInfo;
import com.pellalix.eju.bean.PlayFilterGroup;
import com.pellalix.eju.bean.PlayStatus;
import com.pellalix.eju.bean.PlayType;
import com.pellalix.eju.bean.ThemeType;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.play.PlayObservable;
import com.pellalix.eju.widget.AppBarState;
import com.pellalix.eju.widget.LabelView;
import com.yalantis.ucrop.R;

import app.util.CollectionUtils;
import app.util.DateUtils;
import app.util.StringUtils;
import app.util.ViewTextWatcher;

import app.main.common.ui.view.EvaluateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动评价界面
 */
public class EvaluateActivity extends BaseActivity<EvaluateContract.Presenter>
        implements EvaluateView, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.action_bar)
    public AppBarLayout action_bar;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.label_view)
    public LabelView label_view;
    @BindView(R.id.image_head)
    public ImageView image_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.rating_bar)
    public RatingBar rating_bar;
    @BindView(R.id.tv_score)
    public TextView tv_score;
    @BindView(R.id.fl_layout)
    public FlexboxLayout fl_layout;
    @BindView(R.id.icon_status)
    public ImageView icon_status;
    @BindView(R.id.rating_bar1)
    public RatingBar rating_bar1;
    @BindView(R.id.tv_score1)
    public TextView tv_score1;
    @BindView(R.id.rating_bar2)
    public RatingBar rating_bar2;
    @BindView(R.id.tv_score2)
    public TextView tv_score2;
    @BindView(R.id.rating_bar3)
    public RatingBar rating_bar3;
    @BindView(R.id.tv_score3)
    public TextView tv_score3;
    @BindView(android.R.id.input)
    public EditText content;
    @BindView(android.R.id.list)
    public RecyclerView grid;

    /**
     * Backs the photo grid; it is created in initView, so initListener, which sets its click
     * listener, has to run after initView.
     */
    public UploadAdapter uploadAdapter;
    /**
     * Last app-bar state applied to the toolbar. It starts as EXPANDED to match the look initView
     * sets, so onOffsetChanged restyles only on a real change.
     */
    public AppBarState appBarState = AppBarState.EXPANDED;
    /**
     * Request body for both presenter calls: showPlayEntity sets playId, the text watcher sets
     * content, and onClick sets the three scores and the joined photo string.
     */
    @NonNull
    public final PlayEvaluateInfo evaluateInfo = new PlayEvaluateInfo();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra, or one of another type, yields no PlayEntity, and the screen closes at
        // once.
        Parcelable data = getIntent().getParcelableExtra("data");
        if (data instanceof PlayEntity) {
            showPlayEntity((PlayEntity) data);
        } else {
            thisActivity().finish();
        }
    }

    /**
     * 显示活动数据
     *
     * @param entity 活动实体
     */
    public final void showPlayEntity(@NonNull PlayEntity entity) {
        // The play id is the only part of evaluateInfo taken from the entity; the rest of this
        // method only fills views.
        evaluateInfo.playId = entity.id;

        tv_title.setText(entity.title);

        List<LabelView.LabelItem> labelItems = new ArrayList<>(6);
        // Integer division drops partial days and the +1 counts both ends: a difference of
        // 172800000 ms (two full days) gives 2 + 1, shown as "3天", and start and end on the same
        // instant give "1天".
        long days = DateUtils.diffMillis(DateUtils.parse3(entity.startTime),
                DateUtils.parse3(entity.endTime)) / 86400000L + 1L;
        labelItems.add(new LabelView.LabelItem(String.format("%s天",
                days), 0xffadadad, 0));
        // Training plays get a single fixed label; any other type gets one label per theme the
        // entity contains.
        PlayType playType = PlayType.valueOf(entity.type);
        if (playType == PlayType.TRAIN) {
            labelItems.add(new LabelView.LabelItem(PlayType.TRAIN.name(null),
                    0xff3bb98b, 5));
        } else {
            int[] colors = {0xff3ba3ff, 0xffff786a, 0xfffdc337, 0xff6a8aff, 0xff3bb98b};
            ThemeType[] themeTypes = ThemeType.values();
            for (ThemeType themeType : themeTypes) {
                if (entity.containsTheme(themeType)) {
                    // Colours cycle through the five entries by ordinal: a theme with ordinal 6
                    // gets index 1 (0xffff786a) and passes 2 as the last LabelItem argument.
                    int value = themeType.ordinal() % colors.length;
                    labelItems.add(new LabelView.LabelItem(themeType.name(null),
                            colors[value], value + 1));
                }
            }
        }
        label_view.setLabels(labelItems);

        // The club's logo, name and score take priority. The owner's are used only when there is
        // no club, and with neither the views keep their layout defaults.
        ClubEntity clubInfo = entity.clubInfo;
        if (clubInfo != null) {
            GlideEngine.getInstance().loadImage(thisActivity(), entity.clubInfo.logo, image_head, com.pellalix.eju.R.mipmap.ic_details_activity_4);
            tv_name.setText(entity.clubInfo.name);
            // Scores are capped at 5, so 6.2 shows as "5.0分", and a score of 0 or less leaves the
            // text empty.
            float score = Math.min(entity.clubInfo.getScore(), 5);
            rating_bar.setRating(score);
            tv_score.setText(score > 0 ? String.format("%s分", score) : "");
        } else if (entity.ownerInfo != null) {
            GlideEngine.getInstance().loadImage(thisActivity(), entity.ownerInfo.getHead(), image_head, com.pellalix.eju.R.mipmap.ic_details_activity_4);
            tv_name.setText(entity.ownerInfo.getUserName());
            float score = Math.min(entity.ownerInfo.getScore(), 5);
            rating_bar.setRating(score);
            tv_score.setText(score > 0 ? String.format("%s分", score) : "");
        }

        // Cleared first so a repeated call does not stack duplicate chips. Each non-empty
        // restriction (model, origin, brand, emission range) then adds one chip prefixed with 限.
        fl_layout.removeAllViews();
        String models = entity.getModel(this);
        if (!StringUtils.isEmpty(models)) {
            TextView textView = (TextView) getLayoutInflater().inflate(com.pellalix.eju.R.layout.activity_evaluate_2, fl_layout, false);
            textView.setText(String.format("限%s", models));
            fl_layout.addView(textView);
        }
        String origins = entity.getOrigin(this);
        if (!StringUtils.isEmpty(origins)) {
            TextView textView = (TextView) getLayoutInflater().inflate(com.pellalix.eju.R.layout.activity_evaluate_2, fl_layout, false);
            textView.setText(String.format("限%s", origins));
            fl_layout.addView(textView);
        }
        String brands = entity.getBrand();
        if (!StringUtils.isEmpty(brands)) {
            TextView textView = (TextView) getLayoutInflater().inflate(com.pellalix.eju.R.layout.activity_evaluate_2, fl_layout, false);
            textView.setText(String.format("限%s", brands));
            fl_layout.addView(textView);
        }
        // A null array means there is no emission restriction; otherwise the values are formatted
        // as a range by PlayObservable.formatRange.
        int[] emissions = entity.getEmissions();
        if (emissions != null) {
            TextView textView = (TextView) getLayoutInflater().inflate(com.pellalix.eju.R.layout.activity_evaluate_2, fl_layout, false);
            textView.setText(String.format("限排量%s", PlayObservable.formatRange(PlayFilterGroup.EMISSIONS, emissions)));
            fl_layout.addView(textView);
        }

        PlayStatus status = entity.getStatus();
        // Only the END and ENTRYING statuses show a badge; INVISIBLE keeps the icon's space in the
        // layout for every other status.
        switch (status) {
            case END:
                icon_status.setImageDrawable(ContextCompat.getDrawable(thisActivity(), com.pellalix.eju.R.mipmap.ic_evaluate_activity_3));
                icon_status.setVisibility(View.VISIBLE);
                break;
            case ENTRYING:
                icon_status.setImageDrawable(ContextCompat.getDrawable(thisActivity(), com.pellalix.eju.R.mipmap.ic_evaluate_activity_2));
                icon_status.setVisibility(View.VISIBLE);
                break;
            default:
                icon_status.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void initView() {
        // Applies the same icon and title colour that onOffsetChanged uses for the expanded state,
        // matching appBarState's initial value.
        mToolbar.setNavigationIcon(com.pellalix.eju.R.mipmap.ic_evaluate_activity);
        mTitle.setTextColor(ContextCompat.getColor(thisActivity(), com.hyphenate.easeui.R.color.colorWhite));

        uploadAdapter = new UploadAdapter(1, 3, 0, false,
                com.pellalix.eju.R.mipmap.ic_instructor_activity);
        // The adapter is given evaluateInfo.photos, the list that onClick later joins into the
        // photo field.
        uploadAdapter.setData(evaluateInfo.photos);
        grid.setAdapter(uploadAdapter);
    }

    @Override
    public void initListener() {
        // Registered here and removed in releaseListener so the app bar does not keep calling back
        // into this activity.
        action_bar.addOnOffsetChangedListener(thisActivity());

        // A user drag below 1 is pushed back to 1 and the handler returns. RatingBar fires this
        // listener again with fromUser false for that setRating call, and that second pass fills
        // in "1.0". The same rule repeats for the other two bars.
        rating_bar1.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser && rating < 1) {
                ratingBar.setRating(1);
                return;
            }
            float score = Math.min(rating, 5);
            tv_score1.setText(score >= 1.0f ? String.valueOf(score) : "");
        });
        rating_bar2.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser && rating < 1) {
                ratingBar.setRating(1);
                return;
            }
            float score = Math.min(rating, 5);
            tv_score2.setText(score >= 1.0f ? String.valueOf(score) : "");
        });
        rating_bar3.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser && rating < 1) {
                ratingBar.setRating(1);
                return;
            }
            float score = Math.min(rating, 5);
            tv_score3.setText(score >= 1.0f ? String.valueOf(score) : "");
        });

        // The trimmed text is copied on every edit, so evaluateInfo.content is current whenever
        // submit is pressed; input of only spaces becomes an empty string.
        content.addTextChangedListener(new ViewTextWatcher() {
            @Override
            public void onAfterTextChanged(@NonNull ViewTextWatcher watcher, Editable s) {
                evaluateInfo.content = s.toString().trim();
            }
        });

        uploadAdapter.setOnItemClickListener((adapter, holder, view) -> {
            // The position is read before the switch because the delete branch removes the item at
            // that index.
            int position = holder.getAdapterPosition();
            switch (view.getId()) {
                case R.id.add:
                    // Opens the gallery to pick several still images, with the camera and
                    // compression turned on. maxSelectNum caps the pick at the free slots: with
                    // one photo already present, at most two more can be chosen. The picks return
                    // in onActivityResult under request code 188.
                    PictureSelector.create(thisActivity())
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.getInstance())
                            .theme(com.pellalix.eju.R.style.Theme_Eju_imchat_fragment)
                            .isWeChatStyle(false)
                            .isUseCustomCamera(false)
                            .isPageStrategy(true)
                            .isWithVideoImage(false)
                            .isMaxSelectEnabledMask(true)
                            .maxSelectNum(3 - uploadAdapter.getRealCount())
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                            .isCameraRotateImage(true)//Android Q版本下获取图片宽高是否走旧版方法
                            .selectionMode(2)// 多选 or 单选
                            .isPreviewImage(true)// 是否可预览图片
                            .isCamera(true)// 显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .isEnableCrop(false)// 是否裁剪
                            .isCompress(true)// 是否压缩
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .compressQuality(80)// 图片压缩后输出质量
                            .synOrAsy(true)//同步true或异步false 压缩
                            .queryMaxFileSize(10)
                            .hideBottomControls(true)
                            .isGif(false)// 是否显示gif图片
                            .isOpenClickSound(false)// 是否开启点击声音
                            .selectionData(null)// 是否传入已选图片
                            .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                            .forResult(188);
                    break;
                case R.id.delete:
                    // The count is taken before removal. When three or more photos were present,
                    // an insertion is announced at the last position after the removal.
                    int realCount = uploadAdapter.getRealCount();
                    uploadAdapter.getData().remove(position);
                    uploadAdapter.notifyItemRemoved(position);
                    if (realCount >= 3) {
                        uploadAdapter.notifyItemInserted(uploadAdapter.getItemCount() - 1);
                    }
                    break;
            }
        });
    }

    @Override
    public void releaseListener() {
        super.releaseListener();
        action_bar.removeOnOffsetChangedListener(thisActivity());
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Ratings are read from the bars only at submit time. A value of 0 means that bar was
        // never touched, because the listeners push any user value below 1 back to 1.
        evaluateInfo.score1 = rating_bar1.getRating();
        evaluateInfo.score2 = rating_bar2.getRating();
        evaluateInfo.score3 = rating_bar3.getRating();
        // The checks run in order and stop at the first unrated bar, naming its aspect in the
        // toast.
        if (evaluateInfo.score1 <= 0) {
            showToast(getString(com.pellalix.eju.R.string.please_evaluate_to_something, "组织有序"));
            return;
        }
        if (evaluateInfo.score2 <= 0) {
            showToast(getString(com.pellalix.eju.R.string.please_evaluate_to_something, "骑行文明与安全"));
            return;
        }
        if (evaluateInfo.score3 <= 0) {
            showToast(getString(com.pellalix.eju.R.string.please_evaluate_to_something, "照顾周到"));
            return;
        }
        // Photo URLs are joined with commas and the trailing comma is cut, so ["a", "b"] becomes
        // "a,b"; with no photos, photo is set to null.
        StringBuilder builder = new StringBuilder();
        for (String photo : evaluateInfo.photos) {
            builder.append(photo).append(",");
        }
        int length = builder.length();
        if (length > 0) {
            evaluateInfo.photo = builder.toString().substring(0, length - 1);
        } else {
            evaluateInfo.photo = null;
        }
        // The progress state stays up until onSubmitResult calls hideLoading.
        showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
        mPresenter.submitEvaluate(evaluateInfo);
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and reaches -getTotalScrollRange() when
     * it is fully collapsed. With a range of 300, -300 collapses it and -150 counts as IDLE. The
     * appBarState guard restyles the toolbar once per state change instead of on every scroll
     * frame.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //verticalOffset为偏移量
        if (verticalOffset == 0) {
            //展开状态
            if (AppBarState.EXPANDED != appBarState) {
                appBarState = AppBarState.EXPANDED;
                mToolbar.setNavigationIcon(com.pellalix.eju.R.mipmap.ic_evaluate_activity);
                mTitle.setTextColor(ContextCompat.getColor(thisActivity(), com.hyphenate.easeui.R.color.colorWhite));
                setTitle("");
                supportInvalidateOptionsMenu();
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            //折叠状态
            if (AppBarState.COLLAPSED != appBarState) {
                appBarState = AppBarState.COLLAPSED;
                mToolbar.setNavigationIcon(com.pellalix.eju.R.mipmap.ic_imchat_fragment_2);
                mTitle.setTextColor(ContextCompat.getColor(thisActivity(), com.hyphenate.easeui.R.color.textColor));
                setTitle("评价");
                supportInvalidateOptionsMenu();
            }
        } else {
            //中间状态
            if (AppBarState.IDLE != appBarState) {
                // The in-between state changes no styling, so the toolbar keeps the look of the
                // last expanded or collapsed state.
                appBarState = AppBarState.IDLE;
            }
        }
    }

    @Nullable
    @Override
    public EvaluateContract.Presenter createPresenter() {
        // The presenter receives this activity as its view, and its results come back through
        // onSubmitResult and onUploadResult.
        return new EvaluatePresenterImpl(thisActivity());
    }

    @Override
    public int layoutResId() {
        return com.pellalix.eju.R.layout.activity_evaluate;
    }

    @Override
    @NonNull
    public EvaluateActivity thisActivity() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code passed to forResult in the grid's add handler; cancelled picks
        // are ignored.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!CollectionUtils.isEmpty(selectList)) {
                showState(BaseView.State.DOING, com.pellalix.eju.R.string.instructor_activity_show_state);
                List<String> media = new ArrayList<>(selectList.size());
                for (LocalMedia localMedia : selectList) {
                    String path;
                    // A compressed file is preferred, then a cropped one, then the original path.
                    if (localMedia.isCompressed()) {
                        path = localMedia.getCompressPath();
                    } else {
                        path = localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath();
                    }
                    media.add(path);
                }
                // The progress state shown above is cleared in onUploadResult, whether the upload
                // succeeds or fails.
                mPresenter.uploadFiles(media);
            }
        }
    }

    @Override
    public void onSubmitResult(@Nullable Throwable t, @Nullable Boolean response) {
        hideLoading();
        // On failure only the progress state is cleared and the screen stays open, so the user can
        // submit again.
        if (t == null) {
            // 通知观察到数据变化
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.PLAY);
            showSuccess(com.pellalix.eju.R.string.setting_activity_show_toast_2);
            setResult(Activity.RESULT_OK);
            thisActivity().finish();
        }
    }

    @Override
    public void onUploadResult(@Nullable Throwable t, @Nullable List<FileEntity> response) {
        hideLoading();
        if (t == null && !CollectionUtils.isEmpty(response)) {
            showSuccess(com.pellalix.eju.R.string.instructor_activity_show_message);
            // The old count marks where the new items start: with one photo present and two
            // uploaded, items are announced as inserted at positions 1 and 2.
            int startPosition = uploadAdapter.getRealCount();
            List<String> data = new ArrayList<>(response.size());
            for (FileEntity fileEntity : response) {
                data.add(fileEntity.fileUrl);
            }
            uploadAdapter.addAll2(data);
            uploadAdapter.notifyItemRangeInserted(startPosition, data.size());
            // Once the grid reaches three photos, a removal is announced at getItemCount().
            if (uploadAdapter.getRealCount() >= 3) {
                uploadAdapter.notifyItemRemoved(uploadAdapter.getItemCount());
            }
        }
    }

}
