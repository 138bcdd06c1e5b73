/*
 * Signs a user in by phone number with either a texted code or a password, chosen by the cbLogin
 * checkbox. The text watchers keep the login button enabled only when the phone and the active
 * credential field are filled. The code button calls the presenter, and a success reported in
 * onMessage starts a 60-second resend countdown. A successful onLogin then registers and logs in
 * the chat account, handing control to LoginCallback with this activity wrapped in LoginListener.
 * Registering through RegisterActivity comes back under request code 101 and ends this screen with
 * RESULT_OK as well.
 */
package com.pellalix.eju.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.EMCallback;
import com.pellalix.eju.bean.ErrorException;
import com.pellalix.eju.bean.UserLogin;
import com.pellalix.eju.contract.UserContract$Presenter;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.entity.LoginEntity;
import com.pellalix.eju.entity.RegisterEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.web.WebActivity;

import app.util.TextWatcherAdapter;
import app.util.ActivityUtils;
import app.util.MessageHandler;
import app.util.StringUtils;
import f.m.a.user.LoginCallback;
import app.callback.AuthCallback;

import java.util.regex.Pattern;

/**
 * 验证码登录和密码登录
 */
public class LoginActivity extends BaseActivity<UserContract$Presenter> implements AuthCallback {

    @BindView(R.id.btn_close) public ImageView btnClose;
    @BindView(R.id.edit_phone) public EditText editPhone;
    @BindView(R.id.edit_code) public EditText editCode;
    @BindView(R.id.edit_password) public EditText editPassword;
    @BindView(R.id.btn_code) public TextView btnCode;
    @BindView(R.id.btn_register) public TextView btnRegister;
    @BindView(R.id.cb_login) public CheckBox cbLogin;
    @BindView(R.id.btn_login) public Button btnLogin;

    /**
     * Non-null only while a countdown exists; onFinish resets it so the next successful send
     * builds a fresh timer.
     */
    @Nullable public CountDownTimer countDownTimer;

    /**
     * Hands this screen to LoginCallback, which ends the login on it.
     */
    public static final class LoginListener {
        @NonNull public final LoginActivity activity;

        public LoginListener(@NonNull LoginActivity activity) {
            this.activity = activity;
        }
    }

    // Exposes the activity's handler to helper classes
    public static MessageHandler getHandler(LoginActivity activity) {
        return activity.mHandler;
    }

    @Override public int layoutResId() { return R.layout.activity_login; }

    @Override public void initListener() {
        editPhone.addTextChangedListener(new TextWatcherAdapter() {
            @Override public void onTextChanged(@NonNull String text) {
                btnClose.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
                btnCode.setEnabled(!TextUtils.isEmpty(text));
                // The credential checked follows the mode: the password field when cbLogin is
                // checked, otherwise the code field. For example, phone "13812345678" in password
                // mode with an empty password keeps login disabled.
                btnLogin.setEnabled(!TextUtils.isEmpty(text) && (cbLogin.isChecked() ? !TextUtils.isEmpty(editPassword.getText().toString().trim()) : !TextUtils.isEmpty(editCode.getText().toString().trim())));
            }
        });
        editCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override public void onTextChanged(@NonNull String text) {
                // This field is shown only in code mode, which clears it on entry, so the phone is
                // the only other input to check.
                btnLogin.setEnabled(!TextUtils.isEmpty(text) && !TextUtils.isEmpty(editPhone.getText().toString().trim()));
            }
        });
        editPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override public void onTextChanged(@NonNull String text) {
                btnLogin.setEnabled(!TextUtils.isEmpty(text) && !TextUtils.isEmpty(editPhone.getText().toString().trim()));
            }
        });
        // Checked means password mode. Each switch empties the field being shown and disables
        // login, so the credential for the new mode must be typed; the label names the mode the
        // user can switch back to.
        cbLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbLogin.setText(R.string.login_with_verification_code);
                    btnCode.setVisibility(View.GONE);
                    editCode.setVisibility(View.GONE);
                    editPassword.setVisibility(View.VISIBLE);
                    btnRegister.setVisibility(View.VISIBLE);
                    editPassword.setText(null);
                    btnLogin.setEnabled(false);
                }else {
                    cbLogin.setText(R.string.login_with_password);
                    btnCode.setVisibility(View.VISIBLE);
                    editPassword.setVisibility(View.GONE);
                    editCode.setVisibility(View.VISIBLE);
                    btnRegister.setVisibility(View.INVISIBLE);
                    editCode.setText(null);
                    btnLogin.setEnabled(false);
                }
            }
        });
    }

    /**
     * Cancels the countdown so its ticks stop touching the views once the screen is released.
     */
    @Override public void onRelease() {
        super.onRelease();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used to open RegisterActivity; a successful registration also
        // ends this screen with RESULT_OK, so whoever opened it sees success.
        if (requestCode == 101 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            thisActivity().finish();
        }
    }

    @OnClick({R.id.btn_close, R.id.btn_code, R.id.btn_login, R.id.btn_register, R.id.layout_web})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_close:
                editPhone.setText(null);
                break;
            case R.id.btn_code:
                // The same phone checks as login: non-empty, then 11 digits starting with 1. The
                // countdown starts only when onMessage reports success, not here.
                String phone = editPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)){
                    showMessage(R.string.hint_input_phone);
                    break;
                }
                if (!Pattern.matches("^1\\d{10}$", phone)){
                    showMessage(R.string.hint_input_correct_phone);
                    break;
                }
                if (presenter != null) {
                    presenter.sendCode(phone);
                }
                break;
            case R.id.btn_login:
                String phoneStr = editPhone.getText().toString().trim();
                String codeStr = editCode.getText().toString().trim();
                String passwordStr = editPassword.getText().toString().trim();
                if (StringUtils.isEmpty(phoneStr)) {
                    showMessage(R.string.hint_input_phone);
                    break;
                }
                if (!Pattern.matches("^1\\d{10}$", phoneStr)) {
                    showMessage(R.string.hint_input_correct_phone);
                    break;
                }
                // In code mode only the code's presence is checked here.
                if (!cbLogin.isChecked() && StringUtils.isEmpty(codeStr)) {
                    showMessage(R.string.hint_input_code);
                    break;
                }
                // In password mode the password must be exactly eight characters with at least one
                // letter and one digit: "abc12345" passes, while "abcdefgh" (no digit) and
                // "abc123456" (nine characters) fail.
                if (cbLogin.isChecked() && !Pattern.matches("^(?:(?=.*[a-zA-Z].*)(?=.*[0-9].*))[\\a-zA-Z0-9]{8}$", passwordStr)){
                    showMessage(R.string.hint_input_password);
                    break;
                }
                if (presenter != null) {
                    // Only the credential for the active mode is set on the request.
                    UserLogin login = new UserLogin();
                    login.setPhone(phoneStr);
                    if (cbLogin.isChecked())
                        login.setPassword(passwordStr);
                    else
                        login.setCode(codeStr);
                    // The busy state stays until onLogin calls hideLoading.
                    showState(BaseView.State.DOING, R.string.logging_in);
                    presenter.login(login);
                }
                break;
            case R.id.btn_register:
                ActivityUtils.startActivityForResult(thisActivity(), RegisterActivity.class, 101);
                break;
            case R.id.layout_web:
                Intent intent = new Intent(thisActivity(), WebActivity.class);
                // Opens the terms page in the in-app web screen.
                intent.putExtra("url", "http://mobile.example/clause/rule?id=9");
                ActivityUtils.startActivity(thisActivity(), intent);
                break;
        }
    }

    @Nullable
    @Override public UserContract$Presenter createPresenter() {
        return new UserPresenterImpl(this);
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        // The title comes from another package's resource class, not this app's R.
        setTitle(com.hyphenate.easeui.R.string.login);
    }

    /**
     * Shows the blacklist message in a dialog that can only be closed with its single button.
     */
    @Override public void showPrompt() {
        new MyDialog(thisActivity()).setMessageRes(R.string.login_error_blacklist).setSecondButtonRes(R.string.positive).setListener((dialog, id) -> dialog.dismiss()).setCancelable(false).show();
    }

    @Override public void onRegister(@Nullable Throwable error, @Nullable RegisterEntity data) {}

    /**
     * Clears the busy state from the login request, then on success shows it again for the chat
     * step. The trimmed phone is stored on the entity before it reaches LoginCallback. Chat login
     * runs once registerChat completes, whatever error that reports. It is posted through
     * mHandler, so it starts on the activity's handler rather than the callback's thread.
     */
    @Override public void onLogin(@Nullable Throwable error, @Nullable LoginEntity data) {
        hideLoading();
        if (error == null && data != null){
            data.setPhone(editPhone.getText().toString().trim());
            showState(BaseView.State.DOING, R.string.logging_in);
            UserHelper.getInstance().registerChat(data.getUserIdStr(), data.getPassword(), new EMCallback() {
                @Override public void onComplete(@Nullable ErrorException error, @NonNull String userId) {
                    mHandler.post(() -> {
                        UserHelper.getInstance().loginChat(data.getUserIdStr(), data.getPassword(), new LoginCallback(new LoginListener(LoginActivity.this), data));
                    });
                }
            });
        }
    }

    /**
     * A successful code request starts the resend countdown: 60000 ms with a tick every 1000 ms.
     * An existing timer is reused rather than a second one being created; on failure nothing
     * changes.
     */
    @Override public void onMessage(@Nullable Throwable error, @Nullable String data) {
        if (error == null){
            if (countDownTimer == null) {
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override public void onFinish() {
                        // Clearing the field lets the next successful send build a new timer, and
                        // the button and phone field become usable again.
                        countDownTimer = null;
                        btnCode.setText(R.string.get_verification_code);
                        btnCode.setSelected(false);
                        btnCode.setEnabled(true);
                        setEditFocus(editPhone, true);
                    }

                    // Each tick locks the phone field and keeps the code button selected and
                    // disabled; the label shows whole seconds left, e.g. 59500 ms gives 59.
                    @Override public void onTick(long millisUntilFinished) {
                        setEditFocus(editPhone, false);
                        if (!btnCode.isSelected()) {
                            btnCode.setSelected(true);
                        }
                        if (btnCode.isEnabled()) {
                            btnCode.setEnabled(false);
                        }
                        btnCode.setText(getString(R.string.get_verification_code_countdown_1d, millisUntilFinished / 1000));
                    }
                };
            }
            countDownTimer.start();
        }
    }

    /**
     * Locks or unlocks a field for editing, ignoring null. Enabling also requests focus; disabling
     * turns both flags off, so the phone cannot be changed during a countdown.
     */
    public final void setEditFocus(@Nullable EditText editText, boolean b) {
        if (editText == null)
            return;
        if (b) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }

    @Override public void initView() {}
}
