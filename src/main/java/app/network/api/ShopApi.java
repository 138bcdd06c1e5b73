/*
 * Declares the shop calls, covering evaluations, details, creation and update, list and search
 * queries, summary and earnings, each answering through an RxJava Observer of BaseResponse. It
 * extends Callback2, so an implementation must satisfy that interface too.
 */
package app.network.api;

import androidx.annotation.NonNull;

import app.base.Callback2;

import com.pellalix.eju.bean.ShopInfo;
import com.pellalix.eju.entity.EarningsDetails;
import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.entity.ShopDetails;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.entity.SummaryDetails;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;
import java.util.Map;

public interface ShopApi extends Callback2 {
    /**
     * Pages by shopId and a page argument, the same shape as PlayApi.getEvaluations.
     */
    void getShopEvaluations(int shopId, int page, @NonNull io.reactivex.Observer<BaseResponse<List<EvaluationEntity>>> callback);

    void getShopDetails(int shopId, @NonNull io.reactivex.Observer<BaseResponse<ShopDetails>> callback);

    /**
     * createShop and updateShop both answer with a String payload, not Object.
     */
    void createShop(@NonNull ShopInfo info, @NonNull io.reactivex.Observer<BaseResponse<String>> callback);

    void updateShop(@NonNull ShopEntity shop, @NonNull io.reactivex.Observer<BaseResponse<String>> callback);

    /**
     * searchShops and filterShops share one signature, a map in and a ShopEntity list out, so only
     * their names tell them apart.
     */
    void searchShops(@NonNull Map<String, Object> map, @NonNull io.reactivex.Observer<BaseResponse<List<ShopEntity>>> callback);

    void getShopList(@NonNull io.reactivex.Observer<BaseResponse<List<ShopEntity>>> callback);

    void getShopSummary(@NonNull io.reactivex.Observer<BaseResponse<SummaryDetails>> callback);

    void getMyShop(@NonNull io.reactivex.Observer<BaseResponse<ShopEntity>> callback);

    void filterShops(@NonNull Map<String, Object> map, @NonNull io.reactivex.Observer<BaseResponse<List<ShopEntity>>> callback);

    void getShopEarnings(@NonNull io.reactivex.Observer<BaseResponse<EarningsDetails>> callback);
}
