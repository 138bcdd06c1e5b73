/*
 * Describes the forum HTTP endpoints for Retrofit: each method maps to a GET or POST path and
 * returns an RxJava Observable of BaseResponse. Paths begin with a slash, so Retrofit resolves
 * them from the host root of whatever base URL the client is built with. Scalar arguments become
 * query parameters, while maps become either query strings or JSON bodies.
 */
package app.network.api;

import com.pellalix.eju.bean.NewsInfo;
import com.pellalix.eju.entity.CommentEntity2;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

public interface NewsApi {

    @GET("/api/Forum/GetClubForum")
    Observable<BaseResponse<List<NewsEntity>>> getClubForums(@Query("ClubId") int clubId);

    @GET("/api/Forum/GetDetail")
    Observable<BaseResponse<NewsEntity>> getForumDetail(@Query("Id") int id);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Forum/AddDaily")
    Observable<BaseResponse<Boolean>> addDaily(@Body NewsInfo posts);

    @GET("/api/Forum/Search")
    Observable<BaseResponse<List<NewsEntity>>> searchForums(@Query("Name") String name);

    @GET("/api/Forum/GetPreferredList")
    Observable<BaseResponse<List<NewsEntity>>> getPreferredForums(@QueryMap Map<String, Object> paramMap);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Forum/AddTopic")
    Observable<BaseResponse<Boolean>> addTopic(@Body NewsInfo posts);

    /**
     * Page size and page index are both sent as query parameters; NewsRequest fixes PageSize at
     * 10.
     */
    @GET("/api/ForumComment/GetForumCommentList")
    Observable<BaseResponse<List<CommentEntity2>>> getForumComments(@Query("ForumId") int forumId, @Query("PageSize") int pageSize, @Query("PageIndex") int pageIndex);

    @GET("/api/Forum/GetHotList")
    Observable<BaseResponse<List<NewsEntity>>> getHotForums(@QueryMap Map<String, Object> paramMap);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Forum/CancelLikeNumber")
    Observable<BaseResponse<Object>> cancelForumLike(@Body Map<String, Object> paramMap);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/ForumComment/Insert")
    Observable<BaseResponse<Object>> addForumComment(@Body Map<String, Object> paramMap);

    /**
     * Type selects the listing variant; NewsRequest sends 1 or 2 from two separate service
     * methods.
     */
    @GET("/api/Forum/GetUserClubForum")
    Observable<BaseResponse<List<NewsEntity>>> getUserClubForums(@Query("UserId") int userId, @Query("Type") int type);

    @GET("/api/Forum/GetAllTopicList")
    Observable<BaseResponse<List<NewsEntity>>> getAllTopics(@QueryMap Map<String, Object> paramMap);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Forum/ForumLikeNumber")
    Observable<BaseResponse<Object>> likeForum(@Body Map<String, Object> paramMap);

    @POST("/api/Forum/Delete")
    Observable<BaseResponse<Object>> deleteForum(@Query("Id") int id);
}
