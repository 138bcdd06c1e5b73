/*
 * Declares the forum operations. They list forums by club, user, preference, popularity or all
 * topics, read one forum and its comments, post dailies, topics and comments, and like, unlike or
 * delete forums. Each takes an RxJava Observer that receives a BaseResponse; NewsRequest
 * implements the interface, which extends Callback2.
 */
package app.network.api;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.NewsInfo;
import com.pellalix.eju.entity.CommentEntity2;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;
import java.util.Map;

import app.base.Callback2;
import io.reactivex.Observer;

public interface NewsService extends Callback2 {

    void getClubForums(int clubId, @NonNull Observer<BaseResponse<List<NewsEntity>>> resultObserver);

    void getForumDetail(int id, @NonNull Observer<BaseResponse<NewsEntity>> resultObserver);

    /**
     * addDaily and addTopic both take a NewsInfo and report a Boolean.
     */
    void addDaily(@NonNull NewsInfo posts, @NonNull Observer<BaseResponse<Boolean>> resultObserver);

    void searchForums(String name, @NonNull Observer<BaseResponse<List<NewsEntity>>> resultObserver);

    void getPreferredForums(@NonNull Map<String, Object> paramMap, @NonNull Observer<BaseResponse<List<NewsEntity>>> resultObserver);

    void addTopic(@NonNull NewsInfo posts, @NonNull Observer<BaseResponse<Boolean>> resultObserver);

    /**
     * page is only the index; the page size is not a parameter here, and the implementation
     * supplies it.
     */
    void getForumComments(int forumId, int page, @NonNull Observer<BaseResponse<List<CommentEntity2>>> resultObserver);

    void getHotForums(@NonNull Map<String, Object> paramMap, @NonNull Observer<BaseResponse<List<NewsEntity>>> resultObserver);

    void cancelForumLike(@NonNull Map<String, Object> paramMap, @NonNull Observer<BaseResponse<Object>> resultObserver);

    void addForumComment(@NonNull Map<String, Object> paramMap, @NonNull Observer<BaseResponse<Object>> resultObserver);

    /**
     * Two user-club listings exist, this one and getUserClubForumsSecondary; in NewsRequest they
     * differ only by the Type value sent.
     */
    void getUserClubForums(int userId, @NonNull Observer<BaseResponse<List<NewsEntity>>> resultObserver);

    void getAllTopics(@NonNull Map<String, Object> paramMap, @NonNull Observer<BaseResponse<List<NewsEntity>>> resultObserver);

    void likeForum(@NonNull Map<String, Object> paramMap, @NonNull Observer<BaseResponse<Object>> resultObserver);

    void deleteForum(int id, @NonNull Observer<BaseResponse<Object>> resultObserver);

    void getUserClubForumsSecondary(int userId, @NonNull Observer<BaseResponse<List<NewsEntity>>> resultObserver);
}
