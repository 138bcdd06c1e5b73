/*
 * Declares the loading calls a details presenter offers its PlayView2 view: four take an integer
 * id and one takes a map location.
 */
package com.pellalix.eju.play;

import androidx.annotation.NonNull;

import com.baidu.mapapi.model.LatLng;
import com.pellalix.eju.mvp.IPresenter;

import app.view.PlayView2;

public interface DetailsContract$Presenter extends IPresenter<PlayView2>
{
    
    void loadDetail(int id);
    
    void loadDescription(int id);
    
    void loadEvaluations(int id);
    
    void loadPlay(int id);
    
    void loadWeather(@NonNull LatLng location);
    
}
