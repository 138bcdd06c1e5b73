/*
 * Declares the Retrofit contract for the app's main REST backend: each method maps one HTTP
 * endpoint, with its query parameters or JSON body, to a typed result. Most calls return an RxJava
 * Observable that wraps the payload in a BaseResponse. The request classes in this package build
 * this interface through create with a base URL and pass that stream, with the caller's Observer,
 * to setSubscribe. POST methods that carry a bean or entity send it as JSON through the
 * Content-type header, while the two uploads take a multipart RequestBody built beforehand.
 * downloadFile alone returns a plain Call and takes an absolute URL, so it ignores the base URL
 * and streams the body.
 */
package app.network.api;

import com.pellalix.eju.bean.CommentInfo;
import com.pellalix.eju.bean.Feedback;
import com.pellalix.eju.bean.GiftsInfo;
import com.pellalix.eju.bean.ModelInfo;
import com.pellalix.eju.bean.MotorInfo;
import com.pellalix.eju.bean.ReceiveInfo;
import com.pellalix.eju.bean.ShopInfo;
import com.pellalix.eju.bean.SubsidyInfo;
import com.pellalix.eju.entity.AreaEntity;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.entity.ClauseEntity;
import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.entity.EarningsDetails;
import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.ModelEntity;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.entity.MotorQuery;
import com.pellalix.eju.entity.MotorResult;
import com.pellalix.eju.entity.NavigateEntity;
import com.pellalix.eju.entity.NoticeEntity;
import com.pellalix.eju.entity.QuestionEntity;
import com.pellalix.eju.entity.SettingEntity;
import com.pellalix.eju.entity.ShopDetails;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.entity.SplashEntity;
import com.pellalix.eju.entity.SummaryDetails;
import com.pellalix.eju.entity.UpgradeResult;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

  /**
   * 获取启动闪屏页信息
   */
  @GET("/api/SplashScreen/GetAll") Observable<BaseResponse<List<SplashEntity>>> getSplashScreens();

  /**
   * 获取导航信息
   */
  @GET("/api/NavigationArea/GetAll") Observable<BaseResponse<List<NavigateEntity>>> getNavigateAreas();

  /**
   * 获取地区列表
   */
  @GET("/api/Region/GetAll") Observable<BaseResponse<List<AreaEntity>>> getAreas();

  /**
   * 根据品牌id获取车型数据
   */
  @GET("/api/ModelLibrary/GetListByBrandId") Observable<BaseResponse<List<ModelEntity>>>
      getModelsByBrandId(@Query("BrandId") int brandId);

  /**
   * 获取帮助类别和帮助问题
   */
  @GET("/api/HelpCenter/GetAll") Observable<BaseResponse<List<QuestionEntity>>> getHelpQuestions();

  /**
   * 根据车辆品牌名称获取车辆车型
   */
  @GET("/api/ModelLibrary/GetListByBrandName") Observable<BaseResponse<List<ModelEntity>>>
      getModelsByBrandName(@Query("BrandName") String brandName);

  /**
   * 获取消息通知列表
   */
  @GET("/api/Notice/GetAllList") Observable<BaseResponse<List<NoticeEntity>>>
      getNotices(@QueryMap Map<String, Object> params);

  /**
   * 根据车辆id获取车辆信息
   */
  @GET("/api/Car/GetById") Observable<BaseResponse<MotorEntity>> getMotorById(@Query("Id") int id);

  /**
   * 下载文件
   */
  @Streaming
  @GET Call<ResponseBody> downloadFile(@Url String url);

  /**
   * 精确查询车集合
   */
  @GET("/api/Car/ExactQuery") Observable<BaseResponse<MotorResult>>
      exactQueryMotors(@QueryMap Map<String, Object> params);

  /**
   * 模糊查询车集合
   */
  @GET("/api/Car/FuzzyQuery") Observable<BaseResponse<MotorQuery>>
      fuzzyQueryMotors(@QueryMap Map<String, Object> params);

  /**
   * 车辆上传
   */
  @POST("/api/Car/Insert") @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse<String>> insertMotor(@Body MotorInfo info);

  /**
   * 获取车辆品牌
   */
  @GET("/api/Brand/GetList") Observable<BaseResponse<List<BrandEntity>>> getBrands();

  /**
   * 获取推荐车辆品牌
   */
  @GET("/api/Brand/GetTopList") Observable<BaseResponse<List<BrandEntity>>> getTopBrands();

  /**
   * 获取Banner
   */
  @GET("/api/Banner/GetList") Observable<BaseResponse<List<BannerEntity>>>
      getBanners(@Query("Module") int module);

  /**
   * 获取推荐车辆
   */
  @GET("/api/Car/SelectRecommendCar") Observable<BaseResponse<List<MotorDetails>>>
      recommendMotors(@QueryMap Map<String, Object> params);

  /**
   * 根据车辆id获取车辆详情
   */
  @GET("/api/Car/GetCar") Observable<BaseResponse<MotorDetails>>
      getMotorDetails(@Query("Id") int id);

  /**
   * 添加用户反馈和意见
   */
  @POST("api/Feedback/Add") @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse<Object>> addFeedback(@Body Feedback info);

  /**
   * 上传带水印的文件
   */
  @POST("/api/File/UploadsOfWatermark") Observable<BaseResponse<List<FileEntity>>>
      uploadWithWatermark(@Body RequestBody requestBody);

  /**
   * 上传文件
   */
  @POST("/api/File/Uploads") Observable<BaseResponse<List<FileEntity>>>
      uploadFiles(@Body RequestBody requestBody);

  /**
   * 根据车辆id获取评论列表
   */
  @GET("/api/Comment/GetList") Observable<BaseResponse<List<CommentDetails>>>
      getCarComments(@Query("CarId") int carId);

  /**
   * 获取用户最新评论列表
   */
  @GET("/api/Comment/GetLatestList") Observable<BaseResponse<List<CommentDetails>>>
      getLatestComments(@Query("UserId") int userId);

  /**
   * 获取父级评论列表
   */
  @GET("/api/Comment/GetParentList") Observable<BaseResponse<List<CommentDetails>>>
      getParentComments(@Query("Id") int id);

  /**
   * 获取推荐店铺列表
   */
  @GET("/api/Seller/SelectRecommendSeller") Observable<BaseResponse<List<ShopEntity>>>
      recommendShops(@QueryMap Map<String, Object> params);

  /**
   * 获取附近店铺列表
   */
  @GET("/api/Seller/GetNearBySeller") Observable<BaseResponse<List<ShopEntity>>>
      getNearbyShops(@QueryMap Map<String, Object> params);

  /**
   * 获取店铺详情
   */
  @GET("/api/Seller/GetSellerForApp") Observable<BaseResponse<ShopDetails>>
      getShopDetails(@Query("Id") int id);

  /**
   * 获取店铺评价列表
   */
  @GET("/api/Evaluate/GetList") Observable<BaseResponse<List<EvaluationEntity>>>
      getEvaluations(@Query("StoreId") int storeId, @Query("PageSize") int pageSize,
          @Query("PageIndex") int pageIndex);

  /**
   * 新增商铺信息
   */
  @POST("/api/Seller/Insert") @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse<String>> insertShop(@Body ShopInfo info);

  /**
   * 获取商铺概要信息
   */
  @GET("/api/Seller/GetStoreSummary") Observable<BaseResponse<SummaryDetails>> getStoreSummary();

  /**
   * 获取商铺收益信息
   */
  @GET("/api/Seller/GetStoreIncome") Observable<BaseResponse<EarningsDetails>> getStoreIncome();

  /**
   * Fetches every shop with no filter or paging parameter, and ShopRequest.getShopList wraps it.
   * Unlike recommendShops and getNearbyShops, which take a QueryMap built by the caller, this
   * request sends no query string at all.
   */
  @GET("/api/Seller/GetAll") Observable<BaseResponse<List<ShopEntity>>> getAllShops();

  /**
   * 领取奖品
   */
  @POST("/api/ReceiveAward/Receive") @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse<Integer>> receiveAward(@Body ReceiveInfo info);

  /**
   * 修改商铺信息
   */
  @POST("/api/Seller/Update") @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse<String>> updateShop(@Body ShopEntity shop);

  /**
   * 根据评论Id获取评论列表
   */
  @GET("/api/Comment/GetClubCommentParentList") Observable<BaseResponse<List<CommentDetails>>>
      getClubComments(@Query("Id") int id, @Query("ClubId") int clubId);

  /**
   * 发表评论
   */
  @POST("/api/Comment/Insert") @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse<Integer>> insertComment(@Body CommentInfo info);

  /**
   * 添加车型
   */
  @POST("/api/ModelLibrary/Add") @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse<Object>> addModel(@Body ModelInfo info);

  /**
   * 更新车辆信息
   */
  @POST("/api/Car/Update") @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse<String>> updateMotor(@Body MotorEntity info);

  /**
   * 获取当前用户的商铺信息
   */
  @GET("/api/Seller/GetSellerByUserId") Observable<BaseResponse<ShopEntity>> getSellerByUser();

  /**
   * 根据id获取条款
   */
  @GET("/api/Clause/GetById") Observable<BaseResponse<ClauseEntity>>
      getClauseById(@Query("Id") int id);

  /**
   * 补贴申请
   */
  @POST("/api/SubsidyClaim/Insert") @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse<Integer>>
      insertSubsidy(@Body SubsidyInfo info);

  /**
   * 获取应用设置
   */
  @GET("/api/Setting/Get") Observable<BaseResponse<SettingEntity>> getSettings();

  /**
   * Asks for version records for one platform, passed as the integer Platform query parameter. An
   * int is sent as its decimal text, so platform 1 becomes Platform=1. The reply is a list of
   * UpgradeResult entries rather than a single one, so any choice among them happens on the
   * caller's side.
   */
  @GET("/api/Version/GetAll") Observable<BaseResponse<List<UpgradeResult>>>
      getUpgradeInfo(@Query("Platform") int platform);

  /**
   * Fetches one lottery record by its Id query parameter and maps the payload to GiftsInfo, a bean
   * type, where the other lookups by id map to entity types. Claiming a prize is a separate POST,
   * receiveAward, which returns an Integer in its BaseResponse.
   */
  @GET("/api/Lottery/GetById") Observable<BaseResponse<GiftsInfo>>
      getGiftById(@Query("Id") int id);
}
