/*
 * Routes image loading for the app's views and for the picture selector's ImageEngine callbacks
 * through Glide, using one lazily created instance. Most public load variants funnel into the
 * four-argument load with a placeholder, which calls the five-argument load. That overload and the
 * RequestOptions overload both pass the url through served first. The preview loadImage loads a
 * bitmap and picks the plain view or the subsampling view by the picture's proportions. The folder
 * and grid thumbnails load their url unchanged at fixed sizes.
 */
package com.pellalix.eju.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片加载引擎: Glide for the app's image views and for PictureSelector. A path the backend serves
 * (/img/, /uploads/, /video/: the stored form of a picture) loads from https://app.example, any other url (a
 * device file too) as given; a placeholder id also shows when the url is empty or fails, 0 meaning none.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Created on the first getInstance call, which is synchronized so that concurrent first calls
     * share one object.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    @NonNull
    public static synchronized GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /**
     * The placeholder is also set as the error drawable, so a null or failing url shows the same
     * image; the listener may be null.
     */
    public void load(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView,
                     @DrawableRes int placeholder, @Nullable RequestListener<Drawable> listener) {
        Glide.with(context).load(served(url)).placeholder(placeholder).error(placeholder).listener(listener).into(imageView);
    }

    public void load(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView,
                     @NonNull RequestOptions options) {
        Glide.with(context).load(served(url)).apply(options).into(imageView);
    }

    @Nullable
    static String served(@Nullable String url) {
        // Only a url that starts with /img/, /uploads/ or /video/ gets the server prefix, because
        // matches needs the whole string to fit. For example, "/img/a.jpg" is prefixed, while
        // "img/a.jpg", a full http url or a local file path passes through unchanged. A null url
        // stays null.
        return url != null && url.matches("/(img|uploads|video)/.*") ? "https://app.example" + url : url;
    }

    public void load(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView, @DrawableRes int placeholder) {
        load(context, url, imageView, placeholder, null);
    }

    public void load(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView) {
        // Placeholder 0 reaches Glide as the resource id for both the placeholder and the error
        // image.
        load(context, url, imageView, 0);
    }

    public void displayImageWithOptions(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView,
                                        @NonNull RequestOptions options) {
        load(context, url, imageView, options);
    }

    public void loadImage(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView, @DrawableRes int placeholder) {
        load(context, url, imageView, placeholder);
    }

    public void loadImageOrPlaceholder(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView, @DrawableRes int placeholder) {
        load(context, url, imageView, placeholder);
    }

    public void loadImageWithPlaceholder(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView, @DrawableRes int placeholder) {
        load(context, url, imageView, placeholder);
    }

    public void loadWithPlaceholder(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView, @DrawableRes int placeholder) {
        load(context, url, imageView, placeholder);
    }

    public void displayWithPlaceholder(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView, @DrawableRes int placeholder) {
        load(context, url, imageView, placeholder);
    }

    public void displayImageWithPlaceholder(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView, @DrawableRes int placeholder) {
        load(context, url, imageView, placeholder);
    }

    public void loadAvatar(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView, @DrawableRes int placeholder) {
        load(context, url, imageView, placeholder);
    }

    /** Loads cropped to a circle. */
    public void circleCrop(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView, @DrawableRes int placeholder) {
        // The placeholder and error image are put into the options themselves, because the options
        // overload adds nothing beyond what the options carry.
        load(context, url, imageView, RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder));
    }

    public void loadImageDefault(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView) {
        load(context, url, imageView);
    }

    public void display(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView) {
        load(context, url, imageView);
    }

    public void displayImage(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView) {
        load(context, url, imageView);
    }

    public void showImage(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView) {
        load(context, url, imageView);
    }

    public void loadPicture(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView) {
        load(context, url, imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView) {
        load(context, url, imageView);
    }

    /**
     * Preview: a long image goes to the subsampling view, any other to the image view.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loaded as a Bitmap rather than a Drawable so that its width and height can be checked
        // before the target view is chosen.
        Glide.with(context).asBitmap().load(served(url)).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // Keeps ImageViewTarget's own placeholder handling; the callback is optional
                // throughout.
                super.onLoadStarted(placeholder);
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Loading ends here whether or not a bitmap arrived, so the loading indicator is
                // hidden before the null check.
                if (callback != null) callback.onHideLoading();
                if (resource == null) return;
                // Without a subsampling view, every picture counts as ordinary, which also keeps
                // the setImage call below from running on null.
                boolean longImage = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                // Exactly one of the two views is left visible, so whichever view showed an
                // earlier picture is hidden.
                if (longImageView != null) longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                if (longImage) {
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The url is used without served. The 180x180 center crop with a 0.5 size multiplier makes
        // Glide request about 90x90 pixels.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5F).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells load at 200x200 with a center crop, also using the url as given.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
