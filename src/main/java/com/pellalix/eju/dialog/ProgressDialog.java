/*
 * A status dialog that shows a spinner while work runs and a success or failure icon when it is
 * done, with an optional message. showProgress switches the views for the given state, sets the
 * text and then shows the dialog. Calling it again on the same instance updates the same views for
 * the next state.
 */
package com.pellalix.eju.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.R;
import com.pellalix.eju.mvp.BaseView;

import app.util.StringUtils;

public class ProgressDialog extends AlertDialog {

    public ProgressDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_progress_dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress;
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull final androidx.appcompat.app.AlertDialog dialog) {
    }

    public void showProgress(@NonNull BaseView.State state, @Nullable CharSequence text) {
        final ProgressBar progressBar = findViewById(R.id.progress);
        final ImageView statusImg = findViewById(R.id.img_status);
        TextView statusTxt = findViewById(com.yalantis.ucrop.R.id.message);
        // The views are updated before show(), so the dialog appears already in the new state.
        updateProgressState(progressBar, statusImg, state);
        setStatusText(statusTxt, text);
        super.show();
    }

    public final void updateProgressState(@NonNull ProgressBar progressBar, @NonNull ImageView statusImg, @NonNull BaseView.State state) {
        // DOING shows only the spinner. FAILED and SUCCESS replace the spinner with an icon, each
        // using its own drawable. Any other state hides both, leaving only the text.
        switch (state) {
            case DOING:
                progressBar.setVisibility(View.VISIBLE);
                statusImg.setVisibility(View.GONE);
                break;
            case FAILED:
                statusImg.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                statusImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_progress_dialog));
                break;
            case SUCCESS:
                statusImg.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                statusImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_progress_dialog_2));
                break;
            default:
                progressBar.setVisibility(View.GONE);
                statusImg.setVisibility(View.GONE);
                break;
        }
    }

    public final void setStatusText(@NonNull TextView textView, @Nullable CharSequence text) {
        textView.setText(text);
        // INVISIBLE keeps the text's space in the layout
        textView.setVisibility(StringUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }
}
