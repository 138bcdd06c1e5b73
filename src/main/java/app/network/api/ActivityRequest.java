/*
 * Implements the PlayApi callbacks by turning each call into one ActivityApi request. Every method
 * builds the service with create for the same base URL, picks one endpoint, and passes the
 * resulting Observable, together with the caller's Observer, to setSubscribe from BaseRequest.
 * Results arrive only through that Observer; the methods return nothing and keep no state between
 * calls. A few methods shape the request first, by assembling small parameter maps or fixing the
 * page size, while the rest forward their arguments unchanged. The endpoint called in each body,
 * not the PlayApi method name, decides what the server is asked to do.
 */
package app.network.api;

import androidx.annotation.NonNull;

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
import com.pellalix.eju.okhttp.BaseRequest;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;

public class ActivityRequest extends BaseRequest implements PlayApi {

    @Override
    public void getMembers(int playId, @NonNull Observer<BaseResponse<List<MemberEntity>>> subscriber) {
        // A new ActivityApi is obtained on every call rather than kept in a field; the play id is
        // sent as the ActivityId query value.
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        setSubscribe(playApi.getActivityMembers(playId), subscriber);
    }

    @Override
    public void getPlayList(int userId, @NonNull Observer<BaseResponse<List<PlayEntity>>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // userId is sent as the UserId query of the participated-list endpoint.
        setSubscribe(playApi.getParticipatedList(userId), subscriber);
    }

    @Override
    public void submitCertification(@NonNull Certification certification, @NonNull Observer<BaseResponse<Object>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        setSubscribe(playApi.verifyUser(certification), subscriber);
    }

    @Override
    public void checkPlay(@NonNull PlayBean checkInfo, @NonNull Observer<BaseResponse<Boolean>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // Capacity 2 matches the two entries put. Only startTime and endTime of the PlayBean are
        // sent, as BeginTime and EndTime; no other field of checkInfo reaches the server.
        Map<String, Object> map = new HashMap<>(2);
        map.put("BeginTime", checkInfo.startTime);
        map.put("EndTime", checkInfo.endTime);
        setSubscribe(playApi.hasPublishedActivity(map), subscriber);
    }

    @Override
    public void getPlayPictures(@NonNull PlayBean checkInfo, @NonNull Observer<BaseResponse<List<PictureEntity>>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // Requests the full theme-picture list with no query parameters.
        setSubscribe(playApi.getThemePictures(), subscriber);
    }

    @Override
    public void removePlay(@NonNull String drivingLicense, @NonNull Observer<BaseResponse<Object>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // The string argument is sent as the ImgFile query of the drivers-licence verification
        // GET, and the Object payload is handed to the observer as is.
        setSubscribe(playApi.verifyDriversLicense(drivingLicense), subscriber);
    }

    @Override
    public void getPlayCount(@NonNull Observer<BaseResponse<Integer>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // The Integer delivered here is the result of the safe-training verification endpoint.
        setSubscribe(playApi.verifySafeTraining(), subscriber);
    }

    @Override
    public void getPlayResult(@NonNull Observer<BaseResponse<PlayResult>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // Delivers the activity statistics as a PlayResult.
        setSubscribe(playApi.getActivityStatistics(), subscriber);
    }

    @Override
    public void getRecommendPlays(@NonNull Observer<BaseResponse<List<PlayEntity>>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // The list delivered here comes from the GetOwnerList endpoint.
        setSubscribe(playApi.getOwnedActivities(), subscriber);
    }

    @Override
    public void getTrainCertification(@NonNull Observer<BaseResponse<TrainCertificationEntity>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        setSubscribe(playApi.getTrainCertification(), subscriber);
    }

    @Override
    public void getPlayShareUrl(@NonNull Map<String, Object> params, @NonNull Observer<BaseResponse<String>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // The params map is posted unchanged to the sign-up endpoint, and the observer receives
        // the String that endpoint returns.
        setSubscribe(playApi.signUpActivity(params), subscriber);
    }

    @Override
    public void getMyPlays(@NonNull Observer<BaseResponse<List<PlayEntity>>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // Delivers the list returned by GetSignUpList.
        setSubscribe(playApi.getSignUpActivities(), subscriber);
    }

    @Override
    public void checkPlayAvailable(@NonNull Observer<BaseResponse<Boolean>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // The Boolean comes from the activity Verify endpoint, which takes no input.
        setSubscribe(playApi.verifyActivityQualification(), subscriber);
    }

    /**
     * 提交安全培训证
     */
    @Override
    public void submitTrainCertification(@NonNull TrainCertification certification, @NonNull Observer<BaseResponse<Object>> subscriber) {
        // The TrainCertification object becomes the body of the safe-training add request.
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        setSubscribe(playApi.addTrainCertification(certification), subscriber);
    }

    @Override
    public void filterPlays(@NonNull Map<String, Object> params, @NonNull Observer<BaseResponse<List<PlayEntity>>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // The filter criteria are whatever keys the caller placed in params; the map is posted
        // unchanged.
        setSubscribe(playApi.filterActivities(params), subscriber);
    }

    @Override
    public void reportPlay(@NonNull Map<String, Object> reportInfo, @NonNull Observer<BaseResponse<Object>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // reportInfo is posted unchanged as the body of the CancelSignUp request.
        setSubscribe(playApi.cancelSignUp(reportInfo), subscriber);
    }


    @Override
    public void savePlay(@NonNull PlayBean playBean, @NonNull Observer<BaseResponse<Object>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // Posts the PlayBean as the body of the activity Add endpoint.
        setSubscribe(playApi.addActivity(playBean), subscriber);
    }

    /**
     * 更新活动
     */
    @Override
    public void addPlay(@NonNull PlayEntity playEntity, @NonNull Observer<BaseResponse<Object>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // The whole PlayEntity is the request body for the Update endpoint.
        setSubscribe(playApi.updateActivity(playEntity), subscriber);
    }

    /**
     * 取消活动
     */
    @Override
    public void editPlay(@NonNull PlayEdit playEdit, @NonNull Observer<BaseResponse<Object>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // PlayEdit is the body for CancelActivity; updatePlay sends the same type to
        // ExtensionActivity.
        setSubscribe(playApi.cancelActivity(playEdit), subscriber);
    }


    @Override
    public void updatePlay(@NonNull PlayEdit playEdit, @NonNull Observer<BaseResponse<Object>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // The PlayEdit is posted unchanged to ExtensionActivity.
        setSubscribe(playApi.extendActivity(playEdit), subscriber);
    }

    /**
     * 搜索活动
     */
    @Override
    public void searchPlays(String keyword, @NonNull Observer<BaseResponse<List<PlayEntity>>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // keyword is not marked NonNull; Retrofit leaves a null query value out of the URL, so a
        // null keyword searches with no Name parameter.
        setSubscribe(playApi.searchActivities(keyword), subscriber);
    }

    @Override
    public void getPlay(int activityId, @NonNull Observer<BaseResponse<PlayEntity>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // activityId is sent as the ActivityId query.
        setSubscribe(playApi.getActivityDetail(activityId), subscriber);
    }

    @Override
    public void setPlayStatus(String order, long integral, @NonNull Observer<BaseResponse<Object>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // Builds the two-key body of OrderNumber and Integral. The long integral is boxed to a
        // Long, so a value such as 300 goes into the map as Long 300 before serialization.
        Map<String, Object> params = new HashMap<>(2);
        params.put("OrderNumber", order);
        params.put("Integral", integral);
        setSubscribe(playApi.payActivityByIntegral(params), subscriber);
    }

    @Override
    public void getEvaluations(int playId, int page, @NonNull Observer<BaseResponse<List<EvaluationEntity>>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // Page size is fixed at 10 and page is sent as PageIndex, so getEvaluations(5, 2,
        // observer) requests ActivityId=5, PageSize=10, PageIndex=2.
        setSubscribe(playApi.getActivityEvaluationList(playId, 10, page), subscriber);
    }

    @Override
    public void evaluatePlay(@NonNull PlayEvaluateInfo evaluateInfo, @NonNull Observer<BaseResponse<Boolean>> subscriber) {
        ActivityApi playApi = create("https://app.example", ActivityApi.class);
        // The Boolean returned by the evaluation Add endpoint is passed straight to the observer.
        setSubscribe(playApi.addActivityEvaluation(evaluateInfo), subscriber);
    }
}
