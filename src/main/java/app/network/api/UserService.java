/*
 * Declares the Retrofit endpoints behind the user requests: login and registration, profile and
 * summaries, addresses, browse and points history, collections, follows, vehicles, VIP orders and
 * wallet records. Every method returns an RxJava Observable of BaseResponse, so a request is made
 * only when something subscribes. Parameters travel in one of three ways: as an object or map
 * serialized into a JSON body under an explicit UTF-8 JSON Content-type header, as individual
 * query values, or through a query map whose entries all become query parameters.
 */
package app.network.api;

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

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 用户相关接口
 */
public interface UserService {
    /**
     * The UserLogin becomes the JSON body, and the header pins the Content-type to JSON in UTF-8.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/Login/PasswordLogin")
    Observable<BaseResponse<LoginEntity>> passwordLogin(@Body UserLogin login);

    /**
     * A single endpoint serves both registration and password reset, and its payload is a
     * RegisterEntity.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/Login/ForgetOrRegisterPassword")
    Observable<BaseResponse<RegisterEntity>> resetPassword(@Body UserRegister register);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/Login/MobileLogin")
    Observable<BaseResponse<LoginEntity>> mobileLogin(@Body UserLogin login);

    /**
     * A GET whose only input is the Mobile query parameter.
     */
    @GET("/api/Login/GetSmsCode")
    Observable<BaseResponse<String>> getSmsCode(@Query("Mobile") String mobile);

    @GET("/api/User/Get")
    Observable<BaseResponse<UserEntity>> getUser(@Query("UserId") int userId);
    /**
     *  获取用户所有收获地址
     */
    @GET("/api/UserAddress/GetList")
    Observable<BaseResponse<List<ReceiveAddressEntity>>> getAddresses();
    /**
     * 获取浏览记录
     */
    @GET("/api/User/GetUserBrowseList")
    Observable<BaseResponse<List<RecordEntity>>> getBrowseList(@Query("PageSize") int pageSize, @Query("PageIndex") int pageIndex);

    /**
     * A POST with no body and no Content-type header, where PointTaskId travels in the URL query.
     */
    @POST("/api/Point/AddSign")
    Observable<BaseResponse<PointsRecord>> addSign(@Query("PointTaskId") int pointTaskId);

    @GET("/api/Point/GetLastWeekPointList")
    Observable<BaseResponse<List<PointsRecord>>> getLastWeekPoints();

    /**
     * PageSize and PageIndex are separate query parameters, and UserRequest passes 10 for PageSize
     * here and in getBrowseList.
     */
    @GET("/api/Point/GetPointList")
    Observable<BaseResponse<List<PointsRecord>>> getPointList(@Query("PageSize") int pageSize, @Query("PageIndex") int pageIndex);

    /**
     * Every map entry is appended to the URL as a query parameter.
     */
    @GET("/api/Collect/GetList")
    Observable<BaseResponse<List<CollectEntity>>> getCollects(@QueryMap Map<String, Object> map);

    /**
     * A delete sent as a POST whose Id goes in the query string rather than a body.
     */
    @POST("/api/UserAddress/DeleteUserAddress")
    Observable<BaseResponse<Object>> deleteAddress(@Query("Id") int id);

    @GET("/api/User/GetUserSummary")
    Observable<BaseResponse<AboutEntity>> getUserSummary(@Query("UserId") int userId);

    /**
     * The map is posted as the JSON body, and the server returns an Integer payload.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/Collect/Insert")
    Observable<BaseResponse<Integer>> insertCollect(@Body Map<String, Object> map);

    @GET("/api/PointTask/GetList")
    Observable<BaseResponse<List<PointsTaskEntity>>> getPointTasks();

    /**
     * Takes no parameters, and the payload is a single Integer.
     */
    @GET("/api/Point/GetTodayPoint")
    Observable<BaseResponse<Integer>> getTodayPoint();

    /**
     * The body map holds AttentionUserId, and addAttention below takes a body of the same shape.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/UserAttention/CancelAttention")
    Observable<BaseResponse<Object>> cancelAttention(@Body Map<String, Object> map);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/Point/Insert")
    Observable<BaseResponse<Object>> insertPoint(@Body Map<String, Object> map);

    /**
     * Same shape as deleteAddress: a bodyless POST with Id in the query string.
     */
    @POST("/api/Collect/Delete")
    Observable<BaseResponse<Object>> deleteCollect(@Query("Id") int id);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/UserAttention/Insert")
    Observable<BaseResponse<Object>> addAttention(@Body Map<String, Object> map);

    @GET("/api/User/GetShareURL")
    Observable<BaseResponse<String>> getShareUrl(@Query("UserId") int userId);

    @GET("/api/User/GetUserSpaceSummary")
    Observable<BaseResponse<UserSpaceEntity>> getSpaceSummary(@Query("UserId") int userId);

    @GET("/api/User/GetUserActivitySummary")
    Observable<BaseResponse<AboutPlayEntity>> getActivitySummary(@Query("UserId") int userId);

    @GET("/api/User/GetAttentionList")
    Observable<BaseResponse<List<FocusEntity>>> getAttentions(@Query("UserId") int userId);

    @GET("/api/User/GetFansList")
    Observable<BaseResponse<List<FansEntity>>> getFans(@Query("UserId") int userId);

    /**
     * The vehicle endpoints sit under UserModelLibrary, and listing selects by the UserId query
     * parameter.
     */
    @GET("/api/UserModelLibrary/GetList")
    Observable<BaseResponse<List<VehicleEntity>>> getVehicles(@Query("UserId") int userId);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/UserModelLibrary/Add")
    Observable<BaseResponse<Object>> addVehicle(@Body Map<String, Object> map);

    /**
     * The body carries the Id and IsDefault entries that UserRequest.deleteVehicle builds.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/UserModelLibrary/DeleteUserModelLibrary")
    Observable<BaseResponse<Object>> deleteVehicle(@Body Map<String, Object> map);

    /**
     * Insert posts a ReceiveAddress and returns an Integer, while the update below posts a
     * ReceiveAddressEntity and returns an untyped payload.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/UserAddress/InsertUserAddress")
    Observable<BaseResponse<Integer>> insertAddress(@Body ReceiveAddress address);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/UserModelLibrary/UpdateUserModelLibrary")
    Observable<BaseResponse<Object>> updateVehicle(@Body Map<String, Object> map);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/UserAddress/UpdateUserAddress")
    Observable<BaseResponse<Object>> updateAddress(@Body ReceiveAddressEntity address);

    /**
     * A POST with no parameters or body, returning a PayEntity.
     */
    @POST("/api/Order/AddUserVipOrder")
    Observable<BaseResponse<PayEntity>> createVipOrder();

    @GET("/api/UserVip/Get")
    Observable<BaseResponse<VIPEntity>> getVip();

    /**
     * Filters come from the caller's map as query parameters.
     */
    @GET("/api/InCome/GetList")
    Observable<BaseResponse<List<WalletRecord>>> getWalletRecords(@QueryMap Map<String, Object> map);

    /**
     * Both UserRequest.updateUserInfo and UserRequest.updateNickname post their caller-built maps
     * here.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/User/UpdateNickInfo")
    Observable<BaseResponse<String>> updateNickname(@Body Map<String, Object> map);
}
