package base.app.core.contract;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.NewsEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * Callbacks of the forum list; each gets either a throwable or data.
 */
public interface ForumView extends RequestCallback {

    void onBannersLoaded(@Nullable Throwable throwable, @Nullable List<BannerEntity> data);

    void onNewsLoaded(@Nullable Throwable throwable, @Nullable List<NewsEntity> data);
}
