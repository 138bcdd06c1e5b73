/*
 * Redeems a gift through a code and receiver form whose answers arrive through the
 * AddressGiftCallback methods. initData starts the gift and address lookups; their callbacks fill
 * fields only on success and ignore failures silently. receive validates the form, shows a
 * progress dialog and sends a ReceiveInfo through the presenter; onGiftsError then hides the
 * dialog and, on success, toasts and closes the screen.
 */
package com.pellalix.eju.apply;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.Address;
import com.pellalix.eju.bean.GiftsInfo;
import com.pellalix.eju.bean.ReceiveAddress;
import com.pellalix.eju.bean.ReceiveInfo;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;

import app.util.StringUtils;
import f.m.a.gift.AddressGiftCallback;

import java.util.regex.Pattern;

/**
 * 礼品兑换: the gift of the "id" extra (when given) prefills the code; the default address prefills
 * the receiver. Receiving posts the code, receiver and the user's invite code.
 */
public class GiftsActivity extends BaseActivity<GiftsPresenterImpl> implements AddressGiftCallback {

    public ImageView image_gift;
    public TextView tv_gift_name;
    public TextView tv_gift_desc;
    public EditText edit_code;
    public EditText edit_name;
    public EditText edit_phone;
    public EditText edit_address;

    @Override
    public int layoutResId() {
        return R.layout.activity_gifts;
    }

    @Nullable
    @Override
    public GiftsPresenterImpl createPresenter() {
        return new GiftsPresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitle(R.string.popular_module_gifts);
        image_gift = findViewById(R.id.image_gift);
        tv_gift_name = findViewById(R.id.tv_gift_name);
        tv_gift_desc = findViewById(R.id.tv_gift_desc);
        edit_code = findViewById(R.id.edit_code);
        edit_name = findViewById(R.id.edit_name);
        edit_phone = findViewById(R.id.edit_phone);
        edit_address = findViewById(R.id.edit_address);
        // The button only runs receive, which checks the form before anything is sent.
        findViewById(R.id.btn_receive).setOnClickListener(v -> receive());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra gives 0, which skips the gift lookup, so the code field starts empty and
        // is typed by the user.
        int id = getIntent().getIntExtra("id", 0);
        if (id > 0) presenter.loadGift(id);
        presenter.loadDefaultAddress();
    }

    public final void receive() {
        // Each field is trimmed, so input of only spaces counts as empty in the checks below.
        String code = edit_code.getText().toString().trim();
        String name = edit_name.getText().toString().trim();
        String phone = edit_phone.getText().toString().trim();
        String address = edit_address.getText().toString().trim();
        // Checks run in form order and stop at the first failure with one toast for that field;
        // nothing is sent until all four pass.
        if (StringUtils.isEmpty(code)) {
            showToast(R.string.hint_input_gift_code);
        } else if (StringUtils.isEmpty(name)) {
            showToast(R.string.hint_input_addressee_name);
        } else if (!Pattern.matches("^1\\d{10}$", phone)) {
            showToast(R.string.hint_input_correct_phone);
        } else if (StringUtils.isEmpty(address)) {
            showToast(R.string.hint_input_addressee_address);
        } else {
            ReceiveInfo info = new ReceiveInfo();
            info.code = code;
            info.name = name;
            info.phone = phone;
            info.address = address;
            // The invite code comes from the current user held by UserHelper, not from the form.
            info.inviteCode = UserHelper.getInstance().getUser().getInviteCode();
            // The progress dialog stays up until onGiftsError hides it, whichever way the request
            // ends.
            showState(BaseView.State.DOING, R.string.request_processing);
            presenter.receiveGift(info);
        }
    }

    @Override
    public void onGiftsResult(@Nullable Throwable throwable, @Nullable GiftsInfo gift) {
        // On an error or a null gift the fields keep their contents and nothing is shown to the
        // user.
        if (throwable == null && gift != null) {
            GlideEngine.getInstance().load(thisActivity(), gift.url, image_gift);
            tv_gift_name.setText(gift.name);
            tv_gift_desc.setText(gift.desc);
            edit_code.setText(gift.code);
        }
    }

    @Override
    public void onAddressResult(@Nullable Throwable throwable, int id, @Nullable Address address) {
        // Only a ReceiveAddress carries fullAddress, so any other Address type, or the null sent
        // when no default exists, leaves the form as it is.
        if (throwable == null && address instanceof ReceiveAddress) {
            edit_name.setText(address.name());
            edit_phone.setText(address.phone());
            edit_address.setText(((ReceiveAddress) address).fullAddress());
        }
    }

    @Override
    public void onGiftsError(@Nullable Throwable throwable) {
        // Called by receiveGift for both outcomes: a null throwable means success, so the screen
        // toasts and closes; on failure it only hides the dialog and stays open for another try.
        hideState();
        if (throwable == null) {
            showToast(R.string.gift_received);
            finish();
        }
    }

    @NonNull
    @Override
    public GiftsActivity thisActivity() {
        return this;
    }
}
