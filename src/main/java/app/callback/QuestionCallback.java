/*
 * Receives the list of question modules, or the error that stopped it from loading.
 */
package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.QuestionModule;

import java.util.List;

import app.base.RequestCallback;

public interface QuestionCallback extends RequestCallback {
    void onQuestions(@Nullable Throwable e,@Nullable List<QuestionModule> details);
}
