package com.pellalix.eju.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.google.gson.JsonParser;
import org.robolectric.shadows.ShadowDialog;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.PopularModule;
import com.pellalix.eju.bean.TabHome;
import com.pellalix.eju.entity.LoginEntity;
import com.pellalix.eju.home.MineFragment;
import com.pellalix.eju.home.TabHomeActivity;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseRetrofit;
import com.pellalix.eju.user.UserTestSupport;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.location.LocationService;
import app.observer.PayObservable;
import app.util.PrefsUtils;
import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Backend stand-in, sign-in and waiting for answers, for the shop area's tests. */
public final class ShopTestSupport {
    private ShopTestSupport() {
    }

    public static void startBackend() throws Exception {
        // state earlier tests leave behind: a click that ends a test leaves ButterKnife's clicks off, their
        // screens (never destroyed) still observe the user, payments and fixes, the last fix and Retrofits are kept
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Backend.start();
        BaseRetrofit.mRetrofits.clear();
        UserHelper.getInstance().deleteObservers();
        PayObservable.getInstance().deleteObservers();
        LocationService.getInstance().deleteObservers();
        LocationService.getInstance().location = null;
        UserHelper.getInstance().saveUser(null);
    }

    /** Runs the main looper, its clock moving 10 ms a turn, until the condition holds (answers come from the io threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Taps the view and waits for the dialog the tap opened, known by a view it holds (not a dialog another answer shows). */
    public static Dialog dialogOpenedBy(View tapped, int viewId) throws InterruptedException {
        int before = ShadowDialog.getShownDialogs().size();
        click(tapped);
        Dialog[] opened = new Dialog[1];
        waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (Dialog dialog : shown.subList(before, shown.size())) {
                if (dialog.isShowing() && dialog.findViewById(viewId) != null) opened[0] = dialog;
            }
            return opened[0] != null;
        });
        return opened[0];
    }

    /** Clicks and lets the main looper run, so a debounced click re-enables the next one. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** POSTs JSON to the stand-in as the given token's user; returns the reply's ResultData. */
    public static String post(String path, String json, String token) throws Exception {
        Request.Builder builder = new Request.Builder().url("https://service.example/api/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) builder.header("Authorization", "Bearer " + token);
        String reply = new OkHttpClient().newCall(builder.build()).execute().body().string();
        return JsonParser.parseString(reply).getAsJsonObject().get("ResultData").toString();
    }

    /** GETs from the stand-in as the given token's user; returns the reply's ResultData. */
    public static String get(String path, String token) throws Exception {
        String reply = new OkHttpClient().newCall(new Request.Builder().url("https://service.example/api/" + path)
                .header("Authorization", "Bearer " + token).build()).execute().body().string();
        return JsonParser.parseString(reply).getAsJsonObject().get("ResultData").toString();
    }

    /** Picks the file in the picture selector a click opened, as its result comes back. */
    public static void pick(Activity activity, View opener, String path) throws Exception {
        // the selector ignores an opening within 800 ms of the last one; test steps come faster
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        click(opener);
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** A small picture file to upload. */
    public static String photo() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        return photo.getAbsolutePath();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Opens the main tabs as the launcher does and taps the given tab; returns its page. */
    public static <T extends Fragment> T tab(TabHome tab) {
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        // the home's notice step (the seeded first notice, once) is done before the test's own dialogs come
        try {
            waitFor(() -> !PrefsUtils.getBoolean("User_Prefs", "Notice_1", true));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(tab.ordinal()).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) home.getSupportFragmentManager().findFragmentByTag(tab.getTag());
    }

    /** Builds the screen of the given class from the intent that started it; what it starts comes next. */
    public static <T extends Activity> T opened(Class<T> type) {
        Intent intent = UserTestSupport.started(type);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view on the tab's page and builds the screen it started. */
    public static <T extends Activity> T openFromTab(TabHome tab, int viewId, Class<T> type) {
        Fragment page = tab(tab);
        click(page.requireView().findViewById(viewId));
        return opened(type);
    }

    /** Taps the module in the Mine tab's grid and builds the screen it started. */
    public static <T extends Activity> T openFromMine(PopularModule module, Class<T> type) {
        MineFragment mine = tab(TabHome.MINE);
        click(mine.grid_module.findViewHolderForAdapterPosition(mine.popularAdapter.getData().indexOf(module)).itemView);
        return opened(type);
    }

    /** Signs a seeded user in by SMS code, as the login screen does (other tests may change passwords); returns the token. */
    public static String login(String mobile) throws Exception {
        String code = new OkHttpClient().newCall(new Request.Builder()
                .url("https://api.example/api/Login/GetSmsCode?Mobile=" + mobile).build()).execute().body().string();
        code = JsonParser.parseString(code).getAsJsonObject().get("ResultData").getAsString();
        LoginEntity user = new Gson().fromJson(post("Login/MobileLogin",
                "{\"Mobile\":\"" + mobile + "\",\"Code\":\"" + code + "\"}", null), LoginEntity.class);
        UserHelper.getInstance().login2(user);
        return user.getToken();
    }

    /** Signs a new user in (the stand-in makes one for a new number), so rows it files touch no seeded user; returns the token. */
    public static String newUser() throws Exception {
        return login(String.format("136%08d", System.nanoTime() / 1000 % 100000000L));
    }
}
