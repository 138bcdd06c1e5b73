/*
 * Presenter contract for editing a shop. New shops are created from a ShopInfo and existing ones
 * are updated as a ShopEntity. Results go to a ShopFileCallback.
 */
package com.pellalix.eju.contract;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.ShopInfo;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.mvp.IPresenter;

import app.callback.ShopFileCallback;

import java.util.List;

public interface ShopEditContract$Presenter extends IPresenter<ShopFileCallback> {
    void updateShop(@NonNull ShopEntity shop);
    void createShop(@NonNull ShopInfo shop);
    void loadMyShop();
    /**
     * Takes the shop's id and a non-null list of file paths for its images.
     */
    void saveShopImages(int shopId, @NonNull List<String> paths);
}
