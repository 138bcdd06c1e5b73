/*
 * A form for posting either a daily entry (type 1) or a topic (type 2, the default), with text, a
 * title for topics, and up to a type-dependent number of photos. Text watchers copy the fields
 * into newsInfo as the user types. Photos are picked, uploaded through the presenter, and their
 * returned URLs appended to uploadAdapter. Publishing copies the adapter's photos into newsInfo
 * and sends it; on success a DAILY or TOPIC refresh tag is broadcast so listening screens reload,
 * and the activity finishes with RESULT_OK.
 */
package com.pellalix.eju.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.UploadAdapter;
import com.pellalix.eju.bean.NewsInfo;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.picture.GlideEngine;

import app.util.CollectionUtils;
import app.util.StringUtils;
import app.util.TextWatcherAdapter;
import shared.main.app.contract.PublishView;

import java.util.ArrayList;
import java.util.List;

public class PublishActivity extends BaseActivity<PublishContract$Presenter> implements PublishView {

    @BindView(android.R.id.title)
    public EditText title;

    @BindView(android.R.id.input)
    public EditText content;

    @BindView(R.id.tv_length)
    public TextView tv_length;

    @BindView(android.R.id.list)
    public RecyclerView grid;

    /**
     * Single holder of the form state, filled by readIntent and the text watchers and sent as-is
     * on publish.
     */
    @NonNull
    public final NewsInfo newsInfo = new NewsInfo();

    public UploadAdapter uploadAdapter;

    /**
     * Static limits overwritten by initView according to the post type; both the text filter and
     * the photo picker read them.
     */
    public static int maxContentLength = 200;

    public static int maxPhotoCount = 3;

    @Override
    public int layoutResId() {
        return R.layout.activity_publish;
    }

    @NonNull
    @Override
    public PublishActivity thisActivity() {
        return this;
    }

    @OnClick(R.id.publish)
    public void onClick() {

        // A title is required for every type except 1, whose title field is hidden, and content is
        // always required; a failed check only shows a toast.
        if((newsInfo.type != 1) && StringUtils.isEmpty(newsInfo.title)) toast("请创建你的标题");
        else if(StringUtils.isEmpty(newsInfo.content)) toast("请输入文字");
        else {

            // Photos are read from the adapter at submit time, so deletions in the grid are
            // reflected.
            newsInfo.setPhotos(uploadAdapter.getData());
            setState(BaseView.State.DOING, R.string.wallet_activity_set_state);
            presenter.publishNews(newsInfo);
        }
    }

    @Override
    public void readIntent(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();

        if(intent.hasExtra("data")) {

            // The "data" extra carries a club id; without it clubId keeps its default.
            newsInfo.clubId = intent.getIntExtra("data", 0);
        }
    }

    @Override
    public void initView() {

        // A missing "type" extra is treated as a topic (2).
        newsInfo.type = getIntent().getIntExtra("type", 2);

        // Daily posts allow 200 characters and 9 photos with no title; topics allow 1500
        // characters and 3 photos with the title shown.
        if(newsInfo.type == 1) {

            setTitle("日常");
            maxContentLength = 200;
            maxPhotoCount = 9;
            title.setVisibility(View.GONE);
        } else {

            setTitle("话题");
            maxContentLength = 1500;
            maxPhotoCount = 3;
            title.setVisibility(View.VISIBLE);
        }

        // The length filter stops input at the limit, and the counter starts at 0 of that limit.
        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxContentLength)});
        tv_length.setText(getString(R.string.input_length_2d, 0, maxContentLength));
        uploadAdapter = new UploadAdapter(1, maxPhotoCount, 0, false, R.mipmap.ic_instructor_activity);
        uploadAdapter.setData(newsInfo.getPhotos());
        grid.setAdapter(uploadAdapter);
    }

    @Override
    public void bindListeners() {

        title.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(@NonNull String text) {

                newsInfo.title = text;
            }
        });
        content.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(@NonNull String text) {

                newsInfo.content = text;
                // Counter example: 37 characters in a topic are shown as 37 and 1500 through the
                // input_length_2d format.
                tv_length.setText(getString(R.string.input_length_2d, text.length(), maxContentLength));
            }
        });
        uploadAdapter.setOnItemClickListener((adapter, holder, view) -> {

            final int position = holder.getAdapterPosition();

            switch (view.getId()) {

                case R.id.add:

                    // The picker offers only the slots left: a daily post with 4 photos allows 9 -
                    // 4 = 5 more. It requires at least one image, offers images only and
                    // compresses them.
                    PictureSelector.create(thisActivity())
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.getInstance())
                            .theme(R.style.Theme_Eju_imchat_fragment)
                            .isWeChatStyle(false)
                            .isUseCustomCamera(false)
                            .isPageStrategy(true)
                            .isWithVideoImage(false)
                            .isMaxSelectEnabledMask(true)
                            .maxSelectNum(maxPhotoCount - uploadAdapter.getRealCount())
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

                    // The real count is read before removal to know whether the grid was full.
                    final int total = uploadAdapter.getRealCount();
                    uploadAdapter.getData().remove(position);
                    uploadAdapter.notifyItemRemoved(position);
                    // the "add" cell comes back once the grid is no longer full
                    if(total >= maxPhotoCount) uploadAdapter.notifyItemInserted(uploadAdapter.getItemCount() - 1);

                    break;
            }
        });
    }

    @Override
    public void onPublish(@Nullable Throwable throwable, @Nullable Boolean data) {

        hideLoading();

        // On failure the form stays open with its contents.
        if(throwable == null) {

            // Type 1 broadcasts DAILY and any other type broadcasts TOPIC; ForumFragment reloads
            // its first page on TOPIC.
            RefreshObservable.getInstance().notifyTag(newsInfo.type == 1 ? RefreshObservable.Tag.DAILY : RefreshObservable.Tag.TOPIC);

            toast(R.string.setting_activity_show_toast_2);
            setResult(RESULT_OK);
            thisActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int r, int resultCode, @Nullable Intent data) {

        super.onActivityResult(r, resultCode, data);

        if(r == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {

            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);

            if(!CollectionUtils.isEmpty(media)) {

                // Loading stays on until onUpload hides it, whether or not the upload succeeds.
                setState(BaseView.State.DOING, R.string.instructor_activity_show_state);
                List<String> images = new ArrayList<>(media.size());

                // Uses the compressed file if there is one, else the cropped file, else the
                // original path.
                for(LocalMedia item : media) images.add(item.isCompressed() ? item.getCompressPath() : item.isCut() ? item.getCutPath() : item.getPath());

                presenter.uploadPictures(images);
            }
        }
    }

    @Override
    public void onUpload(@Nullable Throwable throwable, @Nullable List<FileEntity> data) {

        // Loading ends whether the upload succeeded or not; on failure or empty data the grid is
        // left as it was.
        hideLoading();

        if(throwable == null) {

            if(!CollectionUtils.isEmpty(data)) {

                toast(R.string.instructor_activity_show_message);

                final int total = uploadAdapter.getRealCount();

                List<String> images = new ArrayList<>(data.size());

                for(FileEntity item : data) images.add(item.fileUrl);

                // New URLs go after the existing photos, so insertion starts at the old count.
                // Example: a topic with 1 photo uploads 2, rows 1 and 2 are inserted, and the
                // count of 3 reaches the limit.
                uploadAdapter.addAll2(images);
                uploadAdapter.notifyItemRangeInserted(total, images.size());

                // the grid is full, so the "add" cell goes away
                if(uploadAdapter.getRealCount() >= maxPhotoCount) {

                    uploadAdapter.notifyItemRemoved(uploadAdapter.getItemCount());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back always asks for confirmation. The dialog can't be cancelled, and only the second button
        // finishes.
        new MyDialog(thisActivity()).setMessage("退出此次编辑？").setMessageGravity(Gravity.CENTER).setFirstButtonRes(R.string.negative).setSecondButtonRes(R.string.instructor_activity_set_message_gravity).setListener((dialog, r) -> {

            dialog.dismiss();

            if(r == R.id.negative) thisActivity().finish();
        }).setCancelable(false).show();
    }

    @Nullable
    @Override
    public PublishContract$Presenter createPresenter() {
        return new PublishPresenterImpl(thisActivity());
    }
}
