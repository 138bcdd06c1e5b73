/*
 * Builds a dialog with a title, an HTML message, an optional HTML subtitle, a primary button and
 * an optional second button, using the dialog_alert_button layout that getLayoutId returns. Each
 * setter looks its view up by id in that layout and returns this, so calls can be chained before
 * the dialog is shown. initViews wires the clicks: the two button containers forward to the
 * listener from setListener, passing the standard button1 or button2 id, or dismiss when no
 * listener is set, while the close button always dismisses. setContent fills both buttons and the
 * message and then shows the dialog.
 */
package com.pellalix.eju.play;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.R;
import com.pellalix.eju.dialog.AlertDialog;
import com.pellalix.eju.widget.HtmlTextView;

import app.contract.ViewDialog;

public class ButtonDialog extends AlertDialog
{
    
    public ButtonDialog(@NonNull Context context)
    {
        // The dialog style is fixed here, so every instance uses ButtonAlertDialog_Normal.
        super(context, R.style.ButtonAlertDialog_Normal);
    }
    
    @NonNull
    public ButtonDialog setTitleText(@NonNull CharSequence text)
    {
        // The title goes into the view with the platform id android.R.id.title inside the custom
        // layout.
        TextView textView = this.findViewById(android.R.id.title);
        textView.setText(text);
        return this;
    }
    
    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog alertDialog)
    {
        // A click on the first container reports android.R.id.button1; when a listener is set the
        // dialog does not dismiss itself, so it stays open unless the listener closes it.
        this.findViewById(R.id.id_button_dialog).setOnClickListener(view ->
        {
            if (this.listener != null)
            {
                this.listener.onButtonClick(this.getSelf(), android.R.id.button1);
            }
            else
            {
                this.dismiss();
            }
        });
        // The second container reports android.R.id.button2; setNegativeText shows and hides this
        // same container.
        this.findViewById(R.id.id_button_dialog_2).setOnClickListener(view ->
        {
            if (this.listener != null)
            {
                this.listener.onButtonClick(this.getSelf(), android.R.id.button2);
            }
            else
            {
                this.dismiss();
            }
        });
        // The close button ignores any listener and only dismisses.
        this.findViewById(android.R.id.closeButton).setOnClickListener(view ->
        {
            this.dismiss();
        });
    }
    
    @NonNull
    public ButtonDialog setMessageHtml(@NonNull String html)
    {
        // The text1 view is assigned to an HtmlTextView, so the layout must use that widget there
        // or the assignment fails with a ClassCastException.
        HtmlTextView htmlTextView = this.findViewById(android.R.id.text1);
        htmlTextView.setHtml(html);
        return this;
    }
    
    @Override
    public int getLayoutId()
    {
        return R.layout.dialog_alert_button;
    }
    
    @Override
    @NonNull
    public ButtonDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener)
    {
        // The override only narrows the return type so that the call can sit in a chain.
        super.setOnDismissListener(onDismissListener);
        return this;
    }
    
    @NonNull
    public ButtonDialog setNegativeText(@Nullable CharSequence negativeText)
    {
        // A null text hides the whole id_button_dialog_2 container, not just its label, so no
        // empty button is left showing; a later non-null call makes it visible again.
        if (negativeText != null)
        {
            findViewById(R.id.id_button_dialog_2).setVisibility(View.VISIBLE);
            TextView textView = this.findViewById(android.R.id.button2);
            textView.setText(negativeText);
        }
        else
        {
            findViewById(R.id.id_button_dialog_2).setVisibility(View.GONE);
        }
        return this;
    }
    
    @Override
    @NonNull
    public ButtonDialog setListener(@Nullable ViewDialog.ButtonClickListener listener)
    {
        super.setListener(listener);
        return this;
    }
    
    @NonNull
    public ButtonDialog setPositiveText(@NonNull CharSequence positiveText)
    {
        // The positive button has no hide path, so it stays visible whatever text is given.
        TextView textView = this.findViewById(android.R.id.button1);
        textView.setText(positiveText);
        return this;
    }
    
    @NonNull
    public ButtonDialog setSubtitleHtml(@Nullable String html)
    {
        // The subtitle follows the same rule: null hides text2, and any other value shows it and
        // renders it as HTML.
        if (html != null)
        {
            HtmlTextView htmlTextView = findViewById(android.R.id.text2);
            htmlTextView.setVisibility(View.VISIBLE);
            htmlTextView.setHtml(html);
        }
        else
        {
            findViewById(android.R.id.text2).setVisibility(View.GONE);
        }
        return this;
    }
    

    /**
     * Sets both buttons and the message, then shows the dialog.
     */
    public void setContent(@NonNull CharSequence positiveText, @Nullable CharSequence negativeText, @NonNull String message)
    {
        // All texts are set before show, so the dialog opens with its content already in place; a
        // null negativeText hides the second button.
        setPositiveText(positiveText);
        setNegativeText(negativeText);
        setMessageHtml(message);
        show();
    }
}
