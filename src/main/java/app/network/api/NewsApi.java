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

import h.a.k_2;

/**
 * Paths that start with "/" resolve against the host root of the base URL.
 */
public interface NewsApi {

    @GET("/api/Forum/GetClubForum")
    k_2<BaseResponse<List<NewsEntity>>> getClubForums(@Query("ClubId") int clubId);

    @GET("/api/Forum/GetDetail")
    k_2<BaseResponse<NewsEntity>> getForumDetail(@Query("Id") int id);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Forum/AddDaily")
    k_2<BaseResponse<Boolean>> addDaily(@Body NewsInfo posts);

    @GET("/api/Forum/Search")
    k_2<BaseResponse<List<NewsEntity>>> searchForums(@Query("Name") String name);

    @GET("/api/Forum/GetPreferredList")
    k_2<BaseResponse<List<NewsEntity>>> getPreferredForums(@QueryMap Map<String, Object> paramMap);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Forum/AddTopic")
    k_2<BaseResponse<Boolean>> addTopic(@Body NewsInfo posts);

    /**
     * PageSize and PageIndex are sent as given. NewsRequest always passes PageSize 10.
     */
    @GET("/api/ForumComment/GetForumCommentList")
    k_2<BaseResponse<List<CommentEntity2>>> getForumComments(@Query("ForumId") int forumId, @Query("PageSize") int pageSize, @Query("PageIndex") int pageIndex);

    @GET("/api/Forum/GetHotList")
    k_2<BaseResponse<List<NewsEntity>>> getHotForums(@QueryMap Map<String, Object> paramMap);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Forum/CancelLikeNumber")
    k_2<BaseResponse<Object>> cancelForumLike(@Body Map<String, Object> paramMap);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/ForumComment/Insert")
    k_2<BaseResponse<Object>> addForumComment(@Body Map<String, Object> paramMap);

    @GET("/api/Forum/GetUserClubForum")
    k_2<BaseResponse<List<NewsEntity>>> getUserClubForums(@Query("UserId") int userId, @Query("Type") int type);

    @GET("/api/Forum/GetAllTopicList")
    k_2<BaseResponse<List<NewsEntity>>> getAllTopics(@QueryMap Map<String, Object> paramMap);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Forum/ForumLikeNumber")
    k_2<BaseResponse<Object>> likeForum(@Body Map<String, Object> paramMap);

    /**
     * Unlike the other POSTs, the id travels as a query parameter, with no body and no
     * content-type header.
     */
    @POST("/api/Forum/Delete")
    k_2<BaseResponse<Object>> deleteForum(@Query("Id") int id);
}
