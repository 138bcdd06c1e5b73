/*
 * Completes registration for the register screen. onComplete hides the loading indicator, then
 * posts to the activity's handler to toast any error, call login2 with the stored RegisterEntity,
 * set RESULT_OK and finish the activity. It follows LoginCallback step for step and differs only
 * in the activity and entity types.
 */
package f.m.a.user;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.EMCallback;
import com.pellalix.eju.bean.ErrorException;
import com.pellalix.eju.entity.RegisterEntity;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.user.RegisterActivity;
import com.pellalix.eju.user.RegisterActivity.RegisterListener;

public class RegisterCallback extends EMCallback {
    public final RegisterListener listener;
    public final RegisterEntity entity;

    public RegisterCallback(RegisterListener listener, RegisterEntity entity) {
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public void onComplete(@Nullable ErrorException e, @NonNull String errorMsg) {
        listener.activity.hideLoading();
        // The toast, login2, setResult and finish run on the handler's thread; only hideLoading
        // runs directly on the thread that called onComplete.
        RegisterActivity.getHandler(listener.activity).post(() -> {
            // The error is only shown; the login still completes.
            if (e != null) {
                listener.activity.showToast(errorMsg);
            }
            UserHelper.getInstance().login2(entity);
            listener.activity.setResult(Activity.RESULT_OK);
            listener.activity.thisActivity().finish();
        });
    }
}
