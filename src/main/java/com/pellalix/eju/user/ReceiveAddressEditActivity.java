/*
 * Edits an address form and saves it through the presenter. initData either keeps a fresh
 * ReceiveAddress for adding, or copies the passed address into the fields. save validates the
 * name, the phone and the detail in that order, showing a hint for the first failure only. It then
 * writes every field back into that same object and hands it to the presenter.
 * onReceiveAddressError handles the outcome: on success it writes the id into the object when it
 * is an entity, then finishes with the result. The list and paged callbacks do nothing on this
 * screen.
 */
package com.pellalix.eju.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.ReceiveAddress;
import com.pellalix.eju.entity.ReceiveAddressEntity;
import com.pellalix.eju.mvp.BaseView;

import app.util.StringUtils;
import f.m.a.user.ReceiveAddressCallback;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Adds an address, or edits the ReceiveAddressEntity passed as "data". Returns RESULT_OK with the
 * address id as "id" and the address as "data".
 */
public class ReceiveAddressEditActivity extends BaseActivity<ReceiveAddressContract$Presenter> implements ReceiveAddressCallback {

    public EditText edit_name;
    public EditText edit_phone;
    public EditText edit_province;
    public EditText edit_city;
    public EditText edit_district;
    public EditText edit_address;
    public CheckBox cb_default;
    /**
     * The address being edited; a new ReceiveAddress when adding.
     */
    public ReceiveAddress address;

    @Override
    public int layoutResId() {
        return R.layout.activity_receive_address_edit;
    }

    @Nullable
    @Override
    public ReceiveAddressContract$Presenter createPresenter() {
        // The activity itself is the callback passed to the presenter.
        return new ReceiveAddressPresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitle(R.string.receive_address);
        edit_name = findViewById(R.id.edit_name);
        edit_phone = findViewById(R.id.edit_phone);
        edit_province = findViewById(R.id.edit_province);
        edit_city = findViewById(R.id.edit_city);
        edit_district = findViewById(R.id.edit_district);
        edit_address = findViewById(R.id.edit_address);
        cb_default = findViewById(R.id.cb_default);
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A ReceiveAddressEntity passed as "data" keeps its type here, which lets the id be
        // written back to it after saving.
        address = getIntent().getParcelableExtra("data");
        if (address == null) {
            address = new ReceiveAddress();
            // When adding, the fields and the checkbox keep what the layout gave them.
            return;
        }
        edit_name.setText(address.name());
        edit_phone.setText(address.phone());
        edit_province.setText(address.province());
        edit_city.setText(address.city());
        edit_district.setText(address.district());
        edit_address.setText(address.address());
        cb_default.setChecked(address.isDefault);
    }

    public final void save() {
        String name = edit_name.getText().toString().trim();
        String phone = edit_phone.getText().toString().trim();
        String detail = edit_address.getText().toString().trim();
        // The checks stop at the first failure, so only one hint shows at a time.
        if (StringUtils.isEmpty(name)) {
            showToast(R.string.hint_input_addressee_name);
        } else if (!Pattern.matches("^1\\d{10}$", phone)) {
            showToast(R.string.hint_input_correct_phone);
        } else if (StringUtils.isEmpty(detail)) {
            showToast(R.string.hint_input_addressee_address);
        } else if (presenter != null) {
            address.name = name;
            address.phone = phone;
            // Province, city and district are not validated and may be empty.
            address.setArea(edit_province.getText().toString().trim(), edit_city.getText().toString().trim(),
                    edit_district.getText().toString().trim());
            address.address = detail;
            address.isDefault = cb_default.isChecked();
            // The processing state stays up until onReceiveAddressError runs.
            showState(BaseView.State.DOING, R.string.request_processing);
            presenter.saveAddress(address);
        }
    }

    @Override
    public void onReceiveAddressError(@Nullable Throwable throwable, @Nullable Object id) {
        hideState();
        // Only an Integer id counts as success; an error or any other id type just clears the
        // state and leaves the form open.
        if (throwable == null && id instanceof Integer) {
            if (address instanceof ReceiveAddressEntity) ((ReceiveAddressEntity) address).id = (Integer) id;
            Intent data = new Intent();
            // The id is unboxed to an int, so callers read it with getIntExtra.
            data.putExtra("id", (int) (Integer) id);
            // The returned address carries the edited fields, and the new id as well when it is an
            // entity.
            data.putExtra("data", address);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onReceiveAddressListResult(@Nullable Throwable throwable, @Nullable List<ReceiveAddressEntity> list) {
    }

    @Override
    public void onPagedResult(@Nullable Throwable throwable, @Nullable Object msg, int type) {
    }

    @NonNull
    @Override
    public ReceiveAddressEditActivity thisActivity() {
        // The concrete return type lets callers use this activity's own members without a cast.
        return this;
    }
}
