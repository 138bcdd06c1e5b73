package com.pellalix.eju.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.pellalix.eju.bean.UserLogin;
import com.pellalix.eju.entity.LoginEntity;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;
import com.pellalix.eju.okhttp.BaseRetrofit;

import java.util.function.BooleanSupplier;

import app.network.api.UserRequest;
import backend.Backend;

/** The backend stand-in, a seeded user's session and waiting for the app's asynchronous answers. */
public final class UserTestSupport {

    /** Starts the stand-in and clears the session and the cached Retrofits. */
    public static void start() throws Exception {
        // ButterKnife drops clicks until a task posted by the last click has run; a test that ends
        // right after a click leaves it unrun, so the flag is set back here.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Screens of earlier tests are never destroyed: they stop observing the session here.
        UserHelper.getInstance().deleteObservers();
        Backend.start();
        BaseRetrofit.mRetrofits.clear();
        UserHelper.getInstance().saveUser(null);
    }

    /** Runs the main looper until the condition holds (at most twenty seconds). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", condition.getAsBoolean());
    }

    /** The SMS code the backend sends next to the phone, asked for as the app asks for it. */
    public static String smsCode(String mobile) throws InterruptedException {
        String[] code = new String[1];
        new UserRequest().getVerifyCode(mobile, new BaseObserver<String>() {
            @Override
            public void onResponse(@Nullable String result) {
                code[0] = result;
            }
        });
        await(() -> code[0] != null);
        return code[0];
    }

    /** The next started screen of the given class (skips permission requests and other screens). */
    public static android.content.Intent started(Class<?> screen) {
        android.content.Intent intent;
        do {
            intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName())));
        org.junit.Assert.assertNotNull(screen.getSimpleName() + " not started", intent);
        return intent;
    }

    /** Clicks a view and lets the main looper run (ButterKnife re-enables clicks on it). */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a fresh number (password abc12345) and logs it in; returns the number. */
    public static String newUser() throws InterruptedException {
        String mobile = String.format("137%08d", System.nanoTime() / 1000 % 100000000L);
        com.pellalix.eju.bean.UserRegister register = new com.pellalix.eju.bean.UserRegister();
        register.setPhone(mobile);
        register.setCode(smsCode(mobile));
        register.setPassword("abc12345");
        boolean[] done = new boolean[1];
        new UserRequest().register(register, new BaseObserver<com.pellalix.eju.entity.RegisterEntity>() {
            @Override
            public void onResponse(@Nullable com.pellalix.eju.entity.RegisterEntity result) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
        login(mobile);
        return mobile;
    }

    /** Logs a seeded user (password abc12345) in through the app's own request and UserHelper. */
    public static void login(String mobile) throws InterruptedException {
        login(mobile, "abc12345");
    }

    public static void login(String mobile, String password) throws InterruptedException {
        UserLogin login = new UserLogin();
        login.setPhone(mobile);
        login.setPassword(password);
        LoginEntity[] user = new LoginEntity[1];
        new UserRequest().login(login, new BaseObserver<LoginEntity>() {
            @Override
            public void onResponse(@Nullable LoginEntity result) {
                user[0] = result;
            }
        });
        await(() -> user[0] != null);
        UserHelper.getInstance().login2(user[0]);
    }
}
