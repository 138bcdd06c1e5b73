/*
 * Implements the user API on top of UserService. Every method builds a UserService proxy for the
 * base URL, calls one endpoint, and hands the Observable and the caller's observer to setSubscribe
 * inherited from BaseRequest. Most methods pass their arguments straight through. A few wrap ids
 * into a one- or two-entry map that becomes a JSON body, and the paged methods fix the page size
 * at 10. No method returns a value, so callers get results and errors only through the observer
 * they supply.
 */
package app.network.api;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.ReceiveAddress;
import com.pellalix.eju.bean.UserLogin;
import com.pellalix.eju.bean.UserRegister;
import com.pellalix.eju.entity.AboutEntity;
import com.pellalix.eju.entity.AboutPlayEntity;
import com.pellalix.eju.entity.CollectEntity;
import com.pellalix.eju.entity.FansEntity;
import com.pellalix.eju.entity.FocusEntity;
import com.pellalix.eju.entity.LoginEntity;
import com.pellalix.eju.entity.PayEntity;
import com.pellalix.eju.entity.PointsRecord;
import com.pellalix.eju.entity.PointsTaskEntity;
import com.pellalix.eju.entity.ReceiveAddressEntity;
import com.pellalix.eju.entity.RecordEntity;
import com.pellalix.eju.entity.RegisterEntity;
import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.entity.UserSpaceEntity;
import com.pellalix.eju.entity.VIPEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.entity.WalletRecord;
import com.pellalix.eju.okhttp.BaseRequest;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;

/**
 * 用户相关请求
 */
public class UserRequest extends BaseRequest implements UserApi {
    /**
     * The UserLogin is posted unchanged as the body of the password-login endpoint.
     */
    @Override
    public void login(@NonNull UserLogin login, @NonNull Observer<BaseResponse<LoginEntity>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .passwordLogin(login), observer);
    }

    /**
     * Uses the same UserLogin body type as login but posts it to the MobileLogin endpoint instead.
     */
    @Override
    public void loginByCode(@NonNull UserLogin login, @NonNull Observer<BaseResponse<LoginEntity>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .mobileLogin(login), observer);
    }

    /**
     * Registration goes through the ForgetOrRegisterPassword endpoint, the same one that serves
     * password resets.
     */
    @Override
    public void register(@NonNull UserRegister register, @NonNull Observer<BaseResponse<RegisterEntity>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .resetPassword(register), observer);
    }

    /**
     * The mobile string becomes the Mobile query parameter, and the observer receives the server's
     * String payload.
     */
    @Override
    public void getVerifyCode(@NonNull String mobile, @NonNull Observer<BaseResponse<String>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getSmsCode(mobile), observer);
    }

    @Override
    public void getUserInfo(int userId, @NonNull Observer<BaseResponse<UserEntity>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getUser(userId), observer);
    }

    @Override
    public void getReceiveAddresses(@NonNull Observer<BaseResponse<List<ReceiveAddressEntity>>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getAddresses(), observer);
    }

    /**
     * The page size is fixed at 10 and num is sent as PageIndex. For example, num 3 sends
     * PageSize=10 and PageIndex=3.
     */
    @Override
    public void getRecords(int num, @NonNull Observer<BaseResponse<List<RecordEntity>>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getBrowseList(10, num), observer);
    }

    /**
     * id is sent as the PointTaskId query parameter of a POST with no body.
     */
    @Override
    public void addSign(int id, @NonNull Observer<BaseResponse<PointsRecord>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .addSign(id), observer);
    }

    @Override
    public void getLastWeekPoints(@NonNull Observer<BaseResponse<List<PointsRecord>>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getLastWeekPoints(), observer);
    }

    /**
     * Paged like getRecords: id is sent as PageIndex and PageSize stays at 10. For example, id 1
     * sends PageSize=10 and PageIndex=1.
     */
    @Override
    public void getPointsRecords(int id, @NonNull Observer<BaseResponse<List<PointsRecord>>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getPointList(10, id), observer);
    }

    /**
     * Each map entry becomes a query parameter of the GET, so the keys must match the server's
     * names.
     */
    @Override
    public void getCollects(@NonNull Map<String, Object> map, @NonNull Observer<BaseResponse<List<CollectEntity>>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getCollects(map), observer);
    }

    /**
     * id travels as the Id query parameter of a POST rather than in a body.
     */
    @Override
    public void deleteAddress(int id, @NonNull Observer<BaseResponse<Object>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .deleteAddress(id), observer);
    }

    @Override
    public void getAboutInfo(int userId, @NonNull Observer<BaseResponse<AboutEntity>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getUserSummary(userId), observer);
    }

    /**
     * Unlike getCollects, this map is posted as the JSON body, and the observer receives an
     * Integer payload.
     */
    @Override
    public void addCollect(@NonNull Map<String, Object> map, @NonNull Observer<BaseResponse<Integer>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .insertCollect(map), observer);
    }

    @Override
    public void getPointsTasks(@NonNull Observer<BaseResponse<List<PointsTaskEntity>>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getPointTasks(), observer);
    }

    @Override
    public void getTodayPoints(int userId, @NonNull Observer<BaseResponse<Integer>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getTodayPoint(), observer);
    }

    @Override
    public void unfollowUser(int followId, @NonNull Observer<BaseResponse<Object>> observer) {
        // Builds a one-entry body keyed AttentionUserId. followUser builds the same body, so the
        // two requests differ only in the endpoint they hit.
        Map<String, Object> map = new HashMap<>(1);
        map.put("AttentionUserId", followId);
        setSubscribe(create("https://api.example", UserService.class)
                .cancelAttention(map), observer);
    }

    @Override
    public void insertPoint(int pointTaskId, @NonNull Observer<BaseResponse<Object>> observer) {
        // PointTaskId travels in a JSON body here, whereas addSign sends the same name as a query
        // parameter.
        Map<String, Object> map = new HashMap<>(1);
        map.put("PointTaskId", pointTaskId);
        setSubscribe(create("https://api.example", UserService.class)
                .insertPoint(map), observer);
    }

    @Override
    public void followUser(int followId, @NonNull Observer<BaseResponse<Object>> observer) {
        Map<String, Object> map = new HashMap<>(1);
        map.put("AttentionUserId", followId);
        // Same AttentionUserId body as unfollowUser, posted to the UserAttention insert endpoint.
        setSubscribe(create("https://api.example", UserService.class)
                .addAttention(map), observer);
    }

    @Override
    public void cancelCollect(int collectId, @NonNull Observer<BaseResponse<Object>> observer) {
        // collectId is sent as the Id query parameter of a POST.
        setSubscribe(create("https://api.example", UserService.class)
                .deleteCollect(collectId), observer);
    }

    @Override
    public void getShareUrl(int id, @NonNull Observer<BaseResponse<String>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getShareUrl(id), observer);
    }

    @Override
    public void getUserSpace(int userId, @NonNull Observer<BaseResponse<UserSpaceEntity>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getSpaceSummary(userId), observer);
    }

    @Override
    public void getAboutPlay(int userId, @NonNull Observer<BaseResponse<AboutPlayEntity>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getActivitySummary(userId), observer);
    }

    @Override
    public void getFocusList(int userId, @NonNull Observer<BaseResponse<List<FocusEntity>>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getAttentions(userId), observer);
    }

    @Override
    public void getFans(int userId, @NonNull Observer<BaseResponse<List<FansEntity>>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getFans(userId), observer);
    }

    @Override
    public void getVehicles(int userId, @NonNull Observer<BaseResponse<List<VehicleEntity>>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getVehicles(userId), observer);
    }

    /**
     * The caller-built map is posted as the JSON body as is, so its keys must already match the
     * server's field names.
     */
    @Override
    public void addVehicle(@NonNull Map<String, Object> map, @NonNull Observer<BaseResponse<Object>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .addVehicle(map), observer);
    }

    @Override
    public void deleteVehicle(int vehicleId, boolean isDefault, @NonNull Observer<BaseResponse<Object>> observer) {
        // Both keys go into one body. For example, vehicleId 7 and isDefault true send Id=7 and
        // IsDefault=true.
        Map<String, Object> map = new HashMap<>(2);
        map.put("Id", vehicleId);
        map.put("IsDefault", isDefault);
        setSubscribe(create("https://api.example", UserService.class)
                .deleteVehicle(map), observer);
    }

    @Override
    public void updateVehicle(@NonNull Map<String, Object> map, @NonNull Observer<BaseResponse<Object>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .updateVehicle(map), observer);
    }

    /**
     * Saving posts a ReceiveAddress and yields an Integer, while updateReceiveAddress posts a
     * ReceiveAddressEntity, so new and existing addresses use different body types.
     */
    @Override
    public void saveReceiveAddress(@NonNull ReceiveAddress address, @NonNull Observer<BaseResponse<Integer>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .insertAddress(address), observer);
    }

    @Override
    public void updateReceiveAddress(@NonNull ReceiveAddressEntity address, @NonNull Observer<BaseResponse<Object>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .updateAddress(address), observer);
    }

    /**
     * Posts the map to the same UpdateNickInfo endpoint that updateNickname uses, so for the same
     * map the two methods send identical requests.
     */
    @Override
    public void updateUserInfo(@NonNull Map<String, Object> map, @NonNull Observer<BaseResponse<String>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .updateNickname(map), observer);
    }

    /**
     * Takes no order details: the POST has neither query parameters nor a body, and the PayEntity
     * payload arrives through the observer.
     */
    @Override
    public void createVipOrder(@NonNull Observer<BaseResponse<PayEntity>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .createVipOrder(), observer);
    }

    @Override
    public void getVipInfo(int userId, @NonNull Observer<BaseResponse<VIPEntity>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getVip(), observer);
    }

    /**
     * The map entries become query parameters of the GET that lists wallet records.
     */
    @Override
    public void getWalletRecords(@NonNull Map<String, Object> map, @NonNull Observer<BaseResponse<List<WalletRecord>>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .getWalletRecords(map), observer);
    }

    @Override
    public void updateNickname(@NonNull Map<String, Object> map, @NonNull Observer<BaseResponse<String>> observer) {
        setSubscribe(create("https://api.example", UserService.class)
                .updateNickname(map), observer);
    }
}
