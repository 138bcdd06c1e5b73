package com.pellalix.eju.play;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.observer.UserHelper;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The play tests' helpers: the backend stand-in, a signed-in seed user, waiting for replies. */
public final class PlayTestSupport {
    private PlayTestSupport() {
    }

    /** Starts the backend stand-in and signs in the seed user with this mobile number. */
    public static UserInfo login(String mobile) throws Exception {
        fresh();
        backend.Backend.start();
        String body = "{\"Mobile\":\"" + mobile + "\",\"Password\":\"abc12345\"}";
        Request request = new Request.Builder().url("https://api.example/api/Login/PasswordLogin")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            UserInfo user = new Gson().fromJson(reply.get("ResultData"), UserInfo.class);
            UserHelper.getInstance().saveUser(user);
            return user;
        }
    }

    /**
     * Screens of earlier tests are never destroyed: they stop observing, and the ride filter and the
     * area start as the app starts them. ButterKnife drops clicks until a task posted by the last
     * click has run; a test that ends right after a click leaves it unrun, so the flag is set back.
     */
    static void fresh() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        PlayObservable.InstanceHolder.instance = new PlayObservable();
        app.observer.AreaObservable.AreaHolder.instance = new app.observer.AreaObservable();
        com.pellalix.eju.observer.RefreshObservable.getInstance().deleteObservers();
        UserHelper.getInstance().deleteObservers();
        com.pellalix.eju.okhttp.BaseRetrofit.mRetrofits.clear();
    }

    /** GETs an endpoint of the backend stand-in as the signed-in user; returns its ResultData. */
    public static com.google.gson.JsonElement get(String path) throws Exception {
        Request request = new Request.Builder().url("https://app.example/api/" + path)
                .header("Authorization", "Bearer " + UserHelper.getInstance().getUser().getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("ResultData");
        }
    }

    /** Clicks like a user: the click, then the main looper (ButterKnife's click debounce resets there). */
    public static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive from the network threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
