/*
 * Receives brand and area lists as separate results. Each call carries a list or an error, and
 * either may be null.
 */
package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.AreaEntity;
import com.pellalix.eju.entity.BrandEntity;

import java.util.List;

import app.base.RequestCallback;

public interface BrandAreaCallback extends RequestCallback {
    void onBrands(@Nullable Throwable e, @Nullable List<BrandEntity> details);
    void onAreas(@Nullable Throwable e, @Nullable List<AreaEntity> entities);
}
