/*
 * Declares the user-account calls: login and registration, verification codes, profile and
 * nickname updates, addresses, vehicles, collections, follows and fans, points and sign-in, wallet
 * records and VIP orders. Each method returns nothing and delivers its result through an RxJava
 * Observer of a typed BaseResponse, and the interface extends Callback2.
 */
package app.network.api;

import androidx.annotation.NonNull;

import app.base.Callback2;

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
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;
import java.util.Map;

public interface UserApi extends Callback2 {
    /**
     * getTodayPoints ignores id; getRecords and getPointsRecords send it as the page index.
     */
    void getTodayPoints(int id, @NonNull io.reactivex.Observer<BaseResponse<Integer>> callback);

    void getRecords(int id, @NonNull io.reactivex.Observer<BaseResponse<List<RecordEntity>>> callback);

    /**
     * Returns one page of the list. addSign signs in for the task pointTaskId, and
     * getLastWeekPoints takes no id.
     */
    void getPointsRecords(int id, @NonNull io.reactivex.Observer<BaseResponse<List<PointsRecord>>> callback);

    /**
     * Besides the vehicle id, the caller must also pass whether that vehicle is the default one.
     */
    void deleteVehicle(int vehicleId, boolean isDefault, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    /**
     * Creation and update use different types: saveReceiveAddress takes a ReceiveAddress bean and
     * returns an Integer payload, while updateReceiveAddress takes a ReceiveAddressEntity and
     * returns Object.
     */
    void saveReceiveAddress(@NonNull ReceiveAddress receiveAddress,
                            @NonNull io.reactivex.Observer<BaseResponse<Integer>> callback);

    /**
     * login and loginByCode take the same UserLogin bean and both yield a LoginEntity, so which
     * bean fields each one needs is not visible from the signatures.
     */
    void login(@NonNull UserLogin userLogin, @NonNull io.reactivex.Observer<BaseResponse<LoginEntity>> callback);

    void register(@NonNull UserRegister userRegister, @NonNull io.reactivex.Observer<BaseResponse<RegisterEntity>> callback);

    void updateReceiveAddress(@NonNull ReceiveAddressEntity addressEntity,
                              @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    void loginByCode(@NonNull UserLogin userLogin, @NonNull io.reactivex.Observer<BaseResponse<LoginEntity>> callback);

    /**
     * Takes the phone number as a non-null String and answers with a String payload.
     */
    void getVerifyCode(@NonNull String phoneNumber, @NonNull io.reactivex.Observer<BaseResponse<String>> callback);

    void deleteAddress(int addressId, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    /**
     * getAboutInfo, getShareUrl, getFocusList, getFans, getUserSpace, getUserInfo, getVehicles and
     * getAboutPlay all take an int userId, while getReceiveAddresses takes no user argument.
     */
    void getAboutInfo(int userId, @NonNull io.reactivex.Observer<BaseResponse<AboutEntity>> callback);

    void getPointsTasks(@NonNull io.reactivex.Observer<BaseResponse<List<PointsTaskEntity>>> callback);

    /**
     * updateUserInfo and updateNickname both send a map and answer with a String payload, unlike
     * updateVehicle, which answers with Object.
     */
    void updateUserInfo(@NonNull Map<String, Object> updateInfo, @NonNull io.reactivex.Observer<BaseResponse<String>> callback);

    void getShareUrl(int userId, @NonNull io.reactivex.Observer<BaseResponse<String>> callback);

    /**
     * unfollowUser and followUser are a pair, and both return an Object payload.
     */
    void unfollowUser(int userId, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    /**
     * getCollects, getWalletRecords, addCollect, addVehicle and updateNickname take maps, so
     * their paging and filter keys are untyped.
     */
    void getCollects(@NonNull Map<String, Object> map,
                     @NonNull io.reactivex.Observer<BaseResponse<List<CollectEntity>>> callback);

    void getVipInfo(int vipId, @NonNull io.reactivex.Observer<BaseResponse<VIPEntity>> callback);

    void getWalletRecords(@NonNull Map<String, Object> map,
                          @NonNull io.reactivex.Observer<BaseResponse<List<WalletRecord>>> callback);

    void addCollect(@NonNull Map<String, Object> map, @NonNull io.reactivex.Observer<BaseResponse<Integer>> callback);

    /**
     * insertPoint and addSign both take a pointTaskId, but only addSign returns a record, a
     * PointsRecord; insertPoint returns an untyped Object.
     */
    void insertPoint(int pointTaskId, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    void getFocusList(int userId, @NonNull io.reactivex.Observer<BaseResponse<List<FocusEntity>>> callback);

    void addVehicle(@NonNull Map<String, Object> map, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    void addSign(int pointTaskId, @NonNull io.reactivex.Observer<BaseResponse<PointsRecord>> callback);

    void getLastWeekPoints(@NonNull io.reactivex.Observer<BaseResponse<List<PointsRecord>>> callback);

    void getReceiveAddresses(@NonNull io.reactivex.Observer<BaseResponse<List<ReceiveAddressEntity>>> callback);

    void getVehicles(int userId, @NonNull io.reactivex.Observer<BaseResponse<List<VehicleEntity>>> callback);

    void updateVehicle(@NonNull Map<String, Object> map, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    /**
     * createVipOrder takes no input and returns a PayEntity, while getVipInfo looks up by an int
     * vipId.
     */
    void createVipOrder(@NonNull io.reactivex.Observer<BaseResponse<PayEntity>> callback);

    void updateNickname(@NonNull Map<String, Object> map, @NonNull io.reactivex.Observer<BaseResponse<String>> callback);

    void getAboutPlay(int userId, @NonNull io.reactivex.Observer<BaseResponse<AboutPlayEntity>> callback);

    void getFans(int userId, @NonNull io.reactivex.Observer<BaseResponse<List<FansEntity>>> callback);

    void followUser(int userId, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    /**
     * cancelCollect removes by an int collectId, whereas addCollect takes a map and returns an
     * Integer payload.
     */
    void cancelCollect(int collectId, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    void getUserSpace(int userId, @NonNull io.reactivex.Observer<BaseResponse<UserSpaceEntity>> callback);

    void getUserInfo(int userId, @NonNull io.reactivex.Observer<BaseResponse<UserEntity>> callback);
}
