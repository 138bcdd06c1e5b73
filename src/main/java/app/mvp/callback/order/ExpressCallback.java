package app.mvp.callback.order;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.ExpressEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * 物流状态看客.
 */
public interface ExpressCallback extends RequestCallback {

    /**
     * 物流列表信息
     */
    void onExpressesLoaded(@Nullable Throwable e, @Nullable List<ExpressEntity> data);

}
