/*
 * Requests that the details screen makes of its presenter. Each one answers later through the
 * matching DetailsView callback rather than returning a value.
 */
package com.pellalix.eju.forum;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;

import app.view.DetailsView;

import java.util.Map;

public interface DetailsContract$Presenter extends IPresenter<DetailsView> {

    void loadNews(int id);

    void unlike(@NonNull Map<String, Object> map);

    void like(@NonNull Map<String, Object> map);

    void loadComments(int id, int page);

    void deleteNews(int id);

    void comment(@NonNull Map<String, Object> map);
}
