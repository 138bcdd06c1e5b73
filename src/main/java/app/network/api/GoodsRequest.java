/*
 * Implements ShopService's goods, cart, order, payment and evaluation requests by forwarding each
 * one to a MerchandiseApi endpoint. Each method calls create with the same base URL literal and
 * MerchandiseApi.class, invokes one endpoint method on the result, and hands that call plus the
 * caller's Observer to setSubscribe inherited from BaseRequest. The methods return nothing, so the
 * Observer is the only way a result comes back. Only submitEvaluations and updateOrderStatus
 * reshape their arguments, into HashMap bodies; every other method passes its arguments straight
 * through. No fields are kept, and create is invoked afresh in each method.
 */
package app.network.api;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.Brand;
import com.pellalix.eju.bean.CartInfo;
import com.pellalix.eju.bean.CartUpdate;
import com.pellalix.eju.bean.GoodsEvaluateInfo;
import com.pellalix.eju.bean.GoodsQuery;
import com.pellalix.eju.bean.MaintainInfo;
import com.pellalix.eju.bean.OrderInfo;
import com.pellalix.eju.bean.StoreEvaluateInfo;
import com.pellalix.eju.entity.AttributeDetails;
import com.pellalix.eju.entity.CartDetails;
import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.entity.ExpressEntity;
import com.pellalix.eju.entity.GoodsDetails;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.entity.GoodsGroupEntity;
import com.pellalix.eju.entity.GoodsGroupType;
import com.pellalix.eju.entity.OrderCount;
import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.entity.PaymentDetails;
import com.pellalix.eju.entity.ServiceFeeEntity;
import com.pellalix.eju.entity.StockDetails;
import com.pellalix.eju.entity.WechatPayParams;
import com.pellalix.eju.okhttp.BaseRequest;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 商品请求
 */
public class GoodsRequest extends BaseRequest implements ShopService {

    /**
     * orderId is forwarded unchanged to MerchandiseApi.deleteFromCart, and the Object payload
     * carries no typed result, so callers can act only on success or error.
     */
    @Override
    public void deleteOrder(int orderId, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .deleteFromCart(orderId), callback);
    }

    /**
     * Keyed by shop id, not goods id: shopId goes straight to getStockDetails and the StockDetails
     * payload comes back through callback.
     */
    @Override
    public void getStockDetails(int shopId, @NonNull io.reactivex.Observer<BaseResponse<StockDetails>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getStockDetails(shopId), callback);
    }

    /**
     * Fetches by numeric id through getMaintenanceOrder; getOrderByNumber reaches a different
     * endpoint, getOrder, keyed by the order number string, though both yield an OrderEntity.
     */
    @Override
    public void getOrderDetails(int orderId, @NonNull io.reactivex.Observer<BaseResponse<OrderEntity>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getMaintenanceOrder(orderId), callback);
    }

    @Override
    public void getGoodsDetails(int goodsId, @NonNull io.reactivex.Observer<BaseResponse<GoodsDetails>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getGoodsDetails(goodsId), callback);
    }

    /**
     * The interface name and the endpoint name differ here: this method sends goodsId to
     * MerchandiseApi.getMaintainGoodsList, while getFeaturedGoods below is the one that calls
     * MerchandiseApi.getRecommendedGoods.
     */
    @Override
    public void getRecommendedGoods(int goodsId, @NonNull io.reactivex.Observer<BaseResponse<List<GoodsEntity>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getMaintainGoodsList(goodsId), callback);
    }

    @Override
    public void getFeaturedGoods(int lastId, @NonNull io.reactivex.Observer<BaseResponse<List<GoodsEntity>>> callback) {
        // 10 is the page size, sent before the lastId cursor. getGoodsList, getOrders,
        // getOrdersByStatus, getGoodsPage and getEvaluations repeat the same 10, so changing
        // the page size means editing each of them.
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getRecommendedGoods(10, lastId), callback);
    }

    /**
     * Same endpoint shape as getFeaturedGoods, with minPrice in the slot after the page size where
     * that method sends lastId; for example minPrice 50 becomes getGoodsList(10, 50).
     */
    @Override
    public void getGoodsList(int minPrice, @NonNull io.reactivex.Observer<BaseResponse<List<GoodsEntity>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getGoodsList(10, minPrice), callback);
    }

    @Override
    public void getAttributeDetails(int detailsId, @NonNull io.reactivex.Observer<BaseResponse<AttributeDetails>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getAttributeDetails(detailsId), callback);
    }

    /**
     * getGoodsByGroup and getGoodsGroupTypes both take a group id; this one yields GoodsEntity
     * items, the next yields GoodsGroupType items through getGoodsTypes.
     */
    @Override
    public void getGoodsByGroup(int groupId, @NonNull io.reactivex.Observer<BaseResponse<List<GoodsEntity>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getGoodsByGroup(groupId), callback);
    }

    @Override
    public void getGoodsGroupTypes(int groupId,
                                   @NonNull io.reactivex.Observer<BaseResponse<List<GoodsGroupType>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getGoodsTypes(groupId), callback);
    }

    /**
     * The GoodsQuery is sent whole to filterGoods; searchGoodsByKeyword and searchGoodsByFilter
     * are the plain string and free-form map variants, each on its own endpoint.
     */
    @Override
    public void searchGoods(@NonNull GoodsQuery query, @NonNull io.reactivex.Observer<BaseResponse<List<GoodsEntity>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .filterGoods(query), callback);
    }

    /**
     * getPaymentDetails and getOrderPayUrl take the same OrderInfo; the first asks
     * getGoodsDiscount for a PaymentDetails, the second calls createOrder and receives a String.
     */
    @Override
    public void getPaymentDetails(@NonNull OrderInfo order, @NonNull io.reactivex.Observer<BaseResponse<PaymentDetails>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getGoodsDiscount(order), callback);
    }

    @Override
    public void getOrderPayUrl(@NonNull OrderInfo order, @NonNull io.reactivex.Observer<BaseResponse<String>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .createOrder(order), callback);
    }

    @Override
    public void getOrders(int status, int lastId, @NonNull io.reactivex.Observer<BaseResponse<List<OrderEntity>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getMaintenanceOrders(status, 10, lastId), callback);
    }

    /**
     * Unlike the other cursor-paged calls, no page size is inserted: shopId and lastId go to
     * getBrandList as given, so the page length is whatever the endpoint decides.
     */
    @Override
    public void getBrands(int shopId, int lastId, @NonNull io.reactivex.Observer<BaseResponse<List<Brand>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getBrandList(shopId, lastId), callback);
    }

    /**
     * expressNumber carries no nullness annotation and is forwarded unchecked to getLogistics; the
     * answer is a list of ExpressEntity entries.
     */
    @Override
    public void getExpressInfo(String expressNumber,
                               @NonNull io.reactivex.Observer<BaseResponse<List<ExpressEntity>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getLogistics(expressNumber), callback);
    }

    @Override
    public void getOrdersByStatus(int status, @IntRange(from = 1L) int lastId,
                                  @NonNull io.reactivex.Observer<BaseResponse<List<OrderEntity>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getOrderList(status, 10, lastId), callback);
    }

    /**
     * Forwards orderId and state, in that order, to MerchandiseApi.checkGoodsLimit; neither int is
     * range-checked here, and the payload is an untyped Object.
     */
    @Override
    public void updateOrderState(int orderId, int state,
                                 @NonNull io.reactivex.Observer<BaseResponse<Object>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .checkGoodsLimit(orderId, state), callback);
    }

    /**
     * queryMap is passed as-is to getTyreMaintainGoods, so its keys and value types are whatever
     * the caller built; nothing here adds paging or defaults.
     */
    @Override
    public void searchGoodsByFilter(@NonNull Map<String, Object> queryMap,
                                    @NonNull io.reactivex.Observer<BaseResponse<List<GoodsEntity>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getTyreMaintainGoods(queryMap), callback);
    }

    /**
     * The no-argument reads getGoodsGroups, getCart, getOrderCounts and getFavoriteGoods each map
     * to one parameterless endpoint: getAllGroups, getCartList, getOwnerOrderCount and getTopGoods
     * respectively.
     */
    @Override
    public void getGoodsGroups(@NonNull io.reactivex.Observer<BaseResponse<List<GoodsGroupEntity>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getAllGroups(), callback);
    }

    @Override
    public void getCart(@NonNull io.reactivex.Observer<BaseResponse<CartDetails>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getCartList(), callback);
    }

    @Override
    public void getOrderCounts(@NonNull io.reactivex.Observer<BaseResponse<OrderCount>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getOwnerOrderCount(), callback);
    }

    @Override
    public void getFavoriteGoods(@NonNull io.reactivex.Observer<BaseResponse<List<GoodsEntity>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getTopGoods(), callback);
    }

    @Override
    public void searchGoodsByKeyword(String keyword, @NonNull io.reactivex.Observer<BaseResponse<List<GoodsEntity>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .searchGoods(keyword), callback);
    }

    /**
     * getWechatPayParams and getPaymentUrl share the (orderNumber, payType) pair with payType as a
     * long; the first returns WechatPayParams from getWechatPayOrder, the second a String from
     * getAlipayPayOrder.
     */
    @Override
    public void getWechatPayParams(String orderNumber, long payType,
                                   @NonNull io.reactivex.Observer<BaseResponse<WechatPayParams>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getWechatPayOrder(orderNumber, payType), callback);
    }

    @Override
    public void getPaymentUrl(String orderNumber, long payType,
                              @NonNull io.reactivex.Observer<BaseResponse<String>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getAlipayPayOrder(orderNumber, payType), callback);
    }

    /**
     * cancelOrder and confirmOrder both key on the order number string and report a Boolean
     * payload; confirmOrder's endpoint is confirmReceipt.
     */
    @Override
    public void cancelOrder(String orderNumber, @NonNull io.reactivex.Observer<BaseResponse<Boolean>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .cancelOrder(orderNumber), callback);
    }

    /**
     * The first argument, named orderId, is what getGoodsByType receives as its leading value,
     * followed by the page size and lastId; for example (3, 20) becomes getGoodsByType(3, 10, 20).
     */
    @Override
    public void getGoodsPage(int orderId, int lastId, @NonNull io.reactivex.Observer<BaseResponse<List<GoodsEntity>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getGoodsByType(orderId, 10, lastId), callback);
    }

    @Override
    public void confirmOrder(String orderNumber, @NonNull io.reactivex.Observer<BaseResponse<Boolean>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .confirmReceipt(orderNumber), callback);
    }

    @Override
    public void getOrderByNumber(String orderNumber, @NonNull io.reactivex.Observer<BaseResponse<OrderEntity>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getOrder(orderNumber), callback);
    }

    /**
     * params goes unchanged to MerchandiseApi.transferPayment, so the caller's map is the entire
     * request body.
     */
    @Override
    public void submitCartChanges(@NonNull Map<String, Object> params, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .transferPayment(params), callback);
    }

    /**
     * Cursor-paged like the goods lists: getGoodsEvaluations receives goodsId, then the page size,
     * then lastId.
     */
    @Override
    public void getEvaluations(int goodsId, int lastId, @NonNull io.reactivex.Observer<BaseResponse<List<EvaluationEntity>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getGoodsEvaluations(goodsId, 10, lastId), callback);
    }

    @Override
    public void submitEvaluations(@NonNull List<GoodsEvaluateInfo> goodsList,
                                  @Nullable StoreEvaluateInfo shopInfo,
                                  @NonNull io.reactivex.Observer<BaseResponse<Boolean>> callback) {
        // Builds the request body by hand; goodsList is stored under MerchandiseEvaluates whatever
        // its size, so that key is present on every call.
        Map<String, Object> params = new HashMap<>(1);
        params.put("MerchandiseEvaluates", goodsList);
        // The StoreEvaluate key is left out when shopInfo is null instead of being sent with a
        // null value; with a shop entry the map holds two keys, without it one.
        if (shopInfo != null) {
            params.put("StoreEvaluate", shopInfo);
        }
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .addEvaluation(params), callback);
    }

    /**
     * addToCart and updateCart pass their bean whole; addToCart returns an Integer payload, while
     * updateCart returns an untyped Object.
     */
    @Override
    public void addToCart(@NonNull CartInfo cartInfo, @NonNull io.reactivex.Observer<BaseResponse<Integer>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .addToCart(cartInfo), callback);
    }

    @Override
    public void updateCart(@NonNull CartUpdate cartUpdate, @NonNull io.reactivex.Observer<BaseResponse<Object>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .updateCart(cartUpdate), callback);
    }

    /**
     * The interface's createOrder does not reach MerchandiseApi.createOrder; that endpoint is
     * called from getOrderPayUrl, and this one sends orderInfo to getShippingCost.
     */
    @Override
    public void createOrder(@NonNull OrderInfo orderInfo, @NonNull io.reactivex.Observer<BaseResponse<Integer>> callback) {
        // The shipping cost of the order arrives as an Integer payload.
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getShippingCost(orderInfo), callback);
    }

    @Override
    public void updateOrderStatus(String orderNumber, long state,
                                  @NonNull io.reactivex.Observer<BaseResponse<Object>> callback) {
        // Packs both arguments into a body for payByIntegral, with state boxed as a Long under
        // Integral; for example ("A100", 50) yields {OrderNumber=A100, Integral=50}.
        Map<String, Object> params = new HashMap<>(2);
        params.put("OrderNumber", orderNumber);
        params.put("Integral", state);
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .payByIntegral(params), callback);
    }

    /**
     * maintainInfo is sent whole to getMaintenanceHourlyWages, and the reply is a list of
     * ServiceFeeEntity.
     */
    @Override
    public void getServiceFees(@NonNull MaintainInfo maintainInfo, @NonNull io.reactivex.Observer<BaseResponse<List<ServiceFeeEntity>>> callback) {
        setSubscribe(create("https://api.example", MerchandiseApi.class)
                .getMaintenanceHourlyWages(maintainInfo), callback);
    }
}
