/*
 * Starts activities from a Context, Activity or Fragment and returns 0 on success, or -1 when the
 * start throws or there is no host activity. Overloads that take a Class set it on the Intent,
 * creating an empty Intent if none is passed, then delegate down to the base calls that wrap
 * startActivity or startActivityForResult in try/catch. openUrl and dial build view and dial
 * intents and go through the same path.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ActivityUtils {
    /**
     * 安全打开 Activity
     */
    public static int startActivity(@NonNull Context context,
                                    @NonNull Intent intent) {
        // The catch covers cases such as no app handling the intent (ActivityNotFoundException) or
        // a missing permission, so callers see -1 instead of a crash.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 安全打开 Activity
     */
    public static int startActivityForResult(@NonNull Activity activity,
                                             @NonNull Intent intent,
                                             int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 安全打开 Activity
     */
    public static int startActivityForResult(@NonNull Fragment fragment,
                                             @NonNull Intent intent,
                                             int requestCode) {
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 安全打开 Activity
     */
    public static int startActivity(@NonNull Context context,
                                    @NonNull Intent intent,
                                    @NonNull Class<?> cls) {
        // setClass changes the caller's own Intent object, so a reused Intent keeps this target.
        return startActivity(context, intent.setClass(context, cls));
    }

    /**
     * 安全打开 Activity
     */
    public static int startActivity(@NonNull Context context,
                                    @NonNull Class<?> cls) {
        return startActivity(context, new Intent(), cls);
    }

    /**
     * 安全打开 Activity
     */
    public static int startActivityForResult(@NonNull Activity activity,
                                             @NonNull Intent intent,
                                             @NonNull Class<?> cls,
                                             int requestCode) {
        return startActivityForResult(activity, intent.setClass(activity, cls), requestCode);
    }

    /**
     * 安全打开 Activity
     */
    public static int startActivityForResult(@NonNull Activity activity,
                                             @NonNull Class<?> cls,
                                             int requestCode) {
        return startActivityForResult(activity, new Intent(), cls, requestCode);
    }

    /**
     * 安全打开 Activity
     */
    public static int startActivity(@NonNull Fragment fragment,
                                    @NonNull Intent intent) {
        // A fragment that is not attached to an activity has no context to start from, so this
        // returns -1 without trying.
        FragmentActivity activity = fragment.getActivity();
        return activity == null ? -1 : startActivity(activity, intent);
    }

    /**
     * 安全打开 Activity
     */
    public static int startActivity(@NonNull Fragment fragment,
                                    @NonNull Intent intent,
                                    @NonNull Class<?> cls) {
        FragmentActivity activity = fragment.getActivity();
        // Resolves the class against the host activity, then goes through the Fragment/Intent
        // overload, which fetches the activity again and starts from it rather than from the
        // fragment.
        return activity == null ? -1 : startActivity(fragment, intent.setClass(activity, cls));
    }

    /**
     * 安全打开 Activity
     */
    public static int startActivity(@NonNull Fragment fragment,
                                    @NonNull Class<?> cls) {
        return startActivity(fragment, new Intent(), cls);
    }

    /**
     * 安全打开 Activity
     */
    public static int startActivityForResult(@NonNull Fragment fragment,
                                             @NonNull Intent intent,
                                             @NonNull Class<?> cls,
                                             int requestCode) {
        FragmentActivity activity = fragment.getActivity();
        // Unlike the plain start overloads, this one also returns -1 for a detached fragment,
        // since the result is delivered to the fragment itself.
        return activity == null || fragment.isDetached() ? -1 : startActivityForResult(fragment, intent.setClass(activity, cls), requestCode);
    }

    /**
     * 安全打开 Activity
     */
    public static int startActivityForResult(@NonNull Fragment fragment,
                                             @NonNull Class<?> cls,
                                             int requestCode) {
        return startActivityForResult(fragment, new Intent(), cls, requestCode);
    }

    /**
     * 打开网页
     *
     * @param context 上下文对象
     * @param url     网址
     * @return code
     */
    public static int openUrl(@NonNull Context context, @NonNull String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Uri.parse does not validate the text; a URL that no app can view fails only at start
        // time and yields -1.
        intent.setData(Uri.parse(url));
        return startActivity(context, intent);
    }

    /**
     * 拨打电话
     */
    public static int dial(@NonNull Context context, @NonNull String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // setFlags replaces any existing flags; NEW_TASK lets the dialer start from a non-activity
        // context such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivity(context, intent);
    }
}
