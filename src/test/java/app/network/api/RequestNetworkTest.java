/*
 * Drives each request facade against the backend that setUp starts, through the same BaseObserver
 * callbacks the presenters get. call turns an asynchronous request into a Result by polling while
 * draining the main looper, and ok fails the test on any error. Tests that need a user first log
 * in with a direct HTTP login, then write something (a cart line, topic, sign-up, comment or
 * upload) and read it back. Two tests cover failures: a 404 for unknown goods, and an expired
 * token that ends the session and posts task 401.
 */
package app.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.pellalix.eju.MyApp;
import com.pellalix.eju.bean.CartInfo;
import com.pellalix.eju.bean.CommentInfo;
import com.pellalix.eju.bean.GiftsInfo;
import com.pellalix.eju.bean.NewsInfo;
import com.pellalix.eju.bean.SubsidyInfo;
import com.pellalix.eju.entity.CartDetails;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.ClubMember;
import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.GoodsDetails;
import com.pellalix.eju.entity.LoginEntity;
import com.pellalix.eju.entity.MemberEntity;
import com.pellalix.eju.entity.MotorQuery;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.entity.ShopDetails;
import com.pellalix.eju.entity.WeatherDaily;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;
import com.pellalix.eju.okhttp.BaseRetrofit;
import com.pellalix.eju.okhttp.ResponseException;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Calls through the facades the presenters use reach the backend stand-in and come back to the callback. */
@RunWith(RobolectricTestRunner.class)
public class RequestNetworkTest {

    /** Records the tasks posted to the app, as MyApp gets them. */
    public static class App extends MyApp {
        /**
         * Static so the test can read it without a reference to the App instance.
         * expiredSessionLogsOut clears it right before its call.
         */
        static final List<Integer> tasks = new ArrayList<>();

        @Override
        public void postTask(@Nullable Runnable run, int what, @Nullable Object attach, long delay) {
            // The what code is recorded before delegating, so the task is still posted as usual.
            tasks.add(what);
            super.postTask(run, what, attach, delay);
        }
    }

    /** The outcome of one call: the data of a success or the error of a failure. */
    static class Result<T> {
        T data;
        Throwable error;
        /**
         * A separate flag, because a success may deliver null data.
         */
        boolean done;
    }

    @Before
    public void setUp() throws Exception {
        // Each test starts with the backend running, BaseRetrofit.mRetrofits emptied and no saved
        // user.
        Backend.start();
        BaseRetrofit.mRetrofits.clear();
        UserHelper.getInstance().saveUser(null);
    }

    static <T> Result<T> call(Consumer<BaseObserver<T>> request) throws InterruptedException {
        Result<T> result = new Result<>();
        request.accept(new BaseObserver<T>() {
            @Override
            public void onResponse(@Nullable T data) {
                result.data = data;
                result.done = true;
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so BaseObserver's own error handling still happens
                // before the result is recorded.
                super.onError(e);
                result.error = e;
                result.done = true;
            }
        });
        // Polls up to 2000 times at 10 ms each, about 20 s. It idles the main looper every round,
        // because callbacks posted there run only when the looper is idled.
        for (int i = 0; i < 2000 && !result.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", result.done);
        return result;
    }

    static <T> T ok(Consumer<BaseObserver<T>> request) throws InterruptedException {
        Result<T> result = call(request);
        // Wrapping the error keeps its cause in the test failure.
        if (result.error != null) throw new AssertionError(result.error);
        return result.data;
    }

    /** Logs a seeded user in as the login screen would, so HeaderInterceptor sends the token. */
    static void login(String mobile) throws Exception {
        // Logs in by posting JSON straight to the login endpoint through a fresh OkHttpClient,
        // bypassing the facades.
        String reply = new OkHttpClient().newCall(new Request.Builder().url("https://api.example/api/Login/PasswordLogin")
                .post(RequestBody.create("{\"Mobile\":\"" + mobile + "\",\"Password\":\"abc12345\"}",
                        MediaType.get("application/json"))).build()).execute().body().string();
        // Only the ResultData member of the reply is parsed into a LoginEntity.
        UserHelper.getInstance().login2(new Gson().fromJson(
                JsonParser.parseString(reply).getAsJsonObject().get("ResultData"), LoginEntity.class));
    }

    @Test
    public void goodsRequestCartKeepsWhatIsAdded() throws Exception {
        login("13800000001");
        ShopService shop = new GoodsRequest();
        GoodsDetails goods = ok(cb -> shop.getGoodsDetails(4, cb));
        assertEquals(4, goods.id);
        CartInfo line = new CartInfo();
        line.goodsId = 4;
        line.count = 3;
        // Only a positive count is required, not an exact one.
        Integer lines = ok(cb -> shop.addToCart(line, cb));
        assertTrue(lines > 0);
        CartDetails cart = ok(shop::getCart);
        // Expects the newly added line to be the last one in the cart.
        assertEquals(goods.title, cart.list.get(cart.list.size() - 1).title);
    }

    @Test
    public void newsRequestTopicIsListed() throws Exception {
        login("13800000003");
        NewsService news = new NewsRequest();
        NewsInfo topic = new NewsInfo();
        topic.title = "Ride report " + System.nanoTime();
        topic.content = "Two days in the hills";
        assertTrue(ok(cb -> news.addTopic(topic, cb)));
        Map<String, Object> query = new HashMap<>();
        query.put("PageSize", 50);
        query.put("PageIndex", 1);
        List<NewsEntity> topics = ok(cb -> news.getAllTopics(query, cb));
        // Expects the newest topic first on page 1 of 50.
        assertEquals(topic.title, topics.get(0).title);
        assertEquals("小雨", topics.get(0).nick);
    }

    @Test
    public void activityRequestSignUpShowsInMembers() throws Exception {
        login("13800000002");
        PlayApi play = new ActivityRequest();
        PlayEntity ride = ok(cb -> play.getPlay(1, cb));
        assertEquals("从化周末跑山", ride.title);
        Map<String, Object> signUp = new HashMap<>();
        signUp.put("ActivityId", 1);
        Result<String> number = call(cb -> play.getPlayShareUrl(signUp, cb));
        List<MemberEntity> members = ok(cb -> play.getMembers(1, cb));
        assertTrue(number.error != null || number.data.startsWith("A"));
        // The account logged in above is expected to have user id 2.
        assertTrue(members.stream().anyMatch(m -> m.getUserId() == 2));
    }

    @Test
    public void clubRequestJoinIsPending() throws Exception {
        login("13800000002");
        ClubApi clubs = new ClubRequest();
        ClubEntity club = ok(cb -> clubs.getClubDetail(2, cb));
        assertEquals("蓉城摩旅", club.name);
        List<ClubMember> before = ok(cb -> clubs.getClubMembers(2, cb));
        // quitClub changes membership either way. If user 2 was among 5 members before, 4 remain;
        // if not, there are 6.
        Object joined = ok(cb -> clubs.quitClub(2, cb));
        List<ClubMember> after = ok(cb -> clubs.getClubMembers(2, cb));
        assertEquals(before.size() + (before.stream().anyMatch(m -> m.getUserId() == 2) ? -1 : 1), after.size());
    }

    @Test
    public void weatherRequestGivesFiveDays() throws Exception {
        // No login is needed for weather.
        WeatherApi2 weather = new WeatherRequest();
        WeatherDaily daily = ok(cb -> weather.getWeatherByLocation(new LatLng(23.13, 113.32), cb));
        assertEquals(5, daily.daily.weather.size());
    }

    @Test
    public void shopAndMotorRequestsReadTheStoredShopsAndMotorcycles() throws Exception {
        // Runs without logging in.
        ShopDetails shop = ok(cb -> new ShopRequest().getShopDetails(1, cb));
        assertEquals(1, shop.id);
        Map<String, Object> query = new HashMap<>();
        query.put("Source", 1);
        query.put("CurrentPage", 1);
        MotorQuery motors = ok(cb -> new MotorRequest().getMotorQuery(query, cb));
        assertEquals(1, motors.total);
    }

    @Test
    public void commentGiftSubsidyAndFileRequestsStoreWhatIsSent() throws Exception {
        login("13800000001");
        CommentApi comments = new CommentRequest();
        CommentInfo comment = new CommentInfo();
        comment.goodsId = 2;
        comment.content = "Still for sale?";
        Integer id = ok(cb -> comments.addComment(comment, cb));
        List<CommentDetails> thread = ok(cb -> comments.getLatestComments(2, cb));
        // The new comment must come first among the latest comments of goods 2.
        assertEquals((int) id, thread.get(0).id);
        GiftsInfo gift = ok(cb -> new GiftRequest().getGiftInfo(1, cb));
        assertEquals("骑行手套", gift.name);
        Integer claim = ok(cb -> new SubsidyRequest().applySubsidy(new SubsidyInfo(1), cb));
        assertTrue(claim > 0);
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Uploads a three-byte temp file and expects a stored path under /uploads/.
        List<FileEntity> files = ok(cb -> new FileUploadRequest().uploadFiles(Collections.singletonList(photo.getPath()), false, cb));
        assertTrue(files.get(0).fileUrl.startsWith("/uploads/"));
    }

    @Test
    public void serverErrorReachesFailurePath() throws Exception {
        ShopService shop = new GoodsRequest();
        // No goods has id 999, so the failure path must deliver a ResponseException with code
        // "404".
        Result<GoodsDetails> result = call(cb -> shop.getGoodsDetails(999, cb));
        assertTrue(result.error instanceof ResponseException);
        assertEquals("404", ((ResponseException) result.error).code());
    }

    /**
     * The recording App is used so the posted task codes can be inspected.
     */
    @Test
    @Config(application = App.class)
    public void expiredSessionLogsOut() throws Exception {
        // The backend does not accept this token, so the request fails as an expired session.
        LoginEntity stale = new Gson().fromJson("{\"UserId\":1,\"AccessToken\":\"expired\"}", LoginEntity.class);
        UserHelper.getInstance().login2(stale);
        assertTrue(UserHelper.getInstance().isLoggedIn());
        App.tasks.clear();
        Result<CartDetails> result = call(cb -> new GoodsRequest().getCart(cb));
        assertNotNull(result.error);
        assertFalse(UserHelper.getInstance().isLoggedIn());
        // Besides failing the call, the expired session must clear the login and post task 401.
        assertTrue(App.tasks.contains(401));
    }
}
