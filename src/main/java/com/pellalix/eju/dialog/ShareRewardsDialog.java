/*
 * A dialog about rewards for sharing the app, with a checkbox that controls a stored preference.
 * The negative button goes to the listener with R.id.negative or dismisses; the close button only
 * dismisses.
 */
package com.pellalix.eju.dialog;

import android.content.Context;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;

import app.util.PrefsUtils;

public class ShareRewardsDialog extends AlertDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_rewards;
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull final androidx.appcompat.app.AlertDialog dialog) {
        final String SHARE_APP_TIPS = "Share_App_Tips";
        CheckBox checkBox = findViewById(R.id.check_box);
        // The stored value is inverted: checking the box saves false under Share_App_Tips in
        // User_Prefs, and unchecking saves true. Each change is written at once, before any button
        // is pressed.
        checkBox.setOnCheckedChangeListener((v, isChecked) -> PrefsUtils.putBoolean("User_Prefs", SHARE_APP_TIPS, !isChecked));
        findViewById(R.id.negative).setOnClickListener(v -> {
            if (listener != null) {
                listener.onButtonClick(ShareRewardsDialog.this, R.id.negative);
            } else {
                dismiss();
            }
        });
        findViewById(android.R.id.closeButton).setOnClickListener(v -> dismiss());
    }

    public ShareRewardsDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_my_dialog);
    }
}
