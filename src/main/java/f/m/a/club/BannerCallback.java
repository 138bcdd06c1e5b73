/*
 * Declares the hooks a banner and news screen receives from its requests: one error hook and four
 * result hooks, for banners, club news, hot news and clubs. Each hook pairs a nullable Throwable
 * with a nullable payload.
 */
package f.m.a.club;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.NewsEntity;

import app.base.RequestCallback;

import java.util.List;

public interface BannerCallback extends RequestCallback {
    /**
     * The message is typed as Object, so an implementer has to check its type before using it.
     */
    void onBannerError(@Nullable Throwable throwable, @Nullable Object msg);

    void onBannerListResult(@Nullable Throwable throwable, @Nullable List<BannerEntity> bannerEntityList);

    void onClubNewsResult(@Nullable Throwable throwable, @Nullable List<NewsEntity> newsEntityList);

    void onHotNewsResult(@Nullable Throwable throwable, @Nullable List<NewsEntity> newsEntityList);

    void onClubsResult(@Nullable Throwable throwable, @Nullable List<ClubEntity> clubEntityList);
}
