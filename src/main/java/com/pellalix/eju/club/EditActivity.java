/*
 * Form screen for registering or editing a club: text fields, a one-image logo grid and a grid of
 * up to five photos all write into one ClubInfo, which the presenter sends on submit. initData
 * chooses the mode. With an int "data" extra, a club is loaded, and a ClubEntity delivered to
 * onClubFileClubResult replaces clubInfo and fills the form; without it, the form starts from an
 * empty ClubInfo. Picked images are uploaded before they reach the form, and pendingRequestCode
 * sends the returned URLs to the logo or the photo grid. Submit calls updateClub when clubInfo is
 * a ClubEntity and saveClub otherwise.
 */
package com.pellalix.eju.club;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.helpdesk.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.adapter.UploadAdapter;
import com.pellalix.eju.bean.ClubInfo;
import com.pellalix.eju.bean.LocationInfo;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.map.LocationActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.picture.GlideEngine;

import app.util.CollectionUtils;
import app.util.TextWatcherAdapter;
import app.util.ActivityUtils;
import app.util.StringUtils;
import app.api.ConfigKeys;
import f.m.a.club.ClubFileCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 俱乐部信息登记页面
 */
public class EditActivity extends BaseActivity<EditContract$Presenter> implements ClubFileCallback {

    @BindView(R.id.edit_name)
    public EditText editName;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.edit_phone1)
    public EditText editPhone1;
    @BindView(R.id.edit_contact1)
    public EditText editContact1;
    @BindView(R.id.edit_phone2)
    public EditText editPhone2;
    @BindView(R.id.edit_contact2)
    public EditText editContact2;
    @BindView(R.id.grid_logo)
    public RecyclerView grid_logo;
    @BindView(R.id.grid_pictures)
    public RecyclerView grid_pictures;
    @BindView(R.id.edit_autograph)
    public EditText edit_autograph;
    @BindView(R.id.edit_desc)
    public EditText edit_desc;
    @BindView(R.id.edit_bylaws)
    public EditText edit_bylaws;

    /**
     * Starts empty; onClubFileClubResult swaps in the loaded ClubEntity, and that runtime type
     * later decides between update and save.
     */
    @NonNull
    public ClubInfo clubInfo = new ClubInfo();
    /**
     * Null when the launching intent has no "data" extra; the value is passed as it is to
     * loadClub.
     */
    @Nullable
    public Integer clubId;

    public UploadAdapter logoAdapter;
    public UploadAdapter pictureAdapter;
    /**
     * The picker always reports under request code 188, so this field records which grid opened
     * it: 1011 for the logo, 1012 for photos. onClubFilesResult reads it when the uploads return.
     */
    public int pendingRequestCode;

    @Nullable
    @Override
    public EditContract$Presenter createPresenter() {
        return new EditPresenterImpl(this);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_club_edit;
    }

    @Override
    public void bindListeners() {
        // Each watcher writes through getClubInfo() when the text changes, so once the loaded
        // entity has replaced clubInfo, edits go to that entity rather than to the discarded empty
        // object.
        editName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onContentChanged(@NonNull final String content) {
                getClubInfo().name = content;
            }
        });

        editPhone1.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onContentChanged(@NonNull final String content) {
                getClubInfo().principalPhone = content;
            }
        });

        editContact1.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onContentChanged(@NonNull final String content) {
                getClubInfo().principal = content;
            }
        });

        editPhone2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onContentChanged(@NonNull final String content) {
                getClubInfo().managerPhone = content;
            }
        });

        editContact2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onContentChanged(@NonNull final String content) {
                getClubInfo().manager = content;
            }
        });

        logoAdapter.setOnItemClickListener((adapter, holder, view) -> {
            switch (view.getId()) {
                case androidx.appcompat.R.id.add:
                    // The logo is a single image, so the picker allows exactly one selection.
                    openPictureSelector(1011, 1);
                    break;
                case R.id.delete:
                    // Clearing the adapter and nulling logo keep the grid and the submitted data
                    // in step, and cell 0 is redrawn to show the placeholder again.
                    logoAdapter.clear();
                    logoAdapter.notifyItemChanged(0);
                    getClubInfo().logo = null;
                    break;
            }
        });
        pictureAdapter.setOnItemClickListener((adapter, holder, view) -> {
            switch (view.getId()) {
                case androidx.appcompat.R.id.add:
                    // Only the free slots can be picked: with 3 photos already present, the limit
                    // is 5 - 3 = 2.
                    openPictureSelector(1012, 5 - pictureAdapter.getRealCount());
                    break;
                case R.id.delete:
                    // The adapter position is used directly as an index into getData(), so each
                    // photo cell must sit at the same index as its data entry.
                    final int position = holder.getAdapterPosition();
                    final int oldLength = pictureAdapter.getRealCount();
                    pictureAdapter.getData().remove(position);
                    pictureAdapter.notifyItemRemoved(position);
                    // A full grid of 5 had its add tile removed in onClubFilesResult, so after a
                    // deletion from a full grid the tile's return is reported at the last
                    // position; for example, deleting one of 5 photos is followed by one insertion
                    // at getItemCount() - 1.
                    if (oldLength >= 5) {
                        pictureAdapter.notifyItemInserted(pictureAdapter.getItemCount() - 1);
                    }
                    break;
            }
        });

        edit_autograph.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onContentChanged(@NonNull String content) {
                getClubInfo().setAutograph(content);
            }
        });
        edit_desc.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onContentChanged(@NonNull String content) {
                getClubInfo().desc = content;
            }
        });
        edit_bylaws.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onContentChanged(@NonNull String content) {
                getClubInfo().bylaws = content;
            }
        });
    }

    @Nullable
    @Override
    public String[] getRequiredPermissions() {
        return ConfigKeys.paramKeys;
    }

    @Override
    public void initView() {
        setTitle("\u4ff1\u4e50\u90e8\u8d44\u6599\u63d0\u4ea4");
        logoAdapter = new UploadAdapter(1, 1, 0, true);
        // The double-brace lists supply one placeholder label per slot: one for the logo grid here
        // and five for the photo grid below.
        logoAdapter.setItems(new ArrayList<String>() {
            {
                for (int i = 0; i < 1; i++) {
                    add(getString(R.string.upload_us_information));
                }
            }
        });
        grid_logo.setAdapter(logoAdapter);
        pictureAdapter = new UploadAdapter(1, 5, 0, true);
        pictureAdapter.setItems(new ArrayList<String>() {
            {
                for (int i = 0; i < 5; i++) {
                    add("\u4e0a\u4f20\u7167\u7247");
                }
            }
        });
        // The photo grid starts from the photos already in clubInfo, which at this point is the
        // empty ClubInfo; photos of a loaded club replace these in onClubFileClubResult.
        pictureAdapter.setData(getClubInfo().getPhotos());
        grid_pictures.setAdapter(pictureAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without the extra, clubId stays null; an extra that is present but is not an int reads
        // back as the default 0.
        if (intent.hasExtra("data"))
            clubId = intent.getIntExtra("data", 0);
        else {
            clubId = null;
        }
        setState(BaseView.State.DOING, R.string.loading);
        presenter.loadClub(clubId);
    }

    @Override
    public void onClubFileError(@Nullable Throwable e, @Nullable String message) {
        hideLoading();
        if (e == null) {
            // On success, screens listening on the CLUB tag are told to refresh before this one
            // closes; on failure only the loading state is removed and the form stays as it is.
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.CLUB);
            // The dialog cannot be cancelled, so its button, which finishes the activity, is the
            // only way out.
            new MyDialog(thisActivity())
                    .setMessage(getString(R.string.requires_audit))
                    .setSecondButtonRes(R.string.ok)
                    .setListener((dialog, which) -> {
                        dialog.dismiss();
                        thisActivity().finish();
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    @OnClick({R.id.tv_location, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                Intent intent = new Intent(thisActivity(), LocationActivity.class);
                intent.putExtra("details", true);
                // Request code 203 is matched in onActivityResult to read back the picked
                // location.
                ActivityUtils.startActivityForResult(thisActivity(), intent, 203);
                break;
            case R.id.btn_submit:
                // The name is checked before the address, and the first empty one stops submission
                // with a toast; the address is filled only by the location result or by a loaded
                // club, never typed in.
                if (StringUtils.isEmpty(getClubInfo().name)) {
                    showToast(com.pellalix.eju.R.string.hint_input_shop_name);
                    return;
                }
                if (StringUtils.isEmpty(getClubInfo().address)) {
                    showToast(com.pellalix.eju.R.string.hint_select_position);
                    return;
                }
                setState(BaseView.State.DOING, R.string.loading);
                // Photos are copied from the adapter into clubInfo just before sending, so the
                // submitted list matches the grid as it is at submit time, after any uploads and
                // deletions.
                getClubInfo().setPhotos(pictureAdapter.getData());
                // A club loaded in onClubFileClubResult is a ClubEntity and is updated; the
                // initial plain ClubInfo is saved as a new club.
                if (clubInfo instanceof ClubEntity) {
                    presenter.updateClub((ClubEntity) getClubInfo());
                } else {
                    presenter.saveClub(getClubInfo());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location result needs a non-null Intent that carries a LocationInfo; the address,
        // coordinates and city are copied into clubInfo and the address is shown.
        if (requestCode == 203 && resultCode == RESULT_OK && data != null) {
            final LocationInfo info = data.getParcelableExtra("data");
            if (info != null) {
                ClubInfo clubInfo = getClubInfo();
                clubInfo.address = info.getLocation();
                clubInfo.latitude = info.getLatitude();
                clubInfo.longitude = info.getLongitude();
                clubInfo.city = info.getCity();
                tvLocation.setText(clubInfo.address);
            }
        } else if (requestCode == 188 && resultCode == RESULT_OK) {
            // One branch serves both the logo and the photos; which grid receives the files is
            // decided later by pendingRequestCode.
            List<LocalMedia> pictures = PictureSelector.obtainMultipleResult(data);
            if (!CollectionUtils.isEmpty(pictures)) {
                setState(BaseView.State.DOING, R.string.file_uploading);
                List<String> files = new ArrayList<>(pictures.size());
                for (LocalMedia pic : pictures) {
                    // Paths are chosen in this order: the compressed file if one was produced,
                    // otherwise the cropped file, otherwise the original path.
                    String path = pic.isCompressed() ? pic.getCompressPath() : pic.isCut() ? pic.getCutPath() : pic.getPath();
                    files.add(path);
                }
                // All selected files go up as one batch, and their URLs come back through
                // onClubFilesResult.
                presenter.uploadPictures(files);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted and always asks for confirmation first.
        new MyDialog(thisActivity())
                .setMessageRes(R.string.is_exit)
                .setMessageGravity(Gravity.CENTER)
                .setFirstButtonRes(R.string.cancel)
                .setSecondButtonRes(R.string.exit)
                .setListener((dialog, which) -> {
                    dialog.dismiss();
                    // Only the second (exit) button closes the screen; Back itself never finishes
                    // directly.
                    if (which == R.id.negative) thisActivity().finish();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 打开图片选择器
     *
     * @param requestCode 回调码
     */
    public final void openPictureSelector(int requestCode, int limitSize) {
        // This is stored before launching because the result arrives under the fixed code 188 and
        // cannot tell the two grids apart by itself.
        pendingRequestCode = requestCode;
        PictureSelector.create(thisActivity())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .theme(R.style.ClubPictureSelectorStyle)
                .isWeChatStyle(false)// 是否使用微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isPageStrategy(true)// 是否开启分页策略
                .isMaxSelectEnabledMask(true)// 选择数到了最大阈值列表是否启用蒙层效果
                .maxSelectNum(limitSize)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择时点击确定按钮是否可以返回
                .isCameraRotateImage(true)//如果图片有旋转角度则对换宽高
                .selectionMode(limitSize > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .compressQuality(80)// 图片压缩后输出质量
                .synOrAsy(true)//同步or异步压缩
                .queryMaxFileSize(10)// 只查多少M以内的图片、视频、音频  单位M
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(null)// 是否传入已选图片
                .isPreviewEggs(true)// 预览图片时是否增强左右滑动图片体验
                .forResult(188);
    }

    @Override
    public void onClubFileClubResult(@Nullable Throwable e, @Nullable ClubEntity club) {
        hideLoading();
        if (e == null && club != null) {
            // Replacing clubInfo with the loaded entity is what later makes submit call updateClub
            // instead of saveClub.
            clubInfo = club;
            editName.setText(club.name);
            tvLocation.setText(club.address);
            editPhone1.setText(club.principalPhone);
            editContact1.setText(club.principal);
            editPhone2.setText(club.managerPhone);
            editContact2.setText(club.manager);
            // The logo cell is set only for a URL that is neither empty nor blank; otherwise the
            // upload placeholder stays.
            if (!StringUtils.isEmpty(club.logo) && !StringUtils.isBlank(club.logo)) {
                logoAdapter.setSingleItem(club.logo);
                logoAdapter.notifyItemChanged(0);
            }
            // The whole photo grid is refreshed, since the loaded count may differ from the
            // initial empty list.
            pictureAdapter.setData(club.getPhotos());
            pictureAdapter.notifyDataSetChanged();
            edit_autograph.setText(club.getAutograph());
            edit_desc.setText(club.desc);
            edit_bylaws.setText(club.bylaws);
        }
    }

    @Override
    public void onClubFilesResult(@Nullable Throwable e, @Nullable List<FileEntity> files) {
        hideLoading();
        // An error or an empty file list only hides the loading state; nothing is stored.
        if (e == null && !CollectionUtils.isEmpty(files)) {
            showToast(com.pellalix.eju.R.string.instructor_activity_show_message);
            if (pendingRequestCode == 1011) {
                // The logo takes only the first returned URL.
                clubInfo.logo = files.get(0).fileUrl;
                logoAdapter.setSingleItem(clubInfo.logo);
                logoAdapter.notifyItemChanged(0);
            } else if (pendingRequestCode == 1012) {
                // 记录添加前的数据size
                final int positionStart = pictureAdapter.getRealCount();
                List<String> list = new ArrayList<>(files.size());
                for (FileEntity entity : files) {
                    list.add(entity.fileUrl);
                }
                pictureAdapter.addAll2(list);
                // New photos are reported as inserted directly after the existing ones: with 3
                // photos and 2 uploads, positionStart is 3 and positions 3 and 4 are inserted.
                pictureAdapter.notifyItemRangeInserted(positionStart, list.size());
                // Reaching 5 photos removes the add tile, which sits at index realCount (5 in the
                // example above); the delete handler puts it back when a photo leaves a full grid.
                if (pictureAdapter.getRealCount() >= 5) {
                    pictureAdapter.notifyItemRemoved(pictureAdapter.getRealCount());
                }
            }
        }
    }

    @Override
    public void onClubFileMessage(@Nullable Throwable e, @Nullable String response) {
        // The same success handling as onClubFileError: a refresh notice, then a dialog that
        // cannot be cancelled and finishes the screen.
        hideLoading();
        if (e == null) {
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.CLUB);
            new MyDialog(thisActivity())
                    .setMessage(getString(R.string.requires_audit))
                    .setSecondButtonRes(R.string.ok)
                    .setListener((dialog, which) -> {
                        dialog.dismiss();
                        thisActivity().finish();
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * 获取俱乐部信息
     */
    @NonNull
    private ClubInfo getClubInfo() {
        return clubInfo;
    }

    @NonNull
    @Override
    public EditActivity thisActivity() {
        return this;
    }
}
