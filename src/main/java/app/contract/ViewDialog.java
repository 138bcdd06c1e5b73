/*
 * Dialog abstraction that lets button listeners reach the dialog's context and its views by id;
 * ButtonClickListener reports the dialog and which button id was clicked.
 */
package app.contract;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ViewDialog extends DialogInterface {

    @NonNull
    Context getContext();

    @Nullable
    <T extends View> T findViewById(@IdRes int id);

    interface ButtonClickListener {
        void onButtonClick(ViewDialog dialog, int id);
    }
}
