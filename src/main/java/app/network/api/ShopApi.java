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

/**
 * Shop endpoints. The interface also inherits the members of Callback2.
 */
public interface ShopApi extends Callback2 {
    void getShopEvaluations(int shopId, int page, @NonNull h.a.r<BaseResponse<List<EvaluationEntity>>> callback);

    void getShopDetails(int shopId, @NonNull h.a.r<BaseResponse<ShopDetails>> callback);

    /**
     * saveShopInfo and saveShop both answer with a String payload, not Object.
     */
    void saveShopInfo(@NonNull ShopInfo info, @NonNull h.a.r<BaseResponse<String>> callback);

    void saveShop(@NonNull ShopEntity shop, @NonNull h.a.r<BaseResponse<String>> callback);

    /**
     * searchShops and filterShops share one signature shape. The keys each accepts are not checked
     * by the Map type.
     */
    void searchShops(@NonNull Map<String, Object> map, @NonNull h.a.r<BaseResponse<List<ShopEntity>>> callback);

    void getShopList(@NonNull h.a.r<BaseResponse<List<ShopEntity>>> callback);

    void getShopSummary(@NonNull h.a.r<BaseResponse<SummaryDetails>> callback);

    void getMyShop(@NonNull h.a.r<BaseResponse<ShopEntity>> callback);

    void filterShops(@NonNull Map<String, Object> map, @NonNull h.a.r<BaseResponse<List<ShopEntity>>> callback);

    void getShopEarnings(@NonNull h.a.r<BaseResponse<EarningsDetails>> callback);
}
