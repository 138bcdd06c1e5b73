/*
 * Declares the activity endpoints as a Retrofit service interface, which ActivityRequest builds
 * against its base URL. Each method only describes one HTTP call and returns an RxJava Observable
 * that emits the server's BaseResponse wrapper around a typed payload. GET methods carry their
 * inputs as query parameters, while POST methods send a body object or map under a fixed JSON
 * content-type header. Paths begin with a slash, so Retrofit resolves them from the root of the
 * base URL's host rather than appending them to any path segment in it.
 */
package app.network.api;

import com.pellalix.eju.bean.Certification;
import com.pellalix.eju.bean.PlayBean;
import com.pellalix.eju.bean.PlayEdit;
import com.pellalix.eju.bean.PlayEvaluateInfo;
import com.pellalix.eju.bean.TrainCertification;
import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.entity.MemberEntity;
import com.pellalix.eju.entity.PictureEntity;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.entity.PlayResult;
import com.pellalix.eju.entity.TrainCertificationEntity;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ActivityApi {

    /**
     * Only the user id is sent, as the UserId query parameter, and the list comes back as
     * PlayEntity items inside BaseResponse.
     */
    @GET("/api/Activity/GetParticipatedList")
    Observable<BaseResponse<List<PlayEntity>>> getParticipatedList(@Query("UserId") int userId);

    @GET("/api/Activity/GetActivityDetail")
    Observable<BaseResponse<PlayEntity>> getActivityDetail(@Query("ActivityId") int activityId);

    /**
     * Paging is left to the caller: PageSize and PageIndex are sent unchanged, and
     * ActivityRequest.getEvaluations always fixes PageSize at 10.
     */
    @GET("/api/ActivityEvaluate/GetList")
    Observable<BaseResponse<List<EvaluationEntity>>> getActivityEvaluationList(@Query("ActivityId") int activityId,
                                                                        @Query("PageSize") int pageSize,
                                                                        @Query("PageIndex") int pageIndex);
    /**
     * The header is fixed on the method and declares the body as UTF-8 JSON; whatever converter
     * Retrofit was given serializes the Certification.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/User/VerifiedUser")
    Observable<BaseResponse<Object>> verifyUser(@Body Certification certification);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/Add")
    Observable<BaseResponse<Object>> addActivity(@Body PlayBean playBean);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/CancelActivity")
    Observable<BaseResponse<Object>> cancelActivity(@Body PlayEdit playEdit);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/ActivityEvaluate/Add")
    Observable<BaseResponse<Boolean>> addActivityEvaluation(@Body PlayEvaluateInfo evaluateInfo);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/SafeTraining/Add")
    Observable<BaseResponse<Object>> addTrainCertification(@Body TrainCertification certification);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/Update")
    Observable<BaseResponse<Object>> updateActivity(@Body PlayEntity playEntity);

    @GET("/api/Activity/Search")
    Observable<BaseResponse<List<PlayEntity>>> searchActivities(@Query("Name") String name);

    /**
     * Map bodies let callers choose the keys, and nothing here checks which keys are present, so
     * the map contents alone define the request.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/CancelSignUp")
    Observable<BaseResponse<Object>> cancelSignUp(@Body Map<String, Object> reportInfo);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/ExtensionActivity")
    Observable<BaseResponse<Object>> extendActivity(@Body PlayEdit playEdit);

    /**
     * Yields a Boolean; ActivityRequest.checkPlay fills this map with only the BeginTime and
     * EndTime keys.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/IsHasPublishActivity")
    Observable<BaseResponse<Boolean>> hasPublishedActivity(@Body Map<String, Object> params);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/SignUpActivity")
    Observable<BaseResponse<String>> signUpActivity(@Body Map<String, Object> params);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/FilterActivityList")
    Observable<BaseResponse<List<PlayEntity>>> filterActivities(@Body Map<String, Object> params);

    /**
     * The licence image value is sent as the ImgFile query on a GET, so it travels in the URL
     * rather than in a body.
     */
    @GET("/api/Activity/VerifyDriversLicense")
    Observable<BaseResponse<Object>> verifyDriversLicense(@Query("ImgFile") String drivingLicense);

    /**
     * ActivityRequest.setPlayStatus supplies the OrderNumber and Integral keys for this body.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/IntegralPayActivity")
    Observable<BaseResponse<Object>> payActivityByIntegral(@Body Map<String, Object> params);

    /**
     * This and the following GETs take no arguments, so they send no user id and any per-user
     * scoping is not set by this interface.
     */
    @GET("/api/Activity/GetUserActivityStatistics")
    Observable<BaseResponse<PlayResult>> getActivityStatistics();

    @GET("/api/Activity/GetActivityUserList")
    Observable<BaseResponse<List<MemberEntity>>> getActivityMembers(@Query("ActivityId") int activityId);

    @GET("/api/SafeTraining/Get")
    Observable<BaseResponse<TrainCertificationEntity>> getTrainCertification();

    /**
     * Returns an Integer rather than a Boolean; ActivityRequest exposes it through getPlayCount.
     */
    @GET("/api/Activity/VerifySafeTraining")
    Observable<BaseResponse<Integer>> verifySafeTraining();

    @GET("/api/Activity/Verify")
    Observable<BaseResponse<Boolean>> verifyActivityQualification();

    @GET("/api/Activity/GetOwnerList")
    Observable<BaseResponse<List<PlayEntity>>> getOwnedActivities();

    @GET("/api/Activity/GetSignUpList")
    Observable<BaseResponse<List<PlayEntity>>> getSignUpActivities();

    @GET("/api/Activity/GetActivityThemePicture")
    Observable<BaseResponse<List<PictureEntity>>> getThemePictures();

}
