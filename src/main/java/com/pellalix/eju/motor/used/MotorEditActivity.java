/*
 * Form for publishing or editing a used car, with every input written straight into motorInfo as
 * it changes. Text watchers, checkboxes, pick dialogs and the results of BrandActivity (202),
 * LocationActivity (203) and the picture selector (1101 cover, 1102 pictures, 1103 video) fill its
 * fields; picked media goes up through the presenter and comes back as URLs in onFiles. In edit
 * mode initData asks for the car, and onMotor swaps the loaded MotorEntity in as motorInfo before
 * filling the views. Submit checks the required fields in order, then updates or creates, and
 * onMotorCreated closes the screen on success.
 */
package com.pellalix.eju.motor.used;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.lib.app.util.DateTimeType;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.UploadAdapter;
import com.pellalix.eju.bean.BikeTag;
import com.pellalix.eju.bean.BikeType;
import com.pellalix.eju.bean.Gifts;
import com.pellalix.eju.bean.LocationInfo;
import com.pellalix.eju.bean.MotorInfo;
import com.pellalix.eju.bean.Standard;
import com.pellalix.eju.contract.MotorEditContract$Presenter;
import com.pellalix.eju.dialog.AlertDialog;
import com.pellalix.eju.dialog.SelectDialog;
import com.pellalix.eju.dialog.SelectModelDialog;
import com.pellalix.eju.dialog.TimePickerDialog;
import com.pellalix.eju.dialog.UploadCoverDialog;
import com.pellalix.eju.dialog.UploadPicturesDialog;
import com.pellalix.eju.dialog.UploadVideoDialog;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.map.LocationActivity;
import com.pellalix.eju.motor.BrandActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;

import app.callback.FileCallback;
import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.DateUtils;
import app.util.StringUtils;
import app.util.TextWatcherAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 发布/编辑二手车: opened by MotorSellActivity with 300 (new) or 301 and "Id" (edit); answers RESULT_OK
 * once the car is saved.
 */
public class MotorEditActivity extends BaseActivity<MotorEditContract$Presenter> implements FileCallback {

    public TextView tvBrand;
    public EditText editModel;
    public EditText editPrice;
    public TextView tipsPrice;
    public TextView tipsTransfer;
    public TextView tvDate;
    public EditText editMileage;
    public TextView tvType;
    public EditText editEmissions;
    public EditText editTransfer;
    public TextView tvGifts;
    public TextView tvStandard;
    public TextView tvLocation;
    public LinearLayout llContact;
    public EditText editContact;
    public LinearLayout llTag;
    public CheckBox cbxBest;
    public CheckBox cbxNew;
    public RecyclerView mGridCover;
    public RecyclerView mGridPictures;
    public RecyclerView mGridVideo;
    public EditText editDesc;
    public TextView tvLength;

    /**
     * A MotorEntity once an edited car has loaded (saved through updateMotor), else a new MotorInfo.
     */
    @NonNull
    public MotorInfo motorInfo = new MotorInfo();
    /**
     * Zero, the default when there is no "Id" extra, means a new car; any positive id switches the
     * title and makes initData load that car.
     */
    public int motorId;
    /**
     * Each grid shows uploaded file URLs; the listeners and onFiles keep motorInfo.cover, pictures
     * and video matching what the grids hold.
     */
    public UploadAdapter coverAdapter;
    public UploadAdapter pictureAdapter;
    public UploadAdapter videoAdapter;

    @Override
    public int layoutResId() {
        return R.layout.activity_motor_edit;
    }

    @Override
    public void readIntent(@Nullable Bundle savedInstanceState) {
        motorId = getIntent().getIntExtra("Id", 0);
    }

    @Override
    public void initView() {
        coverAdapter = new UploadAdapter(1, 1, 3, false);
        pictureAdapter = new UploadAdapter(1, 9, 3, false);
        videoAdapter = new UploadAdapter(1, 1, 3, false);
        mGridCover.setAdapter(coverAdapter);
        mGridPictures.setAdapter(pictureAdapter);
        mGridVideo.setAdapter(videoAdapter);
        // The filter caps the description at 200 characters, and the counter starts at 0 of 200
        // until the description watcher updates it.
        editDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        tvLength.setText(getString(R.string.input_length_2d, 0, 200));
        // A shop tags its cars; a private seller leaves a contact name instead.
        boolean store = UserHelper.getInstance().getUser().isStore();
        llTag.setVisibility(store ? View.VISIBLE : View.GONE);
        llContact.setVisibility(store ? View.GONE : View.VISIBLE);
        // Paints the negotiable and transfer tips from the fresh MotorInfo's flags; onMotor calls
        // it again after a loaded car replaces them.
        showFlags();
    }

    @Override
    public void initListener() {
        // Each watcher writes into whichever object motorInfo holds at the time, so after onMotor
        // swaps in the loaded car, edits land in that car.
        editModel.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                motorInfo.model = text;
            }
        });
        editPrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                // Text that does not parse, such as an empty box, gives 0, which submit then
                // rejects as no price.
                motorInfo.price = toDouble(text);
            }
        });
        editMileage.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                motorInfo.mileage = toDouble(text);
            }
        });
        editEmissions.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                // Parsed as a double and truncated, so "2.7" stores 2 and "abc" stores 0.
                motorInfo.displacement = (int) toDouble(text);
            }
        });
        editTransfer.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                motorInfo.transferCount = (int) toDouble(text);
            }
        });
        editContact.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                motorInfo.seller = text;
            }
        });
        editDesc.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                motorInfo.remark = text;
                tvLength.setText(getString(R.string.input_length_2d, text.length(), 200));
            }
        });
        // The two tags exclude each other. Checking Best unchecks New, whose listener then sees
        // Best already checked and writes BEST; this listener then writes BEST again. Unchecking
        // the only checked box leaves tag 0.
        cbxBest.setOnCheckedChangeListener((button, checked) -> {
            if (checked) cbxNew.setChecked(false);
            motorInfo.tag = checked ? BikeTag.BEST.tag : (cbxNew.isChecked() ? BikeTag.NEW.tag : 0);
        });
        cbxNew.setOnCheckedChangeListener((button, checked) -> {
            if (checked) cbxBest.setChecked(false);
            motorInfo.tag = checked ? BikeTag.NEW.tag : (cbxBest.isChecked() ? BikeTag.BEST.tag : 0);
        });
        coverAdapter.setOnItemClickListener((adapter, holder, view) -> {
            if (view.getId() == R.id.add) {
                showGuide(new UploadCoverDialog(thisActivity()), PictureMimeType.ofImage(), 1, 1101);
            } else if (view.getId() == R.id.delete) {
                // Clearing cover makes submit refuse until a new cover is uploaded.
                motorInfo.cover = null;
                coverAdapter.removeItem(holder.getAdapterPosition());
            }
        });
        pictureAdapter.setOnItemClickListener((adapter, holder, view) -> {
            if (view.getId() == R.id.add) {
                // The picker is limited to the slots left: maxCount minus the pictures already in
                // the grid.
                showGuide(new UploadPicturesDialog(thisActivity()), PictureMimeType.ofImage(),
                        pictureAdapter.maxCount - pictureAdapter.getRealCount(), 1102);
            } else if (view.getId() == R.id.delete) {
                pictureAdapter.removeItem(holder.getAdapterPosition());
                // Rebuilds the comma list from what remains, so deleting the last picture leaves
                // pictures null.
                motorInfo.pictures = join(pictureAdapter.getData());
            }
        });
        videoAdapter.setOnItemClickListener((adapter, holder, view) -> {
            if (view.getId() == R.id.add) {
                showGuide(new UploadVideoDialog(thisActivity()), PictureMimeType.ofVideo(), 1, 1103);
            } else if (view.getId() == R.id.delete) {
                // hadVideo is cleared together with the URL; onMotor only shows a video when both
                // are set.
                motorInfo.video = null;
                motorInfo.hadVideo = false;
                videoAdapter.removeItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(motorId > 0 ? R.string.motor_edit_title : R.string.motor_publish_title);
        // The presenter answers in onMotor; a new car needs no load.
        if (motorId > 0 && presenter != null) {
            setState(BaseView.State.DOING, R.string.loading);
            presenter.loadMotor(motorId);
        }
    }

    @Nullable
    @Override
    public MotorEditContract$Presenter createPresenter() {
        return new MotorEditPresenterImpl(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_brand:
                ActivityUtils.startActivityForResult(thisActivity(), BrandActivity.class, 202);
                break;
            case R.id.tips_price:
                // Each tip toggles its flag and repaints both tips through showFlags.
                motorInfo.negotiable = !motorInfo.negotiable;
                showFlags();
                break;
            case R.id.tips_transfer:
                motorInfo.includeTransfer = !motorInfo.includeTransfer;
                showFlags();
                break;
            case R.id.tv_date:
                // 上牌时间: from 30 years back up to today.
                Calendar first = DateUtils.getCalendar();
                first.add(Calendar.YEAR, -30);
                // Year, month and day columns get their unit labels while the last three labels
                // stay empty. The picked date goes through setLicenseDate and the view shows
                // getLicenseDate's text, so what is displayed is the stored form.
                new TimePickerDialog(thisActivity())
                        .setupPicker(DateTimeType.YEAR_MONTH_DAY.getType(), new String[]{"年", "月", "日", "", "", ""}, true)
                        .setOnTimeSelectListener((dialog, date, v) -> {
                            dialog.dismiss();
                            motorInfo.setLicenseDate(date);
                            tvDate.setText(motorInfo.getLicenseDate());
                        })
                        .setRange(first, DateUtils.getCalendar())
                        .showAt(null);
                break;
            case R.id.tv_type:
                SelectModelDialog modelDialog = new SelectModelDialog(thisActivity());
                modelDialog.setListener((dialog, position) -> {
                    dialog.dismiss();
                    // The position indexes BikeType.values(), so the dialog's rows must follow the
                    // enum's order.
                    BikeType type = BikeType.values()[position];
                    motorInfo.type = type.type;
                    tvType.setText(type.name(thisActivity()));
                }).getDialog();
                // BikeType.valueOf maps the stored type back to the entry to preselect.
                modelDialog.setSelectedModel(BikeType.valueOf(motorInfo.type));
                break;
            case R.id.tv_gifts:
                // The list is Gifts.values() in order, so the tapped position picks the same entry
                // for both the stored type and the label.
                new SelectDialog<Gifts>(thisActivity()).setListener((dialog, position) -> {
                    dialog.dismiss();
                    motorInfo.gifts = Gifts.values()[position].type;
                    tvGifts.setText(Gifts.values()[position].name(thisActivity()));
                }).setItems(Arrays.asList(Gifts.values()));
                break;
            case R.id.tv_standard:
                // Same position-to-enum mapping as the gifts dialog, over Standard.values().
                new SelectDialog<Standard>(thisActivity()).setListener((dialog, position) -> {
                    dialog.dismiss();
                    motorInfo.standard = Standard.values()[position].standard;
                    tvStandard.setText(Standard.values()[position].name(thisActivity()));
                }).setItems(Arrays.asList(Standard.values()));
                break;
            case R.id.tv_location:
                Intent intent = new Intent(thisActivity(), LocationActivity.class);
                // The "details" flag goes to LocationActivity with the request; its answer arrives
                // as request 203.
                intent.putExtra("details", true);
                ActivityUtils.startActivityForResult(thisActivity(), intent, 203);
                break;
            case R.id.btn_submit:
                // The first missing field gets a toast and nothing is sent.
                if (StringUtils.isEmpty(motorInfo.brandName)) {
                    showToast(R.string.motor_edit_no_brand);
                } else if (StringUtils.isEmpty(motorInfo.model)) {
                    showToast(R.string.motor_edit_no_model);
                } else if (motorInfo.price <= 0) {
                    showToast(R.string.motor_edit_no_price);
                } else if (StringUtils.isEmpty(motorInfo.licenseDate)) {
                    showToast(R.string.motor_edit_no_date);
                } else if (StringUtils.isEmpty(motorInfo.location)) {
                    showToast(R.string.motor_edit_no_location);
                } else if (StringUtils.isEmpty(motorInfo.cover)) {
                    showToast(R.string.motor_edit_no_cover);
                } else if (presenter != null) {
                    setState(BaseView.State.DOING, R.string.request_please_wait);
                    // A loaded car is a MotorEntity and goes to updateMotor. A new MotorInfo gets
                    // the current user id only now, at submit, and then goes to createMotor. Both
                    // answer in onMotorCreated.
                    if (motorInfo instanceof MotorEntity) {
                        presenter.updateMotor((MotorEntity) motorInfo);
                    } else {
                        motorInfo.userId = UserHelper.getInstance().getUser().getUserId();
                        presenter.createMotor(motorInfo);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data changes nothing, for every request code.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case 202:
                // BrandActivity returns the brand as the "data" extra; only its name is kept, in
                // motorInfo.brandName, which submit requires.
                BrandEntity brand = data.getParcelableExtra("data");
                if (brand != null) {
                    motorInfo.brandName = brand.name;
                    tvBrand.setText(brand.name);
                }
                break;
            case 203:
                LocationInfo location = data.getParcelableExtra("data");
                if (location != null) {
                    // All five location fields are copied from the one result, and the address
                    // text is what submit checks.
                    motorInfo.location = location.getLocation();
                    motorInfo.latitude = location.getLatitude();
                    motorInfo.longitude = location.getLongitude();
                    motorInfo.province = location.getProvince();
                    motorInfo.city = location.getCity();
                    tvLocation.setText(motorInfo.location);
                }
                break;
            case 1101:
            case 1102:
            case 1103:
                List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                if (presenter != null && !CollectionUtils.isEmpty(media)) {
                    // The request code travels with the upload and comes back as onFiles' number,
                    // which picks the slot the URLs go into.
                    setState(BaseView.State.DOING, R.string.instructor_activity_show_state);
                    List<String> paths = new ArrayList<>(media.size());
                    for (LocalMedia item : media) {
                        // The compressed file is sent when the selector made one, otherwise the
                        // original path.
                        paths.add(item.isCompressed() ? item.getCompressPath() : item.getPath());
                    }
                    // Pictures carry the watermark; the video goes up as it is.
                    presenter.saveMotorImages(requestCode, paths, requestCode != 1103);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFiles(int number, @Nullable Throwable e, @Nullable List<FileEntity> files) {
        // The uploading state set in onActivityResult ends here whether or not the upload worked;
        // on an error or no files nothing changes.
        resetState();
        if (e != null || CollectionUtils.isEmpty(files)) return;
        switch (number) {
            case 1101:
                // Only the first file becomes the cover.
                motorInfo.cover = files.get(0).fileUrl;
                coverAdapter.addItem(motorInfo.cover);
                break;
            case 1102:
                // Files beyond maxCount are dropped one by one: with one slot left and three files
                // back, only the first is added.
                for (FileEntity file : files) {
                    if (pictureAdapter.getRealCount() < pictureAdapter.maxCount) {
                        pictureAdapter.addItem(file.fileUrl);
                    }
                }
                // pictures is rebuilt from the whole grid, not appended, so it matches the grid
                // after each upload.
                motorInfo.pictures = join(pictureAdapter.getData());
                break;
            case 1103:
                motorInfo.video = files.get(0).fileUrl;
                // Setting hadVideo with the URL is what lets onMotor show the video again after a
                // reload.
                motorInfo.hadVideo = true;
                videoAdapter.addItem(motorInfo.video);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMotor(@Nullable Throwable e, @Nullable MotorEntity motor) {
        resetState();
        // On an error or no car, the form keeps its blank MotorInfo.
        if (e != null || motor == null) return;
        // The watchers fired by setText below write into the loaded car.
        motorInfo = motor;
        tvBrand.setText(motor.brandName);
        editModel.setText(motor.model);
        // Double.toString shows 12000 as "12000.0", which the price watcher parses back to the
        // same value.
        editPrice.setText(Double.toString(motor.price));
        tvDate.setText(motor.getLicenseDate());
        editMileage.setText(Double.toString(motor.mileage));
        BikeType type = BikeType.valueOf(motor.type);
        tvType.setText(type != null ? type.name(this) : null);
        editEmissions.setText(String.valueOf(motor.displacement));
        editTransfer.setText(String.valueOf(motor.transferCount));
        tvGifts.setText(Gifts.valueOf(motor.gifts).name(this));
        tvStandard.setText(Standard.valueOf(motor.standard).name(this));
        tvLocation.setText(motor.location);
        editContact.setText(motor.seller);
        // The tag is saved first because the checkbox listeners rewrite motor.tag as the boxes are
        // set. It is written back afterwards so the stored value wins over whatever they left.
        int tag = motor.tag;
        cbxBest.setChecked(tag == BikeTag.BEST.tag);
        cbxNew.setChecked(tag == BikeTag.NEW.tag);
        motor.tag = tag;
        editDesc.setText(motor.remark);
        if (!StringUtils.isEmpty(motor.cover)) coverAdapter.addItem(motor.cover);
        if (!StringUtils.isEmpty(motor.pictures)) {
            // Wrapped in an ArrayList because Arrays.asList is fixed-size and removeItem must be
            // able to drop entries; "a,b" gives two pictures.
            pictureAdapter.setData(new ArrayList<>(Arrays.asList(motor.pictures.split(","))));
            pictureAdapter.notifyDataSetChanged();
        }
        if (motor.hadVideo && !StringUtils.isEmpty(motor.video)) videoAdapter.addItem(motor.video);
        // Repaints the tips from the loaded car's negotiable and transfer flags.
        showFlags();
    }

    @Override
    public void onMotorUpdated(@Nullable Throwable e, @Nullable String text) {
        // An update ends the same way as a create.
        onMotorCreated(e, text);
    }

    /**
     * Answer of Car/Insert (and, through onMotorUpdated, of Car/Update): a saved car closes the screen.
     */
    @Override
    public void onMotorCreated(@Nullable Throwable e, @Nullable String text) {
        // On an error the state is reset and the screen stays open for another try; nothing else
        // is shown here.
        resetState();
        if (e == null) {
            showToast(R.string.motor_edit_saved);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Each tip is selected when its flag is set, and its text switches between the two matching
     * strings.
     */
    public final void showFlags() {
        tipsPrice.setSelected(motorInfo.negotiable);
        tipsPrice.setText(motorInfo.negotiable ? R.string.filter_price_negotiable : R.string.filter_price_dis_negotiable);
        tipsTransfer.setSelected(motorInfo.includeTransfer);
        tipsTransfer.setText(motorInfo.includeTransfer ? R.string.motor_edit_transfer_free : R.string.motor_edit_transfer_not);
    }

    /**
     * Shows the shooting guide; its button opens the picker for the given request.
     */
    public final void showGuide(@NonNull AlertDialog guide, int mimeType, int maxCount, int requestCode) {
        // The picker opens only from the guide's button. It offers the camera and compresses
        // picks, and it allows several only when maxCount is above 1; the result comes back to
        // onActivityResult under requestCode.
        guide.setListener((dialog, which) -> {
            dialog.dismiss();
            PictureSelector.create(thisActivity())
                    .openGallery(mimeType)
                    .imageEngine(GlideEngine.getInstance())
                    .maxSelectNum(maxCount)
                    .selectionMode(maxCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                    .isCamera(true)
                    .isCompress(true)
                    .forResult(requestCode);
        });
        guide.show();
    }

    /**
     * Joins the non-null URLs with commas, e.g. ["a", null, "b"] gives "a,b"; an empty or all-null
     * list gives null rather than an empty string, so a cleared grid clears the field.
     */
    @Nullable
    public static String join(@NonNull List<String> urls) {
        StringBuilder builder = new StringBuilder();
        for (String url : urls) {
            if (url != null) builder.append(builder.length() > 0 ? "," : "").append(url);
        }
        return builder.length() > 0 ? builder.toString() : null;
    }

    /**
     * Trims before parsing, so " 3.5 " gives 3.5; empty or non-numeric text gives 0 instead of
     * throwing.
     */
    public static double toDouble(@NonNull String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
