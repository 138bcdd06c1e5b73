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

import h.a.k_2;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for activities, activity reviews, user verification and safe-training
 * records. Paths start with "/", so they resolve against the host root of the base URL.
 */
public interface ActivityApi {

    @GET("/api/Activity/GetParticipatedList")
    k_2<BaseResponse<List<PlayEntity>>> getParticipatedList(@Query("UserId") int userId);

    @GET("/api/Activity/GetActivityDetail")
    k_2<BaseResponse<PlayEntity>> getActivityDetail(@Query("ActivityId") int activityId);

    /**
     * Paged list. ActivityRequest.getEvaluations always passes 10 as PageSize.
     */
    @GET("/api/ActivityEvaluate/GetList")
    k_2<BaseResponse<List<EvaluationEntity>>> getActivityEvaluationList(@Query("ActivityId") int activityId,
                                                                        @Query("PageSize") int pageSize,
                                                                        @Query("PageIndex") int pageIndex);
    /**
     * This endpoint lives under /api/User, not /api/Activity, even though it sits in this
     * interface.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/User/VerifiedUser")
    k_2<BaseResponse<Object>> verifyUser(@Body Certification certification);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/Add")
    k_2<BaseResponse<Object>> addActivity(@Body PlayBean playBean);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/CancelActivity")
    k_2<BaseResponse<Object>> cancelActivity(@Body PlayEdit playEdit);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/ActivityEvaluate/Add")
    k_2<BaseResponse<Boolean>> addActivityEvaluation(@Body PlayEvaluateInfo evaluateInfo);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/SafeTraining/Add")
    k_2<BaseResponse<Object>> addTrainCertification(@Body TrainCertification certification);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/Update")
    k_2<BaseResponse<Object>> updateActivity(@Body PlayEntity playEntity);

    @GET("/api/Activity/Search")
    k_2<BaseResponse<List<PlayEntity>>> searchActivities(@Query("Name") String name);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/CancelSignUp")
    k_2<BaseResponse<Object>> cancelSignUp(@Body Map<String, Object> reportInfo);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/ExtensionActivity")
    k_2<BaseResponse<Object>> extendActivity(@Body PlayEdit playEdit);

    /**
     * The body keys BeginTime and EndTime are filled in ActivityRequest.checkPlay.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/IsHasPublishActivity")
    k_2<BaseResponse<Boolean>> hasPublishedActivity(@Body Map<String, Object> params);

    /**
     * Returns a String payload, unlike the other Activity POSTs, which return Object or Boolean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/SignUpActivity")
    k_2<BaseResponse<String>> signUpActivity(@Body Map<String, Object> params);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/FilterActivityList")
    k_2<BaseResponse<List<PlayEntity>>> filterActivities(@Body Map<String, Object> params);

    /**
     * ImgFile is a query parameter, so the value is carried in the URL as a string and not
     * uploaded as a file part.
     */
    @GET("/api/Activity/VerifyDriversLicense")
    k_2<BaseResponse<Object>> verifyDriversLicense(@Query("ImgFile") String drivingLicense);

    /**
     * The body map carries OrderNumber and Integral, as built in ActivityRequest.setPlayStatus.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Activity/IntegralPayActivity")
    k_2<BaseResponse<Object>> payActivityByIntegral(@Body Map<String, Object> params);

    @GET("/api/Activity/GetUserActivityStatistics")
    k_2<BaseResponse<PlayResult>> getActivityStatistics();

    @GET("/api/Activity/GetActivityUserList")
    k_2<BaseResponse<List<MemberEntity>>> getActivityMembers(@Query("ActivityId") int activityId);

    @GET("/api/SafeTraining/Get")
    k_2<BaseResponse<TrainCertificationEntity>> getTrainCertification();

    /**
     * Returns an Integer, while Verify below returns a Boolean.
     */
    @GET("/api/Activity/VerifySafeTraining")
    k_2<BaseResponse<Integer>> verifySafeTraining();

    @GET("/api/Activity/Verify")
    k_2<BaseResponse<Boolean>> verifyActivityQualification();

    @GET("/api/Activity/GetOwnerList")
    k_2<BaseResponse<List<PlayEntity>>> getOwnedActivities();

    @GET("/api/Activity/GetSignUpList")
    k_2<BaseResponse<List<PlayEntity>>> getSignUpActivities();

    @GET("/api/Activity/GetActivityThemePicture")
    k_2<BaseResponse<List<PictureEntity>>> getThemePictures();

}
