/*
 * Runs an Alipay payment and publishes the outcome through PayObservable. start hands a new task
 * to the shared TaskExecutor. run calls the SDK's payV2, which blocks until the payment flow
 * returns. It then maps the returned resultStatus to a PayResult. The activity is held weakly, so
 * a task whose activity has been collected does nothing and publishes no result.
 */
package app.pay.task;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.pellalix.eju.bean.PayResult;
import com.pellalix.eju.bean.Result;

import app.observer.PayObservable;
import app.util.TaskExecutor;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 支付宝支付任务
 */
public final class AlipayTask implements Runnable {
    @NonNull
    public final String payInfo;
    @NonNull
    public final WeakReference<Activity> activityRef;


    public AlipayTask(@NonNull Activity activity, @NonNull String info) {
        activityRef = new WeakReference<>(activity);
        payInfo = info;
    }

    public static void start(@NonNull Activity activity, @NonNull String payInfo) {
        AlipayTask task = new AlipayTask(activity, payInfo);
        // The caller only queues the task; the outcome arrives later through PayObservable and is
        // not returned here.
        TaskExecutor.getInstance().execute(task);
    }

    @Override
    public void run() {
        Activity activity = getActivity();
        if (activity != null) {
            PayTask task = new PayTask(activity);
            Map<String, String> result = task.payV2(payInfo, true);
            // A null map or a missing key falls back to "8000", which matches none of the cases
            // and so ends up in the default branch as Result.UNKNOWN.
            String code = result != null && result.containsKey("resultStatus") ? result.get("resultStatus") : "8000";
            // The value is null only when the map holds the key with a null value. That path
            // reports FAILED with no code.
            if (code != null) {
                switch (code) {
                    // The three status strings map to SUCCESS, CANCEL and FAILED. Any other status
                    // is reported as UNKNOWN, and every branch keeps the raw code in the
                    // PayResult.
                    case "9000":
                        PayObservable.getInstance().notifyPayResult(new PayResult(Result.SUCCESS, code));
                        break;
                    case "6001":
                        PayObservable.getInstance().notifyPayResult(new PayResult(Result.CANCEL, code));
                        break;
                    case "4000":
                        PayObservable.getInstance().notifyPayResult(new PayResult(Result.FAILED, code));
                        break;
                    default:
                        PayObservable.getInstance().notifyPayResult(new PayResult(Result.UNKNOWN, code));
                        break;
                }
            } else {
                PayObservable.getInstance().notifyPayResult(new PayResult(Result.FAILED, null));
            }
        }
    }

    @Nullable
    public final Activity getActivity() {
        return activityRef.get();
    }
}
