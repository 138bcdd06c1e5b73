/*
 * Receives everything a user space screen loads: news lists, the about and about-play entities,
 * the user and user-space entities, a vehicle, clubs, and the outcome of deleting a topic. Errors
 * arrive through two hooks, one for following and one for user news, both with untyped messages.
 * Every parameter is nullable.
 */
package f.m.a.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.AboutEntity;
import com.pellalix.eju.entity.AboutPlayEntity;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.entity.UserSpaceEntity;
import com.pellalix.eju.entity.VehicleEntity;

import app.base.RequestCallback;

import java.util.List;

public interface UserSpaceCallback extends RequestCallback {
    void onNewsListResult(@Nullable Throwable throwable, @Nullable List<NewsEntity> newsEntityList);

    void onAboutResult(@Nullable Throwable throwable, @Nullable AboutEntity aboutEntity);

    void onAboutPlayResult(@Nullable Throwable throwable, @Nullable AboutPlayEntity aboutPlayEntity);

    /**
     * The deletion result is an untyped Object, so an implementer must cast it or ignore it.
     */
    void onTopicDeleted(@Nullable Throwable throwable, @Nullable Object data);

    void onUserResult(@Nullable Throwable throwable, @Nullable UserEntity userEntity);

    void onUserSpaceResult(@Nullable Throwable throwable, @Nullable UserSpaceEntity userSpace);

    void onSpaceVehicleResult(@Nullable Throwable throwable, @Nullable VehicleEntity vehicleEntity);

    void onSpaceFollowError(@Nullable Throwable throwable, @Nullable Object msg);

    void onUserNewsResult(@Nullable Throwable throwable, @Nullable List<NewsEntity> user_news);

    void onUserNewsError(@Nullable Throwable throwable, @Nullable Object msg);

    void onClubListResult(@Nullable Throwable throwable, @Nullable List<ClubEntity> clubs);
}
