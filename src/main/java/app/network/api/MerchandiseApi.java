/*
 * Declares the shop, cart, order and payment endpoints as a Retrofit service that returns RxJava
 * Observables of BaseResponse payloads. Reads are GETs with query parameters, and several of them
 * are paged through separate PageSize and PageIndex values that are left entirely to the caller.
 * Writes mostly POST a bean or map as the body under a JSON content-type header, though a few
 * POSTs carry only a query parameter and no body. Payment lookups are keyed by an order number
 * string plus an integral amount, while order queries use either that number or an integer order
 * id, depending on the endpoint.
 */
package app.network.api;

import com.pellalix.eju.bean.Brand;
import com.pellalix.eju.bean.CartInfo;
import com.pellalix.eju.bean.CartUpdate;
import com.pellalix.eju.bean.GoodsQuery;
import com.pellalix.eju.bean.MaintainInfo;
import com.pellalix.eju.bean.OrderInfo;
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

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MerchandiseApi {

    /**
     * Takes no parameters, so the top list is whatever the server returns in one response, with no
     * paging.
     */
    @GET("/api/Merchandise/GetTopList")
    Observable<BaseResponse<List<GoodsEntity>>> getTopGoods();

    @GET("/api/MerchandiseGroup/GetAll")
    Observable<BaseResponse<List<GoodsGroupEntity>>> getAllGroups();

    /**
     * Both ids are primitive ints, so both keys appear on every request, for example
     * MerchandiseTypeId=0 when the caller passes 0.
     */
    @GET("/api/MerchandiseBrand/GetMerchandiseBrandList")
    Observable<BaseResponse<List<Brand>>> getBrandList(@Query("MerchandiseGroupId") int merchandiseGroupId,
                                                @Query("MerchandiseTypeId") int merchandiseTypeId);

    @GET("/api/MerchandiseType/GetList")
    Observable<BaseResponse<List<GoodsGroupType>>> getGoodsTypes(@Query("MerchandiseGroupId") int groupId);

    @GET("/api/MerchandiseType/Get")
    Observable<BaseResponse<AttributeDetails>> getAttributeDetails(@Query("MerchandiseTypeId") int typeId);

    /**
     * Paging is driven by the caller; GetMerchandiseList and GetRecommendList take the same
     * PageSize and PageIndex pair and no filters.
     */
    @GET("/api/Merchandise/GetMerchandiseList")
    Observable<BaseResponse<List<GoodsEntity>>> getGoodsList(@Query("PageSize") int pageSize, @Query("PageIndex") int pageIndex);

    @GET("/api/Merchandise/GetRecommendList")
    Observable<BaseResponse<List<GoodsEntity>>> getRecommendedGoods(@Query("PageSize") int pageSize, @Query("PageIndex") int pageIndex);

    /**
     * Keyed by a ModelLibraryId rather than a merchandise id.
     */
    @GET("/api/ModelLibrary/GetMaintainMerchandiseList")
    Observable<BaseResponse<List<GoodsEntity>>> getMaintainGoodsList(@Query("ModelLibraryId") int modelLibraryId);

    @GET("/api/Merchandise/GetMerchandiseGroupList")
    Observable<BaseResponse<List<GoodsEntity>>> getGoodsByGroup(@Query("MerchandiseGroupId") int groupId);

    @GET("/api/Merchandise/GetListByMerchandiseTypeId")
    Observable<BaseResponse<List<GoodsEntity>>> getGoodsByType(@Query("MerchandiseTypeId") int typeId, @Query("PageSize") int pageSize, @Query("PageIndex") int pageIndex);

    /**
     * GoodsQuery carries the filter as a body, unlike the group and type lookups, which use query
     * ids.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Merchandise/FilterMerchandiseGroupList")
    Observable<BaseResponse<List<GoodsEntity>>> filterGoods(@Body GoodsQuery query);

    /**
     * Sends the merchandise id and requested quantity as MerchandiseId and MerchandiseNumber, so
     * passing 12 and 3 gives MerchandiseId=12 and MerchandiseNumber=3.
     */
    @GET("/api/Merchandise/IsLimitMerchandise")
    Observable<BaseResponse<Object>> checkGoodsLimit(@Query("MerchandiseId") int goodsId, @Query("MerchandiseNumber") int number);

    @GET("/api/Merchandise/Get")
    Observable<BaseResponse<GoodsDetails>> getGoodsDetails(@Query("MerchandiseId") int goodsId);

    @GET("/api/Merchandise/Search")
    Observable<BaseResponse<List<GoodsEntity>>> searchGoods(@Query("Name") String name);


    /**
     * The discount, order-creation and shipping-cost requests all post the same OrderInfo type to
     * three Order endpoints, returning PaymentDetails, String and Integer payloads respectively.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Order/GetMerchandiseDiscount")
    Observable<BaseResponse<PaymentDetails>> getGoodsDiscount(@Body OrderInfo orderInfo);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Order/Add")
    Observable<BaseResponse<String>> createOrder(@Body OrderInfo orderInfo);

    /**
     * Map bodies here are posted unchanged, and the keys are chosen by the caller.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Order/PayIntegral")
    Observable<BaseResponse<Object>> payByIntegral(@Body Map<String, Object> map);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Payment/Transfer")
    Observable<BaseResponse<Object>> transferPayment(@Body Map<String, Object> map);

    /**
     * Returns order counts as an OrderCount and takes no parameters.
     */
    @GET("/api/Order/GetOwnerOrder")
    Observable<BaseResponse<OrderCount>> getOwnerOrderCount();

    /**
     * Status, PageSize and PageIndex are all primitive ints, so each appears on every request.
     */
    @GET("/api/Order/GetOrderList")
    Observable<BaseResponse<List<OrderEntity>>> getOrderList(@Query("Status") int status, @Query("PageSize") int pageSize, @Query("PageIndex") int pageIndex);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Order/GetShipping")
    Observable<BaseResponse<Integer>> getShippingCost(@Body OrderInfo orderInfo);

    /**
     * The Alipay and WeChat order requests share the OrderNumber plus long Integral pair, but
     * return a String and a WechatPayParams object respectively.
     */
    @GET("/api/Payment/GetAlipayTradeAppPayOrder")
    Observable<BaseResponse<String>> getAlipayPayOrder(@Query("OrderNumber") String orderNumber, @Query("Integral") long integral);

    @GET("/api/Payment/GetWeiXinUnifiedOrder")
    Observable<BaseResponse<WechatPayParams>> getWechatPayOrder(@Query("OrderNumber") String orderNumber, @Query("Integral") long integral);

    @GET("/api/Order/GetOrder")
    Observable<BaseResponse<OrderEntity>> getOrder(@Query("OrderNumber") String orderNumber);

    /**
     * MaintenanceOrder returns one OrderEntity by int OrderId, while GetMaintenanceOrder below
     * returns a paged list filtered by Status; the two paths differ only by the Get prefix.
     */
    @GET("/api/Order/MaintenanceOrder")
    Observable<BaseResponse<OrderEntity>> getMaintenanceOrder(@Query("OrderId") int orderId);

    @GET("/api/Order/GetMaintenanceOrder")
    Observable<BaseResponse<List<OrderEntity>>> getMaintenanceOrders(@Query("Status") int status,
                                                              @Query("PageSize") int pageSize,
                                                              @Query("PageIndex") int pageIndex);


    /**
     * A POST with no body: the order number travels as a query parameter, and no JSON content-type
     * header is declared since nothing is serialized.
     */
    @POST("/api/Order/ConfirmReceipt")
    Observable<BaseResponse<Boolean>> confirmReceipt(@Query("OrderNumber") String orderNumber);

    /**
     * Same shape as confirmReceipt, with a Boolean payload.
     */
    @POST("/api/Order/CancelOrder")
    Observable<BaseResponse<Boolean>> cancelOrder(@Query("OrderNumber") String orderNumber);

    @GET("/api/Merchandise/GetMerchandiseSpecificationList")
    Observable<BaseResponse<StockDetails>> getStockDetails(@Query("MerchandiseId") int merchandiseId);

    @GET("/api/Logistics/GetLogisticsList")
    Observable<BaseResponse<List<ExpressEntity>>> getLogistics(@Query("OrderNumber") String orderNumber);

    /**
     * Cart contents arrive as one CartDetails object rather than a list.
     */
    @GET("/api/ShoppingCart/GetList")
    Observable<BaseResponse<CartDetails>> getCartList();

    /**
     * Adding returns an Integer payload, while deleting by Id and updating return Object.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/ShoppingCart/Add")
    Observable<BaseResponse<Integer>> addToCart(@Body CartInfo cartInfo);

    /**
     * Deletion takes only the cart entry Id, as a query parameter on a POST with no body.
     */
    @POST("/api/ShoppingCart/Delete")
    Observable<BaseResponse<Object>> deleteFromCart(@Query("Id") int id);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/ShoppingCart/UpdateShoppingCart")
    Observable<BaseResponse<Object>> updateCart(@Body CartUpdate cartUpdate);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Evaluate/Add")
    Observable<BaseResponse<Boolean>> addEvaluation(@Body Map<String, Object> map);

    /**
     * Paged like the other lists and keyed by MerchandiseId.
     */
    @GET("/api/MerchandiseEvaluate/GetMerchandiseEvaluateList")
    Observable<BaseResponse<List<EvaluationEntity>>> getGoodsEvaluations(@Query("MerchandiseId") int goodsId, @Query("PageSize") int pageSize, @Query("PageIndex") int pageIndex);

    /**
     * Each map entry becomes its own query parameter; Retrofit rejects a null key or value in a
     * QueryMap when the request is built.
     */
    @GET("/api/ModelLibrary/GetTyreMaintainList")
    Observable<BaseResponse<List<GoodsEntity>>> getTyreMaintainGoods(@QueryMap Map<String, Object> map);

    /**
     * A POST whose body is the MaintainInfo bean, yielding a list of ServiceFeeEntity.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/Merchandise/GetMaintenanceMerchandiseHourlyWages")
    Observable<BaseResponse<List<ServiceFeeEntity>>> getMaintenanceHourlyWages(@Body MaintainInfo maintainInfo);
}
