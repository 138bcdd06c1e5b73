/*
 * Implements ConfigApi for app-wide reference data: brands, models, regions, navigation, splash
 * screens, banners, help questions, notices, clauses and settings. Each item is fetched through
 * ApiService on the main service host and delivered to the caller's Observer through setSubscribe.
 * Two methods differ: init configures the XUpdate library for update checks instead of making a
 * request, and submitFeedback builds its ApiService against a separate feedback host.
 */
package app.network.api;

import android.content.Context;

import androidx.annotation.NonNull;

import app.api.update.UpdateParser;
import com.pellalix.eju.bean.Feedback;
import com.pellalix.eju.bean.ModelInfo;
import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.entity.AreaEntity;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.entity.ClauseEntity;
import com.pellalix.eju.entity.ModelEntity;
import com.pellalix.eju.entity.NavigateEntity;
import com.pellalix.eju.entity.NoticeEntity;
import com.pellalix.eju.entity.QuestionEntity;
import com.pellalix.eju.entity.SettingEntity;
import com.pellalix.eju.entity.SplashEntity;
import com.pellalix.eju.okhttp.BaseRequest;
import com.pellalix.eju.okhttp.BaseResponse;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;

import java.util.List;
import java.util.Map;

import io.reactivex.Observer;

public class CommonRequest extends BaseRequest implements ConfigApi {

  @Override
  public void getModels(int id, @NonNull Observer<BaseResponse<List<ModelEntity>>> observer) {
    // The id is a brand id, sent as BrandId, so the reply holds the models of that one brand.
    setSubscribe(create("https://service.example", ApiService.class).getModelsByBrandId(id), observer);
  }

  @Override
  public void init(@NonNull Context context, @NonNull IUpdateChecker config,
      @NonNull IUpdatePrompter listener) {
    UpdateManager.Builder builder = XUpdate.newBuild(context);
    // 设置网络服务器的地址
    builder.updateUrl("https://service.example");
    // Callers supply the checker and the prompter, while the parser is always a new UpdateParser,
    // so every caller reads the update reply the same way.
    builder.updateChecker(config);
    // 设置检测更新的解析器对象
    builder.updateParser(new UpdateParser());
    builder.updatePrompter(listener);
    // update() is called last, after every setting has been handed to the builder.
    builder.update();
  }

  @Override
  public void getModelsByName(@NonNull String name,
      @NonNull Observer<BaseResponse<List<ModelEntity>>> observer) {
    setSubscribe(create("https://service.example", ApiService.class).getModelsByBrandName(name), observer);
  }

  @Override
  public void getSplashScreens(
      @NonNull Observer<BaseResponse<List<SplashEntity>>> observer) {
    setSubscribe(create("https://service.example", ApiService.class).getSplashScreens(), observer);
  }

  @Override
  public void getNavigation(@NonNull Observer<BaseResponse<List<NavigateEntity>>> observer) {
    setSubscribe(create("https://service.example", ApiService.class).getNavigateAreas(), observer);
  }

  @Override
  public void getAreas(@NonNull Observer<BaseResponse<List<AreaEntity>>> observer) {
    setSubscribe(create("https://service.example", ApiService.class).getAreas(), observer);
  }

  @Override
  public void getQuestions(
      @NonNull Observer<BaseResponse<List<QuestionEntity>>> observer) {
    setSubscribe(create("https://service.example", ApiService.class).getHelpQuestions(), observer);
  }

  @Override
  public void getNotices(@NonNull Map<String, Object> params,
      @NonNull Observer<BaseResponse<List<NoticeEntity>>> observer) {
    // The notice filter map is forwarded untouched as query parameters.
    setSubscribe(create("https://service.example", ApiService.class).getNotices(params), observer);
  }

  @Override public void getBrands(@NonNull Observer<BaseResponse<List<BrandEntity>>> observer) {
    setSubscribe(create("https://service.example", ApiService.class).getBrands(), observer);
  }

  /**
   * Recommended brands come from the GetTopList route, while getBrands above uses the full
   * GetList.
   */
  @Override public void getRecommendedBrands(
      @NonNull Observer<BaseResponse<List<BrandEntity>>> observer) {
    setSubscribe(create("https://service.example", ApiService.class).getTopBrands(), observer);
  }

  @Override
  public void getClause(int id,
      @NonNull Observer<BaseResponse<ClauseEntity>> observer) {
    // The id selects one clause through the Id query parameter.
    setSubscribe(create("https://service.example", ApiService.class).getClauseById(id), observer);
  }

  @Override
  public void getSettings(
      @NonNull Observer<BaseResponse<SettingEntity>> observer) {
    setSubscribe(create("https://service.example", ApiService.class).getSettings(), observer);
  }

  @Override
  public void getBanners(@NonNull ModuleType type, @NonNull Observer<BaseResponse<List<BannerEntity>>> observer) {
    // Only the module field of the enum value is sent, as the Module query parameter. Two
    // ModuleType values with the same module number would therefore fetch the same banners.
    setSubscribe(create("https://service.example", ApiService.class).getBanners(type.module), observer);
  }

  @Override
  public void addModel(@NonNull ModelInfo info,
      @NonNull Observer<BaseResponse<Object>> observer) {
    setSubscribe(create("https://service.example", ApiService.class).addModel(info), observer);
  }

  @Override
  public void submitFeedback(@NonNull Feedback feedback,
      @NonNull Observer<BaseResponse<Object>> observer) {
    setSubscribe(create("https://feedback.example", ApiService.class).addFeedback(feedback), observer);
  }
}
