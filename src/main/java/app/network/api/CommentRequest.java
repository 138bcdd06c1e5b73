/*
 * Implements the comment API. Each call builds an ApiService proxy for the base URL, calls one
 * endpoint, and passes the resulting Observable and the caller's observer to setSubscribe from
 * BaseRequest. Results and errors reach the caller only through that observer. getComments chooses
 * between two endpoints depending on pid.
 */
package app.network.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.CommentInfo;
import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.okhttp.BaseRequest;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;

import io.reactivex.Observer;

/**
 * 评论请求
 */
public class CommentRequest extends BaseRequest implements CommentApi {

    @Override
    public void getComments(int flagId, @Nullable Integer pid, @NonNull Observer<BaseResponse<List<CommentDetails>>> observer) {
        // 只有 pid 有效（大于 0）时才按 pid 查询
        if (pid == null || pid <= 0) {
            setSubscribe(create("https://api.example", ApiService.class)
                    .getParentComments(flagId), observer);
        } else {
            setSubscribe(create("https://api.example", ApiService.class)
                    .getClubComments(flagId, pid), observer);
        }
    }

    /**
     * The CommentInfo is passed through unchanged, and the server's Integer payload reaches the
     * observer inside BaseResponse.
     */
    @Override
    public void addComment(@NonNull CommentInfo comment, @NonNull Observer<BaseResponse<Integer>> observer) {
        setSubscribe(create("https://api.example", ApiService.class)
                .insertComment(comment), observer);
    }

    @Override
    public void getHotComments(int flagId, @NonNull Observer<BaseResponse<List<CommentDetails>>> observer) {
        setSubscribe(create("https://api.example", ApiService.class)
                .getLatestComments(flagId), observer);
    }

    @Override
    public void getLatestComments(int flagId, @NonNull Observer<BaseResponse<List<CommentDetails>>> observer) {
        setSubscribe(create("https://api.example", ApiService.class)
                .getCarComments(flagId), observer);
    }
}
