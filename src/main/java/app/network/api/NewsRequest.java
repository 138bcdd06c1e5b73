/*
 * Implements NewsService by forwarding each call to the matching NewsApi Retrofit method. Every
 * method builds a NewsApi for the same fixed base URL through the inherited create. It then passes
 * the resulting Observable and the caller's Observer to the inherited setSubscribe, so this class
 * keeps no client or state between calls. Most methods pass their arguments through unchanged;
 * getForumComments and the two user-club methods add fixed values.
 */
package app.network.api;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.NewsInfo;
import com.pellalix.eju.entity.CommentEntity2;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.okhttp.BaseRequest;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observer;

public class NewsRequest extends BaseRequest implements NewsService {

    @Override
    public void getForumDetail(int id, @NonNull Observer<BaseResponse<NewsEntity>> resultObserver) {
        setSubscribe(create("https://api.example", NewsApi.class).getForumDetail(id), resultObserver);
    }

    @Override
    public void addDaily(@NonNull NewsInfo posts, @NonNull Observer<BaseResponse<Boolean>> resultObserver) {
        setSubscribe(create("https://api.example", NewsApi.class).addDaily(posts), resultObserver);
    }

    @Override
    public void searchForums(String name, @NonNull Observer<BaseResponse<List<NewsEntity>>> resultObserver) {
        setSubscribe(create("https://api.example", NewsApi.class).searchForums(name), resultObserver);
    }

    @Override
    public void getPreferredForums(@NonNull Map<String, Object> paramMap, @NonNull Observer<BaseResponse<List<NewsEntity>>> resultObserver) {
        setSubscribe(create("https://api.example", NewsApi.class).getPreferredForums(paramMap), resultObserver);
    }

    @Override
    public void addTopic(@NonNull NewsInfo posts, @NonNull Observer<BaseResponse<Boolean>> resultObserver) {
        setSubscribe(create("https://api.example", NewsApi.class).addTopic(posts), resultObserver);
    }

    @Override
    public void getClubForums(int clubId, @NonNull Observer<BaseResponse<List<NewsEntity>>> resultObserver) {
        setSubscribe(create("https://api.example", NewsApi.class).getClubForums(clubId), resultObserver);
    }

    /**
     * The page size is fixed at 10 and only the page index comes from the caller: page 3 requests
     * PageSize=10 and PageIndex=3.
     */
    @Override
    public void getForumComments(int forumId, int page, @NonNull Observer<BaseResponse<List<CommentEntity2>>> resultObserver) {
        setSubscribe(create("https://api.example", NewsApi.class).getForumComments(forumId, 10, page), resultObserver);
    }

    @Override
    public void getHotForums(@NonNull Map<String, Object> paramMap, @NonNull Observer<BaseResponse<List<NewsEntity>>> resultObserver) {
        setSubscribe(create("https://api.example", NewsApi.class).getHotForums(paramMap), resultObserver);
    }

    /**
     * Both like and cancel-like forward the caller's map unchanged as the JSON body, so its keys
     * must already match what each endpoint expects.
     */
    @Override
    public void cancelForumLike(@NonNull Map<String, Object> paramMap, @NonNull Observer<BaseResponse<Object>> resultObserver) {
        setSubscribe(create("https://api.example", NewsApi.class).cancelForumLike(paramMap), resultObserver);
    }

    @Override
    public void addForumComment(@NonNull Map<String, Object> paramMap, @NonNull Observer<BaseResponse<Object>> resultObserver) {
        setSubscribe(create("https://api.example", NewsApi.class).addForumComment(paramMap), resultObserver);
    }

    /**
     * Sends Type=1 to the user club forum endpoint; getUserClubForumsSecondary calls the same
     * endpoint with Type=2, so the two differ only in that value.
     */
    @Override
    public void getUserClubForums(int userId, @NonNull Observer<BaseResponse<List<NewsEntity>>> resultObserver) {
        setSubscribe(create("https://api.example", NewsApi.class).getUserClubForums(userId, 1), resultObserver);
    }

    @Override
    public void getAllTopics(@NonNull Map<String, Object> paramMap, @NonNull Observer<BaseResponse<List<NewsEntity>>> resultObserver) {
        setSubscribe(create("https://api.example", NewsApi.class).getAllTopics(paramMap), resultObserver);
    }

    @Override
    public void likeForum(@NonNull Map<String, Object> paramMap, @NonNull Observer<BaseResponse<Object>> resultObserver) {
        setSubscribe(create("https://api.example", NewsApi.class).likeForum(paramMap), resultObserver);
    }

    /**
     * The id travels as a query parameter on a POST, not in a body.
     */
    @Override
    public void deleteForum(int id, @NonNull Observer<BaseResponse<Object>> resultObserver) {
        setSubscribe(create("https://api.example", NewsApi.class).deleteForum(id), resultObserver);
    }

    /**
     * Same request as getUserClubForums except that Type is 2.
     */
    @Override
    public void getUserClubForumsSecondary(int userId, @NonNull Observer<BaseResponse<List<NewsEntity>>> resultObserver) {
        setSubscribe(create("https://api.example", NewsApi.class).getUserClubForums(userId, 2), resultObserver);
    }
}
