/*
 * Handles the completion of a request made from the settings screen. It hides the loading
 * indicator, then, on the activity's handler, calls logout2 when no error came back or shows the
 * error message as a toast. The activity is its only state and is set at construction.
 */
package f.m.a.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.EMCallback;
import com.pellalix.eju.bean.ErrorException;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.user.SettingActivity;

public class SettingCallback extends EMCallback {
    public final SettingActivity activity;

    public SettingCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@Nullable ErrorException e, @NonNull String errorMsg) {
        activity.hideLoading();
        SettingActivity.getHandler(activity).post(() -> {
            if (e == null) {
                UserHelper.getInstance().logout2();
            } else {
                activity.showToast(errorMsg);
            }
        });
    }
}
