/*
 * Makes Glide's request manager produce the app's typed builders and options. The override of as
 * constructs AppRequestBuilder directly. Glide's asDrawable, asBitmap, asGif and load calls route
 * through as, which is why their results can be cast to AppRequestBuilder here. setRequestOptions
 * wraps plain RequestOptions in AppRequestOptions, so the defaults this manager stores are always
 * of the app type.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * 请求管理对象
 */
public class AppRequestManager extends RequestManager {
    /**
     * 请求管理
     *
     * @param glide       Glide 对象
     * @param lifecycle   生命周期管理者
     * @param treeNode    请求管理树节点
     * @param ac          上下文参数
     */
    public AppRequestManager(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context ac) {
        // Glide's RequestManager constructor calls setRequestOptions with the global defaults.
        // Because of that, the wrapping override below runs from this call.
        super(glide, lifecycle, treeNode, ac);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        // The cast holds only because Glide builds this through the overridden as method. If that
        // override were removed, this would throw ClassCastException.
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            // The object already has the app type, so it is stored as is and no copy is made.
            super.setRequestOptions(requestOptions);
        } else {
            // 转换为 AppRequestOptions 后再设置
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Uses Glide's protected glide and context fields. Every typed builder this manager
        // returns starts here.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public synchronized AppRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Keeps super's synchronized merge into the stored defaults and returns this so the chain
        // stays typed.
        super.applyDefaultRequestOptions(requestOptions);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable String string) {
        // Glide implements this as asDrawable().load(string), so the builder comes from as and the
        // cast is valid.
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (AppRequestBuilder<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.load(resourceId);
    }
}
