/*
 * Exercises screens reached from the Mine tab, the home screen and shared links through
 * Robolectric: about with its update prompt, feedback, paged notices, the help centre, the area
 * picker and detail links. Each test starts from setUp's fresh backend with the Retrofit cache
 * emptied. It builds a screen either directly from an intent through open or by tapping the Mine
 * grid, then drives it through views, menu items or direct listener calls. It checks toasts,
 * started intents and results. One test swaps a Retrofit in the shared cache to force a failing
 * request, and the last one builds two home screens and destroys both at the end.
 */
package com.pellalix.eju.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.PopularModule;
import com.pellalix.eju.entity.NoticeEntity;
import com.pellalix.eju.forum.TopicDetailsActivity;
import com.pellalix.eju.home.TabHomeActivity;
import com.pellalix.eju.mall.GoodsDetailsActivity;
import com.pellalix.eju.motor.used.MotorDetailsActivity;
import com.pellalix.eju.play.DetailsActivity;
import com.pellalix.eju.okhttp.BaseRetrofit;
import com.pellalix.eju.shop.ShopDetailsActivity;
import com.pellalix.eju.shop.ShopTestSupport;
import com.pellalix.eju.web.WebActivity;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** About, feedback, notices, help centre, the area picker and the detail links, as the Mine tab, the home screens and a shared link open them. */
@RunWith(RobolectricTestRunner.class)
public class SystemScreensTest {

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.startBackend();
        BaseRetrofit.mRetrofits.clear();
    }

    /**
     * Sets the intent's class to the screen, so callers pass only extras; setup takes the activity
     * through create, start and resume.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Clicks a bound view; ButterKnife's debounce flag is set back first, as a new frame would. */
    static void click(Activity screen, int id) throws Exception {
        // enabled is a private static flag that a click turns off until the main looper runs the
        // posted re-enable, so it is forced back to true before each click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        screen.findViewById(id).performClick();
        // lets the posted re-enable run, so no later test meets a disabled click
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** How many dialogs shown so far bear the title. */
    static long notices(String title) {
        // Counts across every dialog shown so far, not just the latest one, so a notice shown
        // twice counts twice; dialogs without a TextView title are skipped.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(butterknife.R.id.title) instanceof TextView
                && title.contentEquals(((TextView) d.findViewById(butterknife.R.id.title)).getText())).count();
    }

    /**
     * Reads a string resource from the application, for comparing with toasts and intent data.
     */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aboutShowsVersionOpensClausesAndTheUpdateButtonsAct() throws Exception {
        AboutActivity about = open(AboutActivity.class, new Intent());
        assertEquals("版本 1.0.0", about.tvVersion.getText().toString());
        click(about, R.id.tv_user_agreement);
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The two clause pages differ only by their id query: 5 for the user agreement and 6 for
        // the privacy policy.
        assertEquals("http://web.example/clause/rule?id=5", page.getStringExtra("url"));
        click(about, R.id.tv_privacy_policy);
        assertEquals("http://web.example/clause/rule?id=6", shadowOf(about).getNextStartedActivity().getStringExtra("url"));

        // A found update: the second button downloads, the first skips this version.
        List<UpdateEntity> downloads = new ArrayList<>();
        // A proxy that only records downloads; the prompt calls startDownload on it when
        // downloading is chosen, and the other members return nothing.
        IUpdateProxy proxy = new IUpdateProxy() {
            public Context getContext() { return about; }
            public IUpdateHttpService getIUpdateHttpService() { return null; }
            public void parseJson(String json, IUpdateParseCallback callback) { }
            public void findNewVersion(UpdateEntity entity) { }
            public void startDownload(UpdateEntity entity, OnFileDownloadListener listener) { downloads.add(entity); }
        };
        UpdateEntity update = new UpdateEntity().setHasUpdate(true).setIsIgnorable(true).setVersionCode(2)
                .setVersionName("1.1.0").setUpdateContent("修复问题").setDownloadUrl("https://server.example/uploads/eju.apk");
        // Showing the prompt also makes the red dot visible.
        about.onUpdatePrompt(update, proxy, new PromptEntity());
        assertEquals(View.VISIBLE, about.redDot.getVisibility());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The negative button starts one download through the proxy and closes the prompt.
        prompt.findViewById(R.id.negative).performClick();
        assertEquals(1, downloads.size());
        assertFalse(prompt.isShowing());
        // A second prompt for the same update; its positive button marks version 1.1.0 as ignored.
        about.onUpdatePrompt(update, proxy, new PromptEntity());
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertTrue(UpdateUtils.isIgnoreVersion(about, "1.1.0"));
    }

    @Test
    public void feedbackNeedsTextThenSendsOrKeepsTheTextOnFailure() throws Exception {
        // Signs a seeded user in before the Mine tab opens feedback.
        ShopTestSupport.login("13800000001");
        FeedbackActivity feedback = ShopTestSupport.openFromMine(PopularModule.FEEDBACK, FeedbackActivity.class);
        // With empty text, submit only toasts the placeholder hint.
        click(feedback, R.id.btn_submit);
        assertEquals(text(R.string.feedback_tips_placeholder), ShadowToast.getTextOfLatestToast());
        feedback.editDesc.setText("刹车异响");
        // The counter shows the text's length over 500: four characters give 4/500.
        assertEquals("4/500", feedback.tvLength.getText().toString());
        // Reset so that the wait below sees only the toast from the failing send.
        ShadowToast.reset();
        // Maps the feedback base URL to a Retrofit aimed at a local port with nothing listening,
        // so the send fails and the screen must keep its text.
        BaseRetrofit.mRetrofits.put("https://feedback.example", BaseRetrofit.getRetrofit("https://127.0.0.1:1"));
        click(feedback, R.id.btn_submit);
        ShopTestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertFalse(feedback.isFinishing());
        assertEquals("刹车异响", feedback.editDesc.getText().toString());

        // With the cache cleared, the normal base URL is used again, so the send succeeds and the
        // screen finishes with the success toast.
        BaseRetrofit.mRetrofits.clear();
        click(feedback, R.id.btn_submit);
        ShopTestSupport.waitFor(feedback::isFinishing);
        assertEquals(text(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticesLoadTenAPageAndSayWhenTheLastPageIsReached() throws Exception {
        NoticeActivity notices = open(NoticeActivity.class, new Intent());
        // Two notices arrive on the first page, the first titled 欢迎使用, so the empty view stays
        // hidden.
        ShopTestSupport.waitFor(() -> notices.noticeAdapter.getRealCount() == 2);
        assertEquals("欢迎使用", notices.noticeAdapter.getItem(0).title);
        assertEquals(View.GONE, notices.empty_view.getVisibility());
        // Calls the load-more listener directly instead of scrolling; no further notices come
        // back, so the screen toasts hint_lastPage and the count stays at two.
        notices.refresh_layout.loadMoreListener.onLoadMore();
        ShopTestSupport.waitFor(() -> text(R.string.hint_lastPage).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, notices.noticeAdapter.getRealCount());
    }

    @Test
    public void helpCentreGroupsQuestionsByTypeAndCallsTheService() throws Exception {
        HelpCenterActivity help = ShopTestSupport.openFromMine(PopularModule.HELP, HelpCenterActivity.class);
        // Three question types form three groups.
        ShopTestSupport.waitFor(() -> help.questionAdapter.getGroupCount() == 3);
        RecyclerView list = help.list_view;
        // Measure and layout give the RecyclerView child views; without them getChildAt(0) returns
        // null and the click fails.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // Clicking the first group row raises the adapter's item count to 4.
        assertEquals(4, help.questionAdapter.getItemCount());

        // The menu item opens a dialog listing contacts, whose first row starts a dial intent for
        // community_phone.
        shadowOf(help).clickMenuItem(R.id.menu_add);
        RecyclerView contacts = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        contacts.measure(0, 0);
        contacts.layout(0, 0, 1080, 400);
        contacts.getChildAt(0).performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text(R.string.community_phone), dial.getDataString());

        // Up closes the help centre without offering the call again.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The toolbar's up button is found by type, as an ImageButton child; comparing dialog
        // counts before and after shows that closing opens no new dialog.
        for (int i = 0; i < help.mToolbar.getChildCount(); i++)
            if (help.mToolbar.getChildAt(i) instanceof android.widget.ImageButton) help.mToolbar.getChildAt(i).performClick();
        assertTrue(help.isFinishing());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void areaPickerFetchesTheAreasOnceAndReturnsTheChosenProvince() throws Exception {
        // The database outlives a test: start from no stored areas, as on a first run.
        com.pellalix.eju.greendao.GreenDaoManager.getInstance().getSession().getAreaEntityDao().deleteAll();
        // With the stored areas emptied, opening the picker fetches them: the DAO then holds seven
        // rows, while the adapter shows three.
        SelectAreaActivity picker = open(SelectAreaActivity.class, new Intent().putExtra("type", 0).putExtra("code", 1));
        ShopTestSupport.waitFor(() -> picker.areaAdapter.getRealCount() == 3);
        assertEquals(7, picker.areaDao.count());
        RecyclerView list = picker.list_view;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The item at position 3 holds a nested RecyclerView, whose first child is clicked to
        // choose 广东.
        RecyclerView province = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.recyclerview);
        province.getChildAt(0).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("广东", result.getStringExtra("data"));
        // The result carries the chosen name along with its code and type, both 2 here.
        assertEquals(2, result.getIntExtra("code", 0));
        assertEquals(2, result.getIntExtra("type", 0));
    }

    @Test
    public void detailLinksOpenTheirScreenWithTheIdAndTheNewestNoticeShowsOnce() throws Exception {
        // Each link's id is its index plus one, which the loop checks in the started intent.
        String[][] links = {{"http://h5.app.example/play/share?id=1", DetailsActivity.class.getName()},
                {"http://h5.shop.example/mall/merchandise?id=2", GoodsDetailsActivity.class.getName()},
                {"http://h5.share.example/forum/share?id=3", TopicDetailsActivity.class.getName()},
                {"https://motor.example/H5/detail.html?id=4", MotorDetailsActivity.class.getName()},
                {"https://app.example/H5/shop.html?id=5", ShopDetailsActivity.class.getName()}};
        ActivityController<TabHomeActivity> home = null;
        for (int i = 0; i < links.length; i++) {
            // Each link must first resolve to the home screen through the manifest's browsable
            // filter.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(links[i][0])).addCategory(Intent.CATEGORY_BROWSABLE);
            assertEquals(TabHomeActivity.class.getName(),
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
            // The first link creates the home screen; later ones reach the same instance through
            // newIntent, so both entry paths are covered.
            if (home == null) {
                home = Robolectric.buildActivity(TabHomeActivity.class, new Intent(link).setClass(RuntimeEnvironment.getApplication(), TabHomeActivity.class)).setup();
            } else {
                home.newIntent(link);
            }
            Intent details = shadowOf(home.get()).getNextStartedActivity();
            // Skips the permission requests the home screen makes on create.
            while (details.getComponent() == null) details = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(links[i][1], details.getComponent().getClassName());
            assertEquals(i + 1, details.getIntExtra("id", 0));
        }

        // The newest notice shows on the first start only.
        ShopTestSupport.waitFor(() -> notices("欢迎使用") == 1);
        NoticeEntity same = new NoticeEntity();
        same.id = 1;
        same.title = "欢迎使用";
        ActivityController<TabHomeActivity> again = Robolectric.buildActivity(TabHomeActivity.class).setup();
        // Feeds a second home screen the same notice directly; the count stays at one, since a
        // notice already shown is not shown again.
        again.get().onNoticesLoaded(null, java.util.Collections.singletonList(same));
        assertEquals(1, notices("欢迎使用"));
        // the tabs' observers of UserHelper and the like go with the screens
        home.pause().stop().destroy();
        again.pause().stop().destroy();
    }
}
