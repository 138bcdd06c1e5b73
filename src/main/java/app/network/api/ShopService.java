/*
 * Declares the shop operations. They cover goods listing, details, stock, attributes and search;
 * cart reads and edits; and orders from creation through payment, shipping lookup, confirmation,
 * cancellation and deletion. Evaluations and brands are covered too. No method returns a value:
 * each delivers its BaseResponse to the RxJava Observer passed as its last argument.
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
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observer;

public interface ShopService {

    void getFeaturedGoods(int count, @NonNull Observer<BaseResponse<List<GoodsEntity>>> resultObserver);

    void getOrderDetails(int orderId, @NonNull Observer<BaseResponse<OrderEntity>> resultObserver);

    /**
     * Details, attributes, stock, same-group goods and recommended goods are each looked up by a
     * goodsId.
     */
    void getGoodsDetails(int goodsId, @NonNull Observer<BaseResponse<GoodsDetails>> resultObserver);

    void getAttributeDetails(int goodsId, @NonNull Observer<BaseResponse<AttributeDetails>> resultObserver);

    void getStockDetails(int goodsId, @NonNull Observer<BaseResponse<StockDetails>> resultObserver);

    void getGoodsByGroup(int goodsId, @NonNull Observer<BaseResponse<List<GoodsEntity>>> resultObserver);

    void getRecommendedGoods(int goodsId, @NonNull Observer<BaseResponse<List<GoodsEntity>>> resultObserver);

    void getGoodsList(int id, @NonNull Observer<BaseResponse<List<GoodsEntity>>> resultObserver);

    void getGoodsGroupTypes(int groupId, @NonNull Observer<BaseResponse<List<GoodsGroupType>>> resultObserver);

    void deleteOrder(int orderId, @NonNull Observer<BaseResponse<Object>> resultObserver);

    /**
     * topEvaluation is a plain int, so unlike a nullable argument it cannot be left out; callers
     * must always pass a value.
     */
    void getEvaluations(int goodsId, int topEvaluation, @NonNull Observer<BaseResponse<List<EvaluationEntity>>> resultObserver);

    /**
     * Adding to the cart replies with an Integer, while updateCart and submitCartChanges reply
     * with untyped Objects.
     */
    void addToCart(@NonNull CartInfo cartInfo, @NonNull Observer<BaseResponse<Integer>> resultObserver);

    void updateCart(@NonNull CartUpdate cartUpdate, @NonNull Observer<BaseResponse<Object>> resultObserver);

    void searchGoods(@NonNull GoodsQuery query, @NonNull Observer<BaseResponse<List<GoodsEntity>>> resultObserver);

    void getServiceFees(@NonNull MaintainInfo maintain, @NonNull Observer<BaseResponse<List<ServiceFeeEntity>>> resultObserver);

    /**
     * Order creation replies with an Integer. Later calls identify an order either by int id
     * (getOrderDetails, deleteOrder, updateOrderState) or by String order number (cancelOrder,
     * confirmOrder, getOrderByNumber and the payment calls).
     */
    void createOrder(@NonNull OrderInfo orderInfo, @NonNull Observer<BaseResponse<Integer>> resultObserver);

    /**
     * Takes the order number and a payment time as a long; getWechatPayParams takes the same pair
     * of arguments.
     */
    void updateOrderStatus(String orderNo, long paymentTime, @NonNull Observer<BaseResponse<Object>> resultObserver);

    void searchGoodsByKeyword(String keywords, @NonNull Observer<BaseResponse<List<GoodsEntity>>> resultObserver);

    void searchGoodsByFilter(@NonNull Map<String, Object> queryMap, @NonNull Observer<BaseResponse<List<GoodsEntity>>> resultObserver);

    /**
     * storeEvaluation is nullable, so goods evaluations can be submitted without a store
     * evaluation, while the goods list itself must be non-null.
     */
    void submitEvaluations(@NonNull List<GoodsEvaluateInfo> evaluations, @Nullable StoreEvaluateInfo storeEvaluation, @NonNull Observer<BaseResponse<Boolean>> resultObserver);

    /**
     * Payment details and getOrderPayUrl take a whole OrderInfo. getPaymentUrl instead takes an
     * order number and a long payMethod, which is a method rather than a time.
     */
    void getPaymentDetails(@NonNull OrderInfo orderInfo, @NonNull Observer<BaseResponse<PaymentDetails>> resultObserver);

    void getWechatPayParams(String orderNo, long paymentTime, @NonNull Observer<BaseResponse<WechatPayParams>> resultObserver);

    void getOrderPayUrl(@NonNull OrderInfo orderInfo, @NonNull Observer<BaseResponse<String>> resultObserver);

    void getPaymentUrl(String orderNo, long payMethod, @NonNull Observer<BaseResponse<String>> resultObserver);

    /**
     * pageSize is annotated to be at least 1, which Android lint checks at call sites; getBrands
     * and getGoodsPage carry no such bound.
     */
    void getOrders(int page, @IntRange(from = 1) int pageSize, @NonNull Observer<BaseResponse<List<OrderEntity>>> resultObserver);

    void getBrands(int page, int pageSize, @NonNull Observer<BaseResponse<List<Brand>>> resultObserver);

    void cancelOrder(String orderNo, @NonNull Observer<BaseResponse<Boolean>> resultObserver);

    void getGoodsPage(int page, int pageSize, @NonNull Observer<BaseResponse<List<GoodsEntity>>> resultObserver);

    /**
     * Shipping information is looked up by shipNo and comes back as a list of ExpressEntity.
     */
    void getExpressInfo(String shipNo, @NonNull Observer<BaseResponse<List<ExpressEntity>>> resultObserver);

    /**
     * Unlike getOrders, the first argument is a state rather than a page, so this signature offers
     * no page index.
     */
    void getOrdersByStatus(int state, @IntRange(from = 1) int pageSize, @NonNull Observer<BaseResponse<List<OrderEntity>>> resultObserver);

    void confirmOrder(String orderNo, @NonNull Observer<BaseResponse<Boolean>> resultObserver);

    /**
     * updateOrderState works on an int id and an int state, whereas updateOrderStatus works on an
     * order number and a payment time.
     */
    void updateOrderState(int id, int state, @NonNull Observer<BaseResponse<Object>> resultObserver);

    void getOrderByNumber(String orderNo, @NonNull Observer<BaseResponse<OrderEntity>> resultObserver);

    void getGoodsGroups(@NonNull Observer<BaseResponse<List<GoodsGroupEntity>>> resultObserver);

    void submitCartChanges(@NonNull Map<String, Object> cartChanges, @NonNull Observer<BaseResponse<Object>> resultObserver);

    void getCart(@NonNull Observer<BaseResponse<CartDetails>> resultObserver);

    void getOrderCounts(@NonNull Observer<BaseResponse<OrderCount>> resultObserver);

    void getFavoriteGoods(@NonNull Observer<BaseResponse<List<GoodsEntity>>> resultObserver);
}
