/*
 * Implements ShopApi by mapping each shop operation onto one ApiService endpoint on the main
 * service host. It passes the resulting stream and the caller's Observer to setSubscribe. Several
 * method names differ from the endpoints they call, so this mapping is the place to check which
 * server route a call actually uses.
 */
package app.network.api;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.ShopInfo;
import com.pellalix.eju.entity.EarningsDetails;
import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.entity.ShopDetails;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.entity.SummaryDetails;
import com.pellalix.eju.okhttp.BaseRequest;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observer;

public class ShopRequest extends BaseRequest implements ShopApi {

  @Override
  public void searchShops(@NonNull Map<String, Object> params,
      @NonNull Observer<BaseResponse<List<ShopEntity>>> observer) {
    // searchShops sends the caller's map to the recommended-sellers route, and filterShops below
    // sends it to the nearby-sellers route; neither method adds or checks keys.
    setSubscribe(create("https://service.example", ApiService.class).recommendShops(params), observer);
  }

  @Override
  public void getShopList(@NonNull Observer<BaseResponse<List<ShopEntity>>> observer) {
    setSubscribe(create("https://service.example", ApiService.class).getAllShops(), observer);
  }

  @Override
  public void getShopSummary(@NonNull Observer<BaseResponse<SummaryDetails>> observer) {
    setSubscribe(create("https://service.example", ApiService.class).getStoreSummary(), observer);
  }

  @Override
  public void getMyShop(@NonNull Observer<BaseResponse<ShopEntity>> observer) {
    // Takes no id: this call puts no query parameter on the GetSellerByUserId request.
    setSubscribe(create("https://service.example", ApiService.class).getSellerByUser(), observer);
  }

  @Override
  public void filterShops(@NonNull Map<String, Object> params,
      @NonNull Observer<BaseResponse<List<ShopEntity>>> observer) {
    setSubscribe(create("https://service.example", ApiService.class).getNearbyShops(params), observer);
  }

  @Override
  public void getShopEarnings(@NonNull Observer<BaseResponse<EarningsDetails>> observer) {
    // Earnings come from the GetStoreIncome route.
    setSubscribe(create("https://service.example", ApiService.class).getStoreIncome(), observer);
  }

  @Override
  public void getShopDetails(int id, @NonNull Observer<BaseResponse<ShopDetails>> observer) {
    setSubscribe(create("https://service.example", ApiService.class).getShopDetails(id), observer);
  }

  @Override
  public void getShopEvaluations(int id, int page,
      @NonNull Observer<BaseResponse<List<EvaluationEntity>>> observer) {
    // Page size is fixed at 10 and only the page index comes from the caller. So page 3 requests
    // StoreId=id, PageSize=10 and PageIndex=3.
    setSubscribe(create("https://service.example", ApiService.class).getEvaluations(id, 10, page), observer);
  }

  @Override
  public void createShop(@NonNull ShopInfo info,
      @NonNull Observer<BaseResponse<String>> observer) {
    // Creates a shop from a ShopInfo; updateShop below updates an existing ShopEntity.
    setSubscribe(create("https://service.example", ApiService.class).insertShop(info), observer);
  }

  @Override
  public void updateShop(@NonNull ShopEntity shop,
      @NonNull Observer<BaseResponse<String>> observer) {
    setSubscribe(create("https://service.example", ApiService.class).updateShop(shop), observer);
  }
}
