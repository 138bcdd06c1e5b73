/*
 * Collects selected entries of the permission arrays inherited from PermissionUtils into public
 * static key arrays: two storage, two location and one phone entry.
 */
package app.api;

import app.permission.PermissionUtils;

public class ConfigKeys extends PermissionUtils {

    public static String[] paramKeys = {STORAGE_PERMISSIONS[0], STORAGE_PERMISSIONS[1]};

    static {
        // 仅创建，结果未被保存
        String[] cameraKeys = {CAMERA_PERMISSIONS[0]};
        String[] audioKeys = {AUDIO_PERMISSIONS[0]};
    }

    public static String[] urlKeys = {LOCATION_PERMISSIONS[0], LOCATION_PERMISSIONS[1]};

    public static String[] tagKeys = {PHONE_PERMISSIONS[0]};
}
