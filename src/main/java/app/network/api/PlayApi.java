/*
 * Declares the play-related calls: listing, fetching, creating and editing plays, evaluations,
 * certifications, status changes and searches. Each one returns nothing and reports through an
 * RxJava Observer of BaseResponse. Unlike FileApi, ShopApi, UserApi and WeatherApi2, it does not
 * extend Callback2.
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
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;
import java.util.Map;

public interface PlayApi {
    void getMembers(int playId, @NonNull io.reactivex.Observer<BaseResponse<List<MemberEntity>>> callback);

    void getPlayList(int page, @NonNull io.reactivex.Observer<BaseResponse<List<PlayEntity>>> callback);

    /**
     * Takes a play id plus a page argument, whereas GoodsRequest's evaluation listing pages by a
     * lastId cursor; both yield EvaluationEntity lists.
     */
    void getEvaluations(int playId, int page, @NonNull io.reactivex.Observer<BaseResponse<List<EvaluationEntity>>> callback);

    void getPlay(int playId, @NonNull io.reactivex.Observer<BaseResponse<PlayEntity>> callback);

    void submitCertification(@NonNull Certification certification, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    /**
     * savePlay, checkPlay and getPlayPictures all take a PlayBean, while editPlay and updatePlay
     * both take a PlayEdit, so one bean type serves several calls with different payloads.
     */
    void savePlay(@NonNull PlayBean bean, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    void editPlay(@NonNull PlayEdit playEdit, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    void evaluatePlay(@NonNull PlayEvaluateInfo evaluate, @NonNull io.reactivex.Observer<BaseResponse<Boolean>> callback);

    void submitTrainCertification(@NonNull TrainCertification certification, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    /**
     * addPlay takes a full PlayEntity rather than the PlayBean used by savePlay.
     */
    void addPlay(@NonNull PlayEntity entity, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    /**
     * setPlayStatus and removePlay address a play by its number string, while getPlay and
     * getMembers use an int id.
     */
    void setPlayStatus(String playNumber, long state, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    void searchPlays(String keyword, @NonNull io.reactivex.Observer<BaseResponse<List<PlayEntity>>> callback);

    void checkPlay(@NonNull PlayBean playInfo, @NonNull io.reactivex.Observer<BaseResponse<Boolean>> callback);

    void updatePlay(@NonNull PlayEdit playInfo, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    void getPlayPictures(@NonNull PlayBean playInfo, @NonNull io.reactivex.Observer<BaseResponse<List<PictureEntity>>> callback);

    void removePlay(@NonNull String playNumber, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    void getPlayCount(@NonNull io.reactivex.Observer<BaseResponse<Integer>> callback);

    void getPlayResult(@NonNull io.reactivex.Observer<BaseResponse<PlayResult>> callback);

    void getRecommendPlays(@NonNull io.reactivex.Observer<BaseResponse<List<PlayEntity>>> callback);

    void getTrainCertification(@NonNull io.reactivex.Observer<BaseResponse<TrainCertificationEntity>> callback);

    /**
     * filterPlays, getPlayShareUrl and reportPlay take free-form maps, so the compiler does not
     * check the keys a caller sends.
     */
    void filterPlays(@NonNull Map<String, Object> map, @NonNull io.reactivex.Observer<BaseResponse<List<PlayEntity>>> callback);

    void getPlayShareUrl(@NonNull Map<String, Object> map, @NonNull io.reactivex.Observer<BaseResponse<String>> callback);

    void reportPlay(@NonNull Map<String, Object> map, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback);

    void getMyPlays(@NonNull io.reactivex.Observer<BaseResponse<List<PlayEntity>>> callback);

    void checkPlayAvailable(@NonNull io.reactivex.Observer<BaseResponse<Boolean>> callback);
}
