/*
 * Shows the outcome of a sign-in: the points earned, as HTML, and the count of consecutive days.
 * showSignInResult shows the dialog first, then fills both text views from the PointsRecord. The
 * close button only dismisses.
 */
package com.pellalix.eju.dialog;

import com.pellalix.eju.R;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.entity.PointsRecord;
import com.pellalix.eju.widget.HtmlTextView;

public class SignInSuccessDialog extends AlertDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_in_success;
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull final androidx.appcompat.app.AlertDialog dialog) {
        findViewById(android.R.id.closeButton).setOnClickListener(v -> dismiss());
    }

    public SignInSuccessDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_my_dialog);
    }

    public void showSignInResult(@NonNull PointsRecord pointsRecord) {
        // The dialog is shown before the text is set; the two views are filled right after.
        super.show();
        HtmlTextView pointsV = findViewById(android.R.id.text1);
        TextView countV = findViewById(android.R.id.text2);
        pointsV.setHtml(getContext().getString(R.string.sign_in_success_dialog_set_html, pointsRecord.point));
        // The count is formatted with %s, so it prints through its string form whatever its type.
        countV.setText(String.format("您已连续签到%s天", pointsRecord.count));
    }
}
