package com.pellalix.eju.mall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pellalix.eju.entity.LoginEntity;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseRetrofit;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.observer.PayObservable;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Backend stand-in, sign-in, direct calls and waiting, for the mall and order tests. */
public final class MallTestSupport {
    private MallTestSupport() {
    }

    public static void startBackend() throws Exception {
        // ButterKnife drops clicks until a task posted by the last click has run; a test that ends
        // right after a click leaves that task unrun, so the flag is set back here.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Backend.start();
        BaseRetrofit.mRetrofits.clear();
        // Screens of earlier tests are never destroyed: they stop observing here.
        UserHelper.getInstance().deleteObservers();
        PayObservable.getInstance().deleteObservers();
        UserHelper.getInstance().saveUser(null);
    }

    /** Runs the main looper until the condition holds (answers come from the io threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Calls the stand-in as the given token's user; returns the reply's ResultData. */
    public static JsonElement call(String path, String json, String token) throws Exception {
        Request.Builder builder = new Request.Builder().url("https://api.example/api/" + path);
        if (json != null) builder.post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) builder.header("Authorization", "Bearer " + token);
        String reply = new OkHttpClient().newCall(builder.build()).execute().body().string();
        return JsonParser.parseString(reply).getAsJsonObject().get("ResultData");
    }

    /** Signs a seeded user in as the login screen does; returns the token. */
    public static String login(String mobile) throws Exception {
        LoginEntity user = new Gson().fromJson(call("Login/PasswordLogin",
                "{\"Mobile\":\"" + mobile + "\",\"Password\":\"abc12345\"}", null), LoginEntity.class);
        UserHelper.getInstance().login2(user);
        return user.getToken();
    }

    private static int users = 0;

    /** Signs up and in a new user by sms code, so a test starts with no cart, orders or address. */
    public static String newUser() throws Exception {
        String mobile = String.format("137%08d", (System.currentTimeMillis() / 1000 * 10 + users++) % 100000000);
        String code = call("Login/GetSmsCode", "{\"Mobile\":\"" + mobile + "\"}", null).getAsString();
        LoginEntity user = new Gson().fromJson(call("Login/MobileLogin",
                "{\"Mobile\":\"" + mobile + "\",\"Code\":\"" + code + "\"}", null), LoginEntity.class);
        UserHelper.getInstance().login2(user);
        return user.getToken();
    }

    /** Lays the list out and returns the row at the position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks with the main looper run before and after, so ButterKnife's debounce (re-enabled by a
     * posted task) lets this click and the next one through, in this test and the next.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
