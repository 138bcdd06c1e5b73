/*
 * Declares comment operations for one target id. The latest, hot and general listings each deliver
 * a list of CommentDetails, and adding a comment delivers an Integer, all through an RxJava
 * Observer.
 */
package app.network.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.CommentInfo;
import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;

import io.reactivex.Observer;

public interface CommentApi {

    void getLatestComments(int id, @NonNull Observer<BaseResponse<List<CommentDetails>>> resultObserver);

    void getHotComments(int id, @NonNull Observer<BaseResponse<List<CommentDetails>>> resultObserver);

    /**
     * topCommentId is nullable, so callers may pass null to leave it out rather than picking a
     * sentinel number.
     */
    void getComments(int id, @Nullable Integer topCommentId, @NonNull Observer<BaseResponse<List<CommentDetails>>> resultObserver);

    void addComment(@NonNull CommentInfo comment, @NonNull Observer<BaseResponse<Integer>> resultObserver);
}
