/*
 * Loads help questions from the network and regroups them into one QuestionModule per run of equal
 * type for a QuestionCallback view. onCreate must run before loadHelpItems, since it is the only
 * place model is created. A non-empty result is sorted, split into modules and delivered with a
 * null error. An empty result is reported as no error and no modules, and a failure as the error
 * with no modules. Nothing is delivered when getView returns null.
 */
package com.pellalix.eju.system;

import androidx.annotation.Nullable;

import com.pellalix.eju.contract.HelpContract$Presenter;
import com.pellalix.eju.entity.QuestionEntity;
import com.pellalix.eju.entity.QuestionModule;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.util.CollectionUtils;
import app.callback.QuestionCallback;
import app.network.api.CommonRequest;
import app.network.api.ConfigApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HelpPresenterImpl extends BasePresenter<QuestionCallback> implements HelpContract$Presenter {

    /**
     * Null until onCreate assigns a CommonRequest.
     */
    public ConfigApi model;

    public HelpPresenterImpl(@Nullable QuestionCallback listener) {
        super(listener);
    }

    @Override
    public void loadHelpItems() {
        //网络请求
        model.getQuestions(new BaseObserver<List<QuestionEntity>>() {
            @Override
            public void onResponse(@Nullable List<QuestionEntity> questions) {
                QuestionCallback callback = getView();
                if (null != callback) {
                    // A null or empty response is treated as success with nothing to show, not as
                    // an error.
                    if (CollectionUtils.isEmpty(questions)) {
                        callback.onQuestions(null, null);
                    } else {
                        /**
                         * 排序
                         */
                        Collections.sort(questions);
                        // After sorting, only neighbouring entries of equal type are merged: types
                        // 1,1,2 give two modules, one holding two entries and one holding a single
                        // entry.
                        List<QuestionModule> questionModules = new ArrayList<>();

                        QuestionModule questionModule = null;
                        for (QuestionEntity questionEntity : questions) {
                            if (null == questionModule) {
                                questionModule = new QuestionModule(questionEntity.type);
                            } else if (questionModule.getType() != questionEntity.type) {
                                questionModules.add(questionModule);
                                questionModule = new QuestionModule(questionEntity.type);
                            }
                            questionModule.addData(questionEntity);
                        }
                        // The last module is added only after the loop; the list is non-empty
                        // here, so questionModule is never null at this point.
                        questionModules.add(questionModule);
                        callback.onQuestions(null, questionModules);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // BaseObserver's own error handling runs before the view is told about the
                // failure.
                super.onError(e);
                QuestionCallback callback = getView();
                if (null != callback) {
                    callback.onQuestions(e, null);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        model = new CommonRequest();
    }
}
