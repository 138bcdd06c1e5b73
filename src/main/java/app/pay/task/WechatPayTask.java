/*
 * Starts a WeChat payment from server-supplied parameters on the activity's UI thread. run copies
 * the parameters into a PayReq and sends it through the WeChat open SDK. The activity is held
 * weakly, so if it has been collected, nothing is sent and nothing is reported.
 */
package app.pay.task;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.PayResult;
import com.pellalix.eju.bean.Result;
import com.pellalix.eju.entity.WechatPayParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.observer.PayObservable;

import java.lang.ref.WeakReference;

/**
 * 微信支付任务
 */
public final class WechatPayTask implements Runnable {
    @NonNull
    public final WeakReference<Activity> activityRef;
    @NonNull
    public final WechatPayParams payParams;


    public WechatPayTask(@NonNull Activity activity, @NonNull WechatPayParams params) {
        activityRef = new WeakReference<>(activity);
        payParams = params;
    }

    public static void start(@NonNull Activity activity, @NonNull WechatPayParams params) {
        // runOnUiThread runs the task at once when called on the UI thread and otherwise posts it
        // to that thread.
        activity.runOnUiThread(new WechatPayTask(activity, params));
    }

    @Override
    public void run() {
        Activity activity = getActivity();
        if (activity != null) {
            // The same app id string is passed here and in the request's appId, so the two must be
            // changed together.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
            if (iwxapi.isWXAppInstalled()) {
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = payParams.partnerId;
                request.prepayId = payParams.prepayId;
                request.nonceStr = payParams.nonceStr;
                request.timeStamp = payParams.timeStamp;
                request.packageValue = payParams.packageValue;
                request.sign = payParams.sign;
                // sendReq only dispatches the request. This task publishes no PayResult on this
                // path.
                iwxapi.sendReq(request);
            } else {
                // Reports FAILED with a readable message instead of a status code.
                PayObservable.getInstance().notifyPayResult(new PayResult(Result.FAILED, "没有安装微信"));
            }
        }
    }

    @Nullable
    public final Activity getActivity() {
        return activityRef.get();
    }
}
