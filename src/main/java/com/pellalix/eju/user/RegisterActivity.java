/*
 * Runs the registration screen for signing up with a phone number, a verification code and a
 * password, or, for a user who is already logged in, for updating the account with the phone field
 * locked. Text watchers keep the buttons enabled or disabled from the field contents. Clicks are
 * validated here and handed to the presenter. The presenter's results come back through onMessage,
 * which starts a 60-second resend countdown, and onRegister. For a new user, onRegister registers
 * and then logs in a chat account; for a logged-in user it saves the user and closes the screen.
 */
package com.pellalix.eju.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.pellalix.eju.bean.UserRegister;
import com.pellalix.eju.contract.UserContract$Presenter;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.entity.LoginEntity;
import com.pellalix.eju.entity.RegisterEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;

import app.util.StringUtils;
import app.util.TextWatcherAdapter;
import app.callback.AuthCallback;
import app.util.MessageHandler;
import f.m.a.user.RegisterCallback;

import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity<UserContract$Presenter> implements AuthCallback {

    @BindView(R.id.editPhone) public EditText editPhone;
    @BindView(R.id.btnClose) public ImageView btnClose;
    @BindView(R.id.editCode) public EditText editCode;
    @BindView(R.id.btnCode) public TextView btnCode;
    @BindView(R.id.editPassword) public EditText editPassword;
    @BindView(R.id.btnLogin) public Button btnLogin;
    @Nullable public CountDownTimer countDownTimer;

    /**
     * Hands this screen to RegisterCallback, which ends the registration on it.
     */
    public static final class RegisterListener {
        /**
         * Strong reference to the screen.
         */
        @NonNull public final RegisterActivity activity;

        public RegisterListener(@NonNull RegisterActivity activity) {
            this.activity = activity;
        }
    }

    // Exposes the activity's handler to helper classes
    public static MessageHandler getHandler(RegisterActivity activity) {
        return activity.mHandler;
    }

    @Override
    public int layoutResId() {
        return R.layout.eju_activity_register;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // btnLogin is enabled only while all three fields are non-empty. Each watcher tests its
        // own new text and the other two fields trimmed, so whichever field changes last decides
        // the state.
        editPhone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String textString) {
                // The clear button is hidden while the phone field is empty, and so is the
                // send-code button's enabled state.
                btnClose.setVisibility(TextUtils.isEmpty(textString) ? View.INVISIBLE : View.VISIBLE);
                btnCode.setEnabled(!TextUtils.isEmpty(textString));
                btnLogin.setEnabled(!TextUtils.isEmpty(textString)
                                && !TextUtils.isEmpty(editCode.getText().toString().trim())
                                && !TextUtils.isEmpty(editPassword.getText().toString().trim()));
            }
        });
        editCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String textString) {
                btnLogin.setEnabled(!TextUtils.isEmpty(textString)
                        && !TextUtils.isEmpty(editPhone.getText().toString().trim())
                        && !TextUtils.isEmpty(editPassword.getText().toString().trim()));
            }
        });
        editPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String textString) {
                btnLogin.setEnabled(!TextUtils.isEmpty(textString)
                        && !TextUtils.isEmpty(editPhone.getText().toString().trim())
                        && !TextUtils.isEmpty(editCode.getText().toString().trim()));
            }
        });
    }

    /**
     * Cancels a running countdown so that no tick or finish callback touches the views after
     * release.
     */
    @Override
    public void release() {
        super.release();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // When logged in, the phone is filled from the stored user and made non-editable and
        // non-focusable. The clear button is hidden because the phone can't change.
        if(!UserHelper.getInstance().isLoggedIn()){
            setTitle(com.hyphenate.easeui.R.string.login);
            btnLogin.setText(com.hyphenate.easeui.R.string.login);
        }else{
            setTitle(R.string.eju_user_update);
            btnLogin.setText(R.string.eju_user_save);
            editPhone.setText(UserHelper.getInstance().getUser().getPhone());
            editPhone.setEnabled(false);
            editPhone.setFocusable(false);
            editPhone.setFocusableInTouchMode(false);
            btnClose.setVisibility(View.INVISIBLE);
        }
    }

    @Nullable
    @Override
    public UserContract$Presenter createPresenter() {
        return new UserPresenterImpl(this);
    }

    @OnClick({R.id.btnClose, R.id.btnCode, R.id.btnLogin})
    public void onClick(View view) {
        // Only the three ids bound by the @OnClick annotation reach this method.
        int id = view.getId();
        if(id == R.id.btnClose){
            editPhone.setText(null);
        }else if(id == R.id.btnCode){
            String phone = editPhone.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                showToast(R.string.eju_phone_empty);
            } else if (!Pattern.matches("^1\\d{10}$", phone)) {
                showToast(R.string.eju_phone_illegal);
            }else{
                if (mPresenter != null) {
                    mPresenter.sendCode(phone);
                }
            }
        }else if(id == R.id.btnLogin){
            // 登录或注册
            String phone = editPhone.getText().toString().trim();
            // Checks run in order (empty phone, phone format, empty code, password format) and
            // only the first failure is shown.
            String code = editCode.getText().toString().trim();
            String password = editPassword.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                showToast(R.string.eju_phone_empty);
            } else if (!Pattern.matches("^1\\d{10}$", phone)) {
                showToast(R.string.eju_phone_illegal);
            } else if (StringUtils.isEmpty(code)) {
                showToast(R.string.eju_verify_code_empty);
            // password: 8 characters, containing at least one letter and one digit
            }else if (!Pattern.matches("^(?:(?=.*[a-zA-Z].*)(?=.*[0-9].*))[\\a-zA-Z0-9]{8}$", password)) {
                showToast(R.string.eju_password_illegal);
            }else{
                if (mPresenter != null) {
                    UserRegister register = new UserRegister();
                    register.setPhone(phone);
                    register.setCode(code);
                    register.setPassword(password);
                    // The loading state shown here is dismissed at the start of onRegister.
                    showState(BaseView.State.DOING, R.string.loading);
                    mPresenter.register(register);
                }
            }
        }
    }

    @Override
    public void onLogin(@Nullable Throwable err, @Nullable LoginEntity info) {

    }

    /**
     * A null err starts the resend countdown; an error leaves the code button as it is.
     */
    @Override
    public void onMessage(@Nullable Throwable err, @Nullable String msg) {
        if(err == null){
            // The timer lasts 60 s and ticks every 1 s. A second success while one exists starts
            // the same instance again rather than creating another.
            if(countDownTimer == null){
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onFinish() {
                        // Clearing the field lets the next successful send build a fresh timer.
                        countDownTimer = null;
                        btnCode.setText(R.string.eju_user_send_code);
                        btnCode.setSelected(false);
                        btnCode.setEnabled(true);
                        setEditFocus(editPhone, true);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The phone field stays non-focusable during the countdown so the number
                        // can't change while a code is pending.
                        setEditFocus(editPhone, false);
                        // The state checks avoid re-setting selection and enabled state on every
                        // tick.
                        if(!btnCode.isSelected()){
                            btnCode.setSelected(true);
                        }
                        if(btnCode.isEnabled()){
                            btnCode.setEnabled(false);
                        }
                        // Integer division gives whole seconds; for example, 59500 ms left shows
                        // as 59.
                        btnCode.setText(getString(R.string.eju_user_code_left_time, millisUntilFinished/1000));
                    }
                };
            }
            countDownTimer.start();
        }
    }

    @Override
    public void onRegister(@Nullable Throwable err, @Nullable RegisterEntity user) {
        dismissLoading();
        if (err == null && user != null) {
            // The phone is copied from the field into the entity before it is stored or used.
            user.setPhone(editPhone.getText().toString().trim());
            if(!UserHelper.getInstance().isLoggedIn()){
                showState(BaseView.State.DOING, R.string.eju_chat_register_doing);
                // Once registerChat calls back, the chat login is posted through mHandler.
                // RegisterCallback receives this screen and the user so it can finish the flow.
                UserHelper.getInstance().registerChat(user.getUserIdStr(), user.getPassword(), new EMCallback() {
                    @Override
                    public void onComplete(@Nullable ErrorException e, @NonNull String msg) {
                        mHandler.post(()->UserHelper.getInstance().loginChat(user.getUserIdStr(), user.getPassword(), new RegisterCallback(new RegisterListener(RegisterActivity.this), user)));
                    }
                });
            }else{
                // For a logged-in user, the stored user is updated and RESULT_OK is returned
                // before the screen closes.
                UserHelper.getInstance().updateUser(user);
                setResult(RESULT_OK);
                thisActivity().finish();
            }
        }
    }

    @Override
    public void showNotice() {
        // The dialog can't be cancelled; only its confirm button dismisses it.
        new MyDialog(thisActivity()).setMessageRes(R.string.eju_chat_register_success)
                .setSecondButtonRes(R.string.sure).setListener((dlg, which)->dlg.dismiss())
                .setCancelable(false).show();
    }

    public final void setEditFocus(@Nullable EditText editText, boolean enable){
        if(editText == null) return;
        // When enabling, touch-mode focusability is set before requestFocus, which needs the view
        // to be focusable to take focus.
        if(enable){
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
        }else{
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }
}
