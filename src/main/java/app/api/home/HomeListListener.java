package app.api.home;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.entity.PlayEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * 列表加载监听
 */
public interface HomeListListener extends RequestCallback {

    /**
     * 新闻加载完成
     * @param throwable 错误信息
     * @param list      新闻列表
     */
    void onNewsLoaded(@Nullable Throwable throwable, @Nullable List<NewsEntity> list);

    /**
     * 商品加载完成
     * @param throwable 错误信息
     * @param list      商品列表
     */
    void onGoodsLoaded(@Nullable Throwable throwable, @Nullable List<GoodsEntity> list);

    /**
     * 玩加载完成
     * @param throwable 错误信息
     * @param list      玩列表
     */
    void onPlayLoaded(@Nullable Throwable throwable, @Nullable List<PlayEntity> list);

    /**
     * 俱乐部加载完成
     * @param throwable 错误信息
     * @param list      俱乐部列表
     */
    void onClubLoaded(@Nullable Throwable throwable, @Nullable List<ClubEntity> list);
}
