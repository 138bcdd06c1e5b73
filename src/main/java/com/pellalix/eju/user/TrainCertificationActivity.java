/*
 * Screen for filling in and submitting a training certification request. Text watchers and
 * checkbox listeners copy each input into the single certification object as the user edits. The
 * submit button checks that object field by field before handing it to the presenter. Photos are
 * picked with the picture selector, come back in onActivityResult and are uploaded by the
 * presenter, and the outcome arrives in onFileResult. pictureType is set when the selector opens
 * and tells that callback which photo slot to fill. Instructors are added or edited in
 * InstructorActivity under request codes 300 and 301, and instructorIndex remembers which row an
 * edit replaces.
 */
package com.pellalix.eju.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DecodeFormat;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.InstructorInfo;
import com.pellalix.eju.bean.TrainCertification;
import com.pellalix.eju.bean.TrainType;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.web.WebActivity;

import f.m.a.user.FileCallback;
import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.StringUtils;
import app.util.TextWatcherAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.regex.Pattern;

/**
 * FileCallback supplies onFileResult and onFileError, the two methods here that call hideLoading
 * and so close the busy state shown before an upload or a submit.
 */
public class TrainCertificationActivity extends BaseActivity<TrainCertificationContract$Presenter> implements FileCallback {
  @BindView(R.id.edit_organization) public EditText edit_organization;
  @BindView(R.id.edit_address) public EditText edit_address;
  @BindView(R.id.edit_principal) public EditText edit_principal;
  @BindView(R.id.edit_principal_phone) public EditText edit_principal_phone;

  @BindView(R.id.cbx_1) public CheckBox cbx_1;
  @BindView(R.id.cbx_2) public CheckBox cbx_2;
  @BindView(R.id.cbx_3) public CheckBox cbx_3;
  @BindView(R.id.cbx_4) public CheckBox cbx_4;
  @BindView(R.id.cbx_5) public CheckBox cbx_5;
  @BindView(R.id.cbx_6) public CheckBox cbx_6;
  @BindView(R.id.cbx_7) public CheckBox cbx_7;
  @BindView(R.id.cbx_8) public CheckBox cbx_8;
  @BindView(R.id.cbx_other) public CheckBox cbx_other;
  @BindView(R.id.edit_other) public EditText edit_other;

  @BindView(R.id.picture_area) public ImageView picture_area;
  @BindView(R.id.tips_area) public View tips_area;
  @BindView(R.id.btn_area_delete) public View btn_area_delete;
  @BindView(R.id.picture_certificate) public ImageView picture_certificate;
  @BindView(R.id.tips_certificate) public View tips_certificate;
  @BindView(R.id.btn_certificate_delete) public View btn_certificate_delete;

  @BindView(R.id.title_instructor) public TextView title_instructor;
  @BindView(R.id.btn_add_instructor) public View btn_add_instructor;
  @BindView(R.id.rl_instructor) public ViewGroup rl_instructor;
  @BindView(R.id.picture_instructor) public ImageView picture_instructor;
  @BindView(R.id.tips_instructor) public View tips_instructor;
  @BindView(R.id.list_view) public RecyclerView list_view;

  @BindView(R.id.cbx_agree) public CheckBox cbx_agree;

  /**
   * Form model for the whole screen: listeners write into it, submit validates it and passes it to
   * the presenter, and photo and instructor results update it. Being final, it lasts as long as
   * the activity.
   */
  @NonNull public final TrainCertification certification = new TrainCertification();
  /**
   * Created in initView. initListener and onClick dereference it, so initView must run before
   * either of them.
   */
  public InstructorAdapter instructorAdapter;
  // 0: training area picture, 1: certificate picture
  public int pictureType;

  @Override public void initData(@Nullable Bundle bundle) {
    // do nothing
  }

  @Override public void initView() {
    setTitle("安驾认证申请");
    instructorAdapter = new InstructorAdapter();
    // Hands the certification's instructor list to the adapter. Later, onActivityResult adds and
    // replaces rows through instructorAdapter.getData().
    instructorAdapter.setData(certification.instructors);
    list_view.setAdapter(instructorAdapter);
  }

  @Override public int layoutResId() {
    return R.layout.activity_train_certification;
  }

  @Override @NonNull public TrainCertificationActivity thisActivity() {
    return this;
  }

  @Override public void initListener() {
    // Each watcher mirrors one text box into the matching certification field on every change, so
    // submit reads the model and never has to read the views.
    edit_organization.addTextChangedListener(new TextWatcherAdapter() {
      @Override public void onTextChanged(@NonNull String s) {
        certification.organization = s;
      }
    });
    edit_address.addTextChangedListener(new TextWatcherAdapter() {
      @Override public void onTextChanged(@NonNull String s) {
        certification.address = s;
      }
    });
    edit_principal.addTextChangedListener(new TextWatcherAdapter() {
      @Override public void onTextChanged(@NonNull String s) {
        certification.principal = s;
      }
    });
    edit_principal_phone.addTextChangedListener(new TextWatcherAdapter() {
      @Override public void onTextChanged(@NonNull String s) {
        certification.principalPhone = s;
      }
    });

    // All eight training checkboxes share trainCheckListener. It is a field initialised when the
    // activity is constructed, so it is already non-null by the time this method runs.
    cbx_1.setOnCheckedChangeListener(trainCheckListener);
    cbx_2.setOnCheckedChangeListener(trainCheckListener);
    cbx_3.setOnCheckedChangeListener(trainCheckListener);
    cbx_4.setOnCheckedChangeListener(trainCheckListener);
    cbx_5.setOnCheckedChangeListener(trainCheckListener);
    cbx_6.setOnCheckedChangeListener(trainCheckListener);
    cbx_7.setOnCheckedChangeListener(trainCheckListener);
    cbx_8.setOnCheckedChangeListener(trainCheckListener);
    // The Other box shows or hides the free-text field and clears it on every toggle, so
    // unchecking and checking again starts with an empty entry. Submit asks for that text only
    // while checkedOther is true.
    cbx_other.setOnCheckedChangeListener((buttonView, isChecked) -> {
      certification.checkedOther = isChecked;
      if (certification.checkedOther) {
        edit_other.setVisibility(View.VISIBLE);
      } else {
        edit_other.setVisibility(View.GONE);
      }
      edit_other.setText(null);
    });
    edit_other.addTextChangedListener(new TextWatcherAdapter() {
      @Override public void onTextChanged(@NonNull String s) {
        certification.other = s;
      }
    });

    // The listener receives the clicked child view. The row's delete button removes that row, and
    // a click on any other view opens the row for editing.
    instructorAdapter.setOnItemClickListener((adapter, holder, view) -> {
      // The position is read from the holder at click time, so it reflects the row's current place
      // after earlier removals.
      int position = holder.getAdapterPosition();
      if (view.getId() == R.id.btn_delete) {
        instructorAdapter.getData().remove(position);
        instructorAdapter.notifyItemRemoved(position);
        // After a removal the section returns to its empty look: the summary row is hidden and the
        // add button and tip are shown.
        rl_instructor.setVisibility(View.GONE);
        btn_add_instructor.setVisibility(View.VISIBLE);
        tips_instructor.setVisibility(View.VISIBLE);
      } else {
        // instructorIndex is saved before launching so that the 301 result replaces this same row.
        // Nothing may change it until that result comes back.
        certification.instructorIndex = position;
        Intent intent = new Intent(thisActivity(), InstructorActivity.class);
        intent.putExtra("data", instructorAdapter.getItem(position));
        ActivityUtils.startActivityForResult(thisActivity(), intent, 301);
      }
    });

    // This only sets the flag. Submit refuses to send until it is true.
    cbx_agree.setOnCheckedChangeListener((buttonView, isChecked) -> certification.agree = isChecked);
  }

  @OnClick({R.id.picture_area, R.id.btn_area_delete, R.id.picture_certificate, R.id.btn_certificate_delete, R.id.btn_add_instructor, R.id.btn_delete_instructor, R.id.tv_agreement, R.id.btn_submit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.picture_area:
        openPictureSelector(0);
        break;
      case R.id.btn_area_delete:
        // INVISIBLE rather than GONE keeps the button's space in the layout. Clearing pictureArea
        // makes submit refuse again until a new photo is uploaded.
        btn_area_delete.setVisibility(View.INVISIBLE);
        picture_area.setImageDrawable(ContextCompat.getDrawable(thisActivity(), R.mipmap.img_area_placeholder));
        tips_area.setVisibility(View.VISIBLE);
        certification.pictureArea = null;
        break;
      case R.id.picture_certificate:
        openPictureSelector(1);
        break;
      case R.id.btn_certificate_delete:
        btn_certificate_delete.setVisibility(View.INVISIBLE);
        // The certificate slot resets to the same placeholder image that the area slot uses.
        picture_certificate.setImageDrawable(ContextCompat.getDrawable(thisActivity(), R.mipmap.img_area_placeholder));
        tips_certificate.setVisibility(View.VISIBLE);
        certification.pictureCertificate = null;
        break;

      case R.id.btn_add_instructor:
        // If the adapter yields no first instructor, a blank InstructorActivity opens under 300
        // and its result is appended. Otherwise the first instructor is opened for editing under
        // 301, with instructorIndex set to 0.
        InstructorInfo info = instructorAdapter.getItem(0);
        if (info == null) {
          ActivityUtils.startActivityForResult(thisActivity(), InstructorActivity.class, 300);
        } else {
          certification.instructorIndex = 0;
          Intent intent = new Intent(thisActivity(), InstructorActivity.class);
          intent.putExtra("data", info);
          ActivityUtils.startActivityForResult(thisActivity(), intent, 301);
        }
        break;
      case R.id.btn_delete_instructor:
        // Removes every instructor at once, unlike the per-row delete, and then shows the empty
        // state.
        instructorAdapter.clear();
        rl_instructor.setVisibility(View.GONE);
        btn_add_instructor.setVisibility(View.VISIBLE);
        tips_instructor.setVisibility(View.VISIBLE);
        break;

      case R.id.tv_agreement: {
        // Opens the agreement page in WebActivity, which receives the page address through the url
        // extra.
        Intent intent = new Intent(thisActivity(), WebActivity.class);
        intent.putExtra("url", "http://h5.example/clause/rule?id=2");
        ActivityUtils.startActivity(thisActivity(), intent);
        break;
      }
      // The checks run in screen order and stop at the first failure, so only that one message is
      // shown. Nothing is sent until every check passes.
      case R.id.btn_submit:
        // 请输入培训机构名称
        if (StringUtils.isEmpty(certification.organization)) {
          showTips("请输入培训机构名称");
          return;
        }
        // 请输入培训地址信息
        if (StringUtils.isEmpty(certification.address)) {
          showTips("请输入培训地址信息");
          return;
        }
        // 请输入负责人姓名
        if (StringUtils.isEmpty(certification.principal)) {
          showTips("请输入负责人姓名");
          return;
        }
        // 请输入负责人电话
        if (StringUtils.isEmpty(certification.principalPhone)) {
          showTips("请输入负责人电话");
          return;
        }
        // The phone must be a 1 followed by exactly ten digits, 11 characters in all. A 1 followed
        // by ten zeros passes; ten digits in total, or a leading 2, fails.
        if (!Pattern.matches("^1\\d{10}$", certification.principalPhone)) {
          showTipsRes(R.string.format_tips_phone);
          return;
        }
        // 请填写补充技能
        if (certification.checkedOther && StringUtils.isEmpty(certification.other)) {
          showTips("请填写补充技能");
          return;
        }
        // 请至少选择一项培训内容
        if (!certification.checkedOther && certification.train <= 0) {
          // This is reached only when Other is unchecked and the train value is zero or less. With
          // Other checked and its text filled in, no training checkbox is needed.
          showTips("请至少选择一项培训内容");
          return;
        }
        // 请上传培训场所内部照片
        if (StringUtils.isEmpty(certification.pictureArea)) {
          showTips("请上传培训场所内部照片");
          return;
        }
        // 请上传培训机构营业执照照片
        if (StringUtils.isEmpty(certification.pictureCertificate)) {
          showTips("请上传培训机构营业执照照片");
          return;
        }
        // 请添加教练资料
        if (CollectionUtils.isEmpty(certification.instructors)) {
          showTips("请添加教练资料");
          return;
        }

        if (!certification.agree) {
          showTips(String.format("请阅读并同意%s", getString(R.string.certification_service_agreement)));
          return;
        }

        // The busy state starts before the call. hideLoading in onFileResult or onFileError ends
        // it.
        showState(BaseView.State.DOING, R.string.certification_submitting);
        presenter.submitCertification(certification);
        break;
    }
  }

  /**
   * Maps each checkbox id to its TrainType and adds that type to the certification or removes it.
   * An id outside the eight leaves type null and is ignored. Submit treats a train value of zero
   * or less as nothing chosen.
   */
  public final CompoundButton.OnCheckedChangeListener trainCheckListener = (buttonView, isChecked) -> {
    TrainType type = null;
    switch (buttonView.getId()) {
      case R.id.cbx_1:
        type = TrainType.DRIVER;
        break;
      case R.id.cbx_2:
        type = TrainType.SKILL;
        break;
      case R.id.cbx_3:
        type = TrainType.PRIMARY;
        break;
      case R.id.cbx_4:
        type = TrainType.MIDDLE;
        break;
      case R.id.cbx_5:
        type = TrainType.HIGH;
        break;
      case R.id.cbx_6:
        type = TrainType.PROFESSIONAL;
        break;
      case R.id.cbx_7:
        type = TrainType.CROSS;
        break;
      case R.id.cbx_8:
        type = TrainType.SPECIAL;
        break;
    }
    if (type == null) {
      return;
    }
    if (isChecked) {
      certification.addTrain(type);
    } else {
      certification.deleteTrain(type);
    }
  };

  /**
   * pictureType is stored before the gallery opens because onFileResult uses it, not the request
   * code, to pick the slot for the uploaded URL. For example, openPictureSelector(1) followed by a
   * successful upload sets pictureCertificate.
   */
  public final void openPictureSelector(int type) {
    this.pictureType = type;
    // One image from the gallery or the camera, compressed and not cropped. The result comes back
    // to onActivityResult under request code 188.
    PictureSelector.create(thisActivity())
        .openGallery(PictureMimeType.ofImage())
        .imageEngine(GlideEngine.getInstance())
        .theme(R.style.Picture_Options_Style)
        .isWeChatStyle(false)
        .isUseCustomCamera(false)
        .isPageStrategy(true)
        .isMaxSelectEnabledMask(true)
        .maxSelectNum(1)
        .minSelectNum(1)
        .imageSpanCount(4)
        .isReturnEmpty(false)
        .isCameraRotateImage(true)
        .selectionMode(PictureConfig.SINGLE)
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
        .forResult(188);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 188) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        if (!CollectionUtils.isEmpty(result)) {
          // The busy state starts before uploadFile. onFileResult clears it whether the upload
          // succeeds or fails.
          showState(BaseView.State.DOING, R.string.mux_submitting);
          LocalMedia media = result.get(0);
          String path;
          // Prefers the compressed file, then a cropped one, and only then the original path.
          if (media.isCompressed()) {
            path = media.getCompressPath();
          } else if (media.isCut()) {
            path = media.getCutPath();
          } else {
            path = media.getPath();
          }

          presenter.uploadFile(path);
        }
      }
    } else if (requestCode == 300) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        InstructorInfo info = data.getParcelableExtra("data");
        if (info != null) {
          instructorAdapter.getData().add(info);
          // The new row is the last one, so its index is the count minus one: 0 when the list was
          // empty before.
          instructorAdapter.notifyItemInserted(instructorAdapter.getItemCount() - 1);
          tips_instructor.setVisibility(View.GONE);
          btn_add_instructor.setVisibility(View.GONE);
          rl_instructor.setVisibility(View.VISIBLE);
          // The instructor's photo value is appended to a fixed host to form the image address.
          // Integer.MIN_VALUE in override is Glide's marker for the original image size.
          GlideEngine.getInstance().displayImageWithOptions(thisActivity(), "https://app.example" + info.photo, picture_instructor,
              RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                  .placeholder(R.mipmap.img_instructor_placeholder).error(R.mipmap.img_instructor_placeholder));
        }
      }
    } else if (requestCode == 301) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        InstructorInfo info = data.getParcelableExtra("data");
        if (info != null) {
          // Replaces the row recorded in instructorIndex before launching. The summary picture is
          // then redrawn from the edited instructor's photo.
          instructorAdapter.getData().set(certification.instructorIndex, info);
          instructorAdapter.notifyItemChanged(certification.instructorIndex);
          GlideEngine.getInstance().displayImageWithOptions(thisActivity(), "https://app.example" + info.photo, picture_instructor,
              RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                  .placeholder(R.mipmap.img_instructor_placeholder).error(R.mipmap.img_instructor_placeholder));
        }
      }
    }
  }

  @Override public void onBackPressed() {
    // Back always asks first. The dialog cannot be cancelled, and only the first button
    // (MyDialog's R.id.positive) closes the activity.
    new MyDialog(thisActivity())
        .setMessage("退出此次安驾认证申请？")
        .setMessageGravity(Gravity.CENTER)
        .setFirstButtonRes(R.string.common_confirm)
        .setSecondButtonRes(R.string.common_cancel)
        .setListener((dialog, id) -> {
          // The dialog is dismissed for either button before the choice is checked.
          dialog.dismiss();
          if (id == R.id.positive) {
            thisActivity().finish();
          }
        })
        .setCancelable(false)
        .show();
  }

  @Override public void onFileResult(@Nullable Throwable t, @Nullable FileEntity entity) {
    // The loading state ends on every outcome. An error or a missing entity returns without a
    // message and leaves the slot unchanged.
    hideLoading();
    if (t != null || entity == null) {
      return;
    }
    showTipsRes(R.string.mux_submit_success);
    // pictureType chooses the slot: 0 fills the area photo and 1 the certificate. The stored value
    // is the entity's fileUrl, and submit later checks it for emptiness.
    switch (pictureType) {
      case 0:
        certification.pictureArea = entity.fileUrl;
        tips_area.setVisibility(View.GONE);
        GlideEngine.getInstance().displayImage(thisActivity(), certification.pictureArea, picture_area);
        btn_area_delete.setVisibility(View.VISIBLE);
        break;
      case 1:
        certification.pictureCertificate = entity.fileUrl;
        tips_certificate.setVisibility(View.GONE);
        GlideEngine.getInstance().displayImage(thisActivity(), certification.pictureCertificate, picture_certificate);
        btn_certificate_delete.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override public void onFileError(@Nullable Throwable t, @Nullable Object result) {
    // With no throwable, this is treated as a finished submission: it shows success, returns
    // RESULT_OK to the caller and closes. With a throwable, only the loading state is cleared.
    hideLoading();
    if (t == null) {
      showTipsRes(R.string.certification_submit_success);
      setResult(Activity.RESULT_OK);
      thisActivity().finish();
    }
  }

  @Nullable @Override public TrainCertificationContract$Presenter createPresenter() {
    // The presenter is bound to this activity as its view, and the submit and upload calls go
    // through it.
    return new TrainCertificationPresenterImpl(thisActivity());
  }
}
