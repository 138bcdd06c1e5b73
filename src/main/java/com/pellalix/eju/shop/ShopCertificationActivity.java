/*
 * Shows the store certification terms, enables the apply button only while the agreement box is
 * checked, and opens the store edit screen on apply. For a logged-in user who is not yet a store,
 * it first loads that user's shop. An approved shop makes the user a store and closes the screen.
 * A shop under review shows a blocking notice and then closes the screen.
 */
package com.pellalix.eju.shop;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.AuditStatus;
import com.pellalix.eju.contract.ShopEditContract$Presenter;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;

import app.util.ActivityUtils;
import app.callback.ShopFileCallback;

import java.util.List;

public class ShopCertificationActivity extends BaseActivity<ShopEditContract$Presenter> implements ShopFileCallback {
    @BindView(R.id.cbx_agree)
    public CheckBox cbxAgree;
    @BindView(R.id.btn_apply)
    public Button btnApply;

    @Override
    public void initView() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.shop_apply_certification);

        // Skipped when there is no presenter, no logged-in user, or the user is already a store;
        // the screen then only shows the terms.
        if (presenter != null && UserHelper.getInstance().isLoggedIn() && !UserHelper.getInstance().getUser().isStore()) {
            showState(BaseView.State.DOING, R.string.common_tip_loading);
            presenter.loadMyShop();
        }
    }

    @Nullable
    @Override
    public ShopEditContract$Presenter createPresenter() {
        return new ShopEditPresenterImpl(this);
    }

    @Override
    public void initEvent() {
        cbxAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the apply button's enabled state in step with the checkbox.
                btnApply.setEnabled(isChecked);
            }
        });
    }

    @Override
    public void onMyShop(@Nullable Throwable t, @Nullable ShopEntity shop) {
        // Loading is hidden first, so it clears even on error or when no shop comes back.
        hideLoading();
        if (t == null && shop != null) {
            AuditStatus status = AuditStatus.valueOf(shop.status);
            UserInfo user = UserHelper.getInstance().getUser();
            // For an approved shop, the shop id is written into the user and saved through
            // UserHelper before the screen finishes.
            if (!user.isStore() && status == AuditStatus.APPROVED) {
                user.setStoreId(shop.id);
                UserHelper.getInstance().updateUser(user);

                thisActivity().finish();
            } else if (status == AuditStatus.REVIEWING) {
                // The dialog cannot be cancelled, so the only way out is its button, which also
                // finishes this screen.
                new MyDialog(thisActivity())
                        .setMessage(getString(R.string.shop_no_agree_end_certification_warn))
                        .setSecondButtonRes(R.string.common_i_see)
                        .setListener((dialogInterface, position) -> {
                            dialogInterface.dismiss();
                            thisActivity().finish();
                        })
                        .setCancelable(false)
                        .show();
            }
        }
    }

    @Override
    public void onFiles(int flag, @Nullable Throwable t, @Nullable List<FileEntity> files) {

    }

    @Override
    public void onShopUpdated(@Nullable Throwable t, @Nullable String text) {

    }

    @Override
    public void onShopCreated(@Nullable Throwable t, @Nullable String text) {

    }

    @Override
    public int layoutResId() {
        return R.layout.activity_shop_certification;
    }

    @OnClick({R.id.btn_apply})
    public void onClick() {
        // Finishing after starting the edit screen removes this screen from the back stack.
        ActivityUtils.startActivity(thisActivity(), ShopEditActivity.class);
        thisActivity().finish();
    }
}
