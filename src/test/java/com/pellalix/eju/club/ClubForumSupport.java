package com.pellalix.eju.club;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.pellalix.eju.entity.LoginEntity;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseRetrofit;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.Robolectric;

/** Shared steps of the club and forum tests: the backend stand-in, a seeded login, waiting for replies. */
public final class ClubForumSupport {

    /** Starts the backend stand-in and logs the given seeded user in (null: nobody). */
    public static void start(String mobile) throws Exception {
        // A click that ends an earlier test leaves ButterKnife's debounce off: set it back.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Screens of earlier tests are never destroyed: they stop observing the shared singletons.
        UserHelper.getInstance().deleteObservers();
        RefreshObservable.getInstance().deleteObservers();
        Backend.start();
        BaseRetrofit.mRetrofits.clear();
        UserHelper.getInstance().saveUser(null);
        if (mobile != null) {
            String reply = new OkHttpClient().newCall(new Request.Builder().url("https://api.example/api/Login/PasswordLogin")
                    .post(RequestBody.create("{\"Mobile\":\"" + mobile + "\",\"Password\":\"abc12345\"}",
                            MediaType.get("application/json"))).build()).execute().body().string();
            LoginEntity user = new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("ResultData"), LoginEntity.class);
            assertTrue(reply, user != null);
            UserHelper.getInstance().saveUser(user);
        }
    }

    /** Runs the main looper until the condition holds (replies of the stand-in arrive there). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer", condition.getAsBoolean());
    }

    /** Clicks a view and runs the main looper (ButterKnife takes the next click only after that). */
    public static void click(android.view.View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending replies arrive when there is nothing to wait for. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Shows a main-tab fragment in an activity, as the tab host does. */
    public static <F extends Fragment> F show(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
