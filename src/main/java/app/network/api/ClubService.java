/*
 * Declares the Retrofit endpoints for car clubs: reading clubs, creating and editing them,
 * searching and listing them, and handling roles, applications, member review and summaries. Each
 * method returns an RxJava Observable wrapping BaseResponse, so a request goes out only when a
 * caller subscribes. GET methods carry their input as query parameters, and the JSON POST methods
 * carry a serialized object or map as the body under an explicit UTF-8 JSON Content-type header.
 */
package app.network.api;

import com.pellalix.eju.bean.ClubInfo;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.ClubMember;
import com.pellalix.eju.entity.ClubRole;
import com.pellalix.eju.entity.ClubSpaceEntity;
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
 * 车友会接口
 */
public interface ClubService {
    @GET("/api/Club/GetById")
    Observable<BaseResponse<ClubEntity>> getClub(@Query("Id") int clubId);

    /**
     * Takes no parameters, so no argument here selects which club comes back.
     */
    @GET("/api/Club/GetMyCreateClub")
    Observable<BaseResponse<ClubEntity>> getMyCreatedClub();

    /**
     * Insert posts a ClubInfo while Update below posts a ClubEntity, so the two bodies are built
     * from different types.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/Club/Insert")
    Observable<BaseResponse<String>> insertClub(@Body ClubInfo club);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/Club/Update")
    Observable<BaseResponse<String>> updateClub(@Body ClubEntity club);

    @GET("/api/Club/Search")
    Observable<BaseResponse<List<ClubEntity>>> searchClubs(@Query("Name") String clubName);

    @GET("/api/Club/GetJoinOrCreateClub")
    Observable<BaseResponse<List<ClubEntity>>> getJoinedClubs(@Query("UserId") int userId);

    /**
     * Both ids go out as separate query parameters, ClubId and UserId.
     */
    @GET("/api/Club/GetClubRole")
    Observable<BaseResponse<ClubRole>> getClubRole(@Query("ClubId") int clubId, @Query("UserId") int userId);

    /**
     * Each map entry becomes its own query parameter, so the caller's keys must match the server's
     * parameter names.
     */
    @GET("/api/Club/GetSameCityClub")
    Observable<BaseResponse<List<ClubEntity>>> getSameCityClubs(@QueryMap Map<String, Object> map);

    /**
     * The map is serialized as the JSON body, so its keys become the field names the server reads;
     * reviewMember below works the same way.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/Club/ApplyClub")
    Observable<BaseResponse<Object>> applyToClub(@Body Map<String, Object> map);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/Club/ReviewClubUser")
    Observable<BaseResponse<Object>> reviewMember(@Body Map<String, Object> map);

    @GET("/api/Club/GetClubUser")
    Observable<BaseResponse<List<ClubMember>>> getMembers(@Query("ClubId") int clubId);

    @GET("/api/Club/GetMyClubSummary")
    Observable<BaseResponse<ClubSpaceEntity>> getClubSummary(@Query("ClubId") int clubId);
}
