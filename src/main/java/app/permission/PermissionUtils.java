/*
 * Holds fixed arrays of Android permission names grouped by feature, and checks whether the app
 * currently holds a set of them. hasPermissions asks ContextCompat about each name in turn. The
 * nested Builder concatenates any number of these arrays into one, which getPermissions then hands
 * to a check or a request.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public abstract class PermissionUtils {
    /** 相机权限组 */
    public static String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA
    };

    /** 位置权限组 */
    public static String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** 录音权限组 */
    public static final String[] AUDIO_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO
    };

    /** 电话权限组 */
    public static final String[] PHONE_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.ADD_VOICEMAIL,
            Manifest.permission.USE_SIP
    };

    /** 存储权限组 */
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 是否有这些权限
     */
    public static boolean hasPermissions(@NonNull Context context,
                                         @NonNull String... permissions) {
        // Below API 23 there are no runtime permissions, so the loop is skipped and the method
        // reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                // Stops at the first denied name; an empty argument list never enters the loop and
                // yields true.
                if (ContextCompat.checkSelfPermission(context, permission)
                        == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static final class Builder {
        public String[] permissions;

        /**
         * Appends groups after the existing entries in a new array, e.g. adding CAMERA (1) then
         * LOCATION (2) gives 3 entries in that order. Duplicates are kept, and an empty groups
         * array leaves the field untouched.
         */
        public Builder addPermissions(@NonNull String[] groups) {
            int l = groups.length;
            if (l > 0) {
                int length = permissions == null ? 0 : permissions.length;
                String[] target = new String[length + l];
                // Skipping the copy when nothing is stored yet avoids reading the null field on
                // the first call.
                if (length > 0) {
                    System.arraycopy(permissions, 0, target, 0, length);
                }
                System.arraycopy(groups, 0, target, length, l);
                permissions = target;
            }
            return this;
        }

        @NonNull
        public String[] getPermissions() {
            // Replaces a null field with an empty array, so callers never receive null even if
            // nothing was added.
            if (permissions == null) {
                permissions = new String[0];
            }
            return permissions;
        }
    }
}
