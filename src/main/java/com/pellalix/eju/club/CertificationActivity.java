/*
 * Shows the association certification agreement screen and routes the user by the club's audit
 * status. The apply button's enabled state follows the agreement checkbox, the clause view opens a
 * web page, and initData asks the presenter for the club with a null argument. Only
 * onClubFileClubResult acts on results; the other three ClubFileCallback methods are empty.
 */
package com.pellalix.eju.club;

import com.pellalix.eju.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.bean.AuditStatus;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.web.WebActivity;

import app.util.ActivityUtils;
import f.m.a.club.ClubFileCallback;

import java.util.List;

/**
 * 认证协会
 */

public class CertificationActivity extends BaseActivity<EditContract$Presenter>
        implements ClubFileCallback {

    @BindView(R.id.btn_apply)
    public Button btn_apply;      // 申请创建协会


    @BindView(R.id.cbx_agree)
    public CheckBox cbx_agree;          // 同意相关协议


    @Override
    public int layoutResId() {
        return R.layout.activity_club_certification;
    }

    @NonNull
    @Override
    public CertificationActivity thisActivity() {
        return this;
    }

    @OnClick({R.id.btn_apply, R.id.id_vipcenter_activity_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                // The checkbox is checked again here, so a tap that reaches this branch without
                // agreement shows a prompt naming the agreement instead of opening EditActivity;
                // finish() removes this screen so back does not return to it.
                if (cbx_agree.isChecked()) {
                    ActivityUtils.startActivity(thisActivity(), EditActivity.class);
                    thisActivity().finish();
                } else {
                    showMessage(String.format("请阅读并同意%s", getString(R.string.certification_activity_show_message)));
                }
                break;
            case R.id.id_vipcenter_activity_3:
                Intent intent = new Intent(thisActivity(), WebActivity.class);
                // The page address travels to WebActivity under the url extra.
                intent.putExtra("url", "http://club.example/clause/rule?id=8");
                ActivityUtils.startActivity(thisActivity(), intent);
                break;
        }
    }

    @Override
    public void initView() {
        setTitle(R.string.certification_activity_set_title);
    }

    @Override
    public void initListener() {
        // Keeps the apply button enabled only while the box is ticked; the button's state before
        // the first toggle comes from the layout.
        cbx_agree.setOnCheckedChangeListener((buttonView, isChecked)
                -> btn_apply.setEnabled(isChecked));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showState(BaseView.State.DOING, R.string.loading);
        // The busy state shown here is cleared by dismissLoading at the start of
        // onClubFileClubResult, whatever the result.
        mPresenter.loadClub(null);
    }

    @Nullable
    @Override
    public EditContract$Presenter createPresenter() {
        return new EditPresenterImpl(thisActivity());
    }

    @Override
    public void onClubFileClubResult(@Nullable Throwable throwable, @Nullable ClubEntity clubEntity) {
        dismissLoading();
        if (throwable == null) {
            if (clubEntity != null) {
                // An approved club that the current user is not yet linked to is stored on the
                // user through setClubId and updateUser, then the screen closes; under review, a
                // dialog that cannot be cancelled explains this and closes the screen when
                // acknowledged; any other status, an error or a null club leaves the screen open
                // for applying.
                AuditStatus auditStatus = AuditStatus.valueOf(clubEntity.status);
                UserInfo userInfo = UserHelper.getInstance().getUser();

                //审核通过，但是自己并不是俱乐部
                if (!userInfo.isClub() && auditStatus == AuditStatus.APPROVED) {
                    userInfo.setClubId(clubEntity.id);
                    UserHelper.getInstance().updateUser(userInfo);
                    thisActivity().finish();
                } else if (auditStatus == AuditStatus.REVIEWING) {
                    new MyDialog(thisActivity())
                            .setMessage(getString(R.string.certification_activity_set_message))
                            .setSecondButtonRes(R.string.i_got_it)
                            .setListener((dialog, which) -> {
                                dialog.dismiss();
                                thisActivity().finish();
                            })
                            .setCancelable(false)
                            .show();
                }
            }
        }
    }

    @Override
    public void onClubFileMessage(@Nullable Throwable throwable, @Nullable String message) {

    }

    @Override
    public void onClubFilesResult(@Nullable Throwable throwable, @Nullable List<FileEntity> fileEntities) {

    }

    @Override
    public void onClubFileError(@Nullable Throwable throwable, @Nullable String message) {

    }
}
