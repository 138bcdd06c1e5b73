/*
 * Declares app configuration and reference-data operations. init is a plain setup call that takes
 * an Android Context and update-checker and update-prompter objects from the XUpdate library.
 * Every other method is asynchronous: it takes an RxJava Observer and delivers a BaseResponse
 * holding settings, splash screens, navigation, models, brands, banners, areas, questions, notices
 * or an untyped acknowledgement. The interface extends Callback2.
 */
package app.network.api;

import android.content.Context;

import androidx.annotation.NonNull;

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
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;
import java.util.Map;

import app.base.Callback2;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import io.reactivex.Observer;

public interface ConfigApi extends Callback2 {

    /**
     * Takes a Context plus an IUpdateChecker and an IUpdatePrompter, and all three must be non-null.
     */
    void init(@NonNull Context context, @NonNull IUpdateChecker config, @NonNull IUpdatePrompter listener);

    /**
     * Adding a model replies with an untyped Object, as submitFeedback does, so there is no typed
     * result to read back.
     */
    void addModel(@NonNull ModelInfo info, @NonNull Observer<BaseResponse<Object>> resultObserver);

    void getClause(int id, @NonNull Observer<BaseResponse<ClauseEntity>> resultObserver);

    void getSettings(@NonNull Observer<BaseResponse<SettingEntity>> resultObserver);

    void getSplashScreens(@NonNull Observer<BaseResponse<List<SplashEntity>>> resultObserver);

    void getNavigation(@NonNull Observer<BaseResponse<List<NavigateEntity>>> resultObserver);

    /**
     * Models can be fetched by an int id here or by name through getModelsByName; both yield the
     * same List<ModelEntity> shape.
     */
    void getModels(int id, @NonNull Observer<BaseResponse<List<ModelEntity>>> resultObserver);

    void getModelsByName(@NonNull String name, @NonNull Observer<BaseResponse<List<ModelEntity>>> resultObserver);

    /**
     * Recommended brands and the full brand list share the BrandEntity list type.
     */
    void getRecommendedBrands(@NonNull Observer<BaseResponse<List<BrandEntity>>> resultObserver);

    void getBrands(@NonNull Observer<BaseResponse<List<BrandEntity>>> resultObserver);

    /**
     * Banners are selected by a ModuleType value rather than by a raw id.
     */
    void getBanners(@NonNull ModuleType type, @NonNull Observer<BaseResponse<List<BannerEntity>>> resultObserver);

    void getAreas(@NonNull Observer<BaseResponse<List<AreaEntity>>> resultObserver);

    void getQuestions(@NonNull Observer<BaseResponse<List<QuestionEntity>>> resultObserver);

    void submitFeedback(@NonNull Feedback feedback, @NonNull Observer<BaseResponse<Object>> resultObserver);

    /**
     * Notices take a query map built by the caller, so the accepted keys are not fixed by this
     * signature.
     */
    void getNotices(@NonNull Map<String, Object> query, @NonNull Observer<BaseResponse<List<NoticeEntity>>> resultObserver);
}
