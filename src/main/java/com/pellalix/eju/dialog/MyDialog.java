/*
 * A general confirm dialog with an optional title, a plain or HTML message and up to two buttons,
 * built on the AlertDialog base, whose getLayoutId and initViews supply the layout and wire the
 * buttons. Each setter looks up its view, sets the text, hides the view when the text is empty and
 * returns this so calls chain. The two button setters also keep the divider visible only while
 * both buttons show. A button click goes to the listener with that button's view id, or dismisses
 * the dialog when no listener is set.
 */
package com.pellalix.eju.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;
import com.pellalix.eju.widget.HtmlTextView;

import app.util.StringUtils;

public class MyDialog extends AlertDialog {
    public MyDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_my_dialog);
    }

    public MyDialog setTitleRes(@StringRes int resId) {
        return setTitle(getContext().getText(resId));
    }

    public MyDialog setTitle(@Nullable CharSequence text) {
        TextView titleView = findViewById(butterknife.R.id.title);
        titleView.setText(text);
        // Null or empty text hides the title with GONE, so it takes no space; a later call with
        // text shows it again.
        titleView.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MyDialog setMessageRes(@StringRes int resId) {
        return setMessage(getContext().getText(resId));
    }

    public MyDialog setMessage(@Nullable CharSequence text) {
        // The message view is cast to HtmlTextView but filled with plain text here; setMessageHtml
        // is the path for markup.
        TextView textView = (HtmlTextView) findViewById(com.yalantis.ucrop.R.id.message);
        textView.setText(text);
        textView.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MyDialog setMessageHtml(@Nullable String html) {
        HtmlTextView textView = findViewById(com.yalantis.ucrop.R.id.message);
        textView.setHtml(html);
        // The cast picks the CharSequence overload of isEmpty, so a null or empty html string
        // hides the message.
        textView.setVisibility(StringUtils.isEmpty((CharSequence) html) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MyDialog setFirstButtonRes(@StringRes int resId) {
        return setFirstButtonText(getContext().getText(resId));
    }

    public MyDialog setFirstButtonText(CharSequence text) {
        Button button = findViewById(R.id.positive);
        button.setText(text);
        button.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // The divider shows only when both buttons are visible. For example, setting "OK" here
        // while the second button is GONE leaves it hidden. setSecondButtonText repeats the same
        // check, so the order of the two calls doesn't change the result.
        findViewById(com.huawei.updatesdk.R.id.divider).setVisibility(button.getVisibility() == View.GONE
                || findViewById(R.id.negative).getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        return this;
    }

    public MyDialog setMessageGravity(int gravity) {
        TextView textView = (HtmlTextView) findViewById(com.yalantis.ucrop.R.id.message);
        textView.setGravity(gravity);
        return this;
    }

    public MyDialog setSecondButtonRes(@StringRes int resId) {
        return setSecondButtonText(getContext().getText(resId));
    }

    public MyDialog setSecondButtonText(CharSequence text) {
        Button button = findViewById(R.id.negative);
        button.setText(text);
        button.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        findViewById(com.huawei.updatesdk.R.id.divider).setVisibility(button.getVisibility() == View.GONE
                || findViewById(R.id.positive).getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_my;
    }

    @Override
    public void initViews(@NonNull final Context context, @NonNull final androidx.appcompat.app.AlertDialog dialog) {
        TextView textView = (HtmlTextView) findViewById(com.yalantis.ucrop.R.id.message);
        Button positive = findViewById(R.id.positive);
        Button negative = findViewById(R.id.negative);

        // The message starts out top-start aligned; setMessageGravity changes the gravity on the
        // same view.
        textView.setGravity(Gravity.TOP | Gravity.START);
        // With a listener set, the click does not dismiss by itself: the listener gets
        // R.id.positive or R.id.negative and decides what to do.
        positive.setOnClickListener(v -> {
            if (listener != null) {
                listener.onButtonClick(MyDialog.this, R.id.positive);
            } else {
                dismiss();
            }
        });
        negative.setOnClickListener(v -> {
            if (listener != null) {
                listener.onButtonClick(MyDialog.this, R.id.negative);
            } else {
                dismiss();
            }
        });
    }
}
