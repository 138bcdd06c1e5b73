/*
 * Collects feedback text of at most 500 characters, shows a live character count, and submits the
 * text for the logged-in user through the presenter. The activity is the presenter's
 * FailureCallback: a null throwable means the submission succeeded, so it shows a success toast
 * and closes the screen.
 */
package com.pellalix.eju.system;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.Feedback;
import com.pellalix.eju.contract.FeedbackContract$Presenter;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;

import app.util.StringUtils;
import app.util.TextWatcherAdapter;
import app.callback.FailureCallback;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity<FeedbackContract$Presenter> implements FailureCallback
{
    @BindView(R.id.edit_desc)
    public EditText editDesc;
    @BindView(R.id.tv_length)
    public TextView tvLength;

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        setTitle(R.string.feedback);
    }

    @Override
    public void initListeners()
    {
        editDesc.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String s)
            {
                // The count is shown against the same 500 limit as the filter; for example, 12
                // typed characters give the arguments (12, 500).
                tvLength.setText(getString(R.string.feedback_tips_length, s.length(), 500));
            }
        });
    }

    @Override
    public void initView()
    {
        // LengthFilter blocks input past 500 characters, so the counter never goes over its limit.
        editDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        // Sets the starting counter to (0, 500) to match the empty field before any typing.
        tvLength.setText(getString(R.string.feedback_tips_length, 0, 500));
    }

    @OnClick(R.id.btn_submit)
    public void onClick()
    {
        // The text is trimmed, so input made only of spaces counts as empty and shows the
        // placeholder toast.
        String desc = editDesc.getText().toString().trim();
        if (StringUtils.isEmpty(desc)) {
            showToast(R.string.feedback_tips_placeholder);
        } else if (presenter != null && UserHelper.getInstance().isLoggedIn()) {
            showLoading(BaseView.State.DOING, R.string.progressing);
            Feedback feedback = new Feedback(UserHelper.getInstance().getUser().getUserId(), desc);
            presenter.submitFeedback(feedback);
        }
    }

    @Override
    public void onFailure(@Nullable Throwable throwable)
    {
        // Loading is hidden for both outcomes; on a non-null throwable the screen stays open with
        // the text still in place.
        hideLoading();
        if (null == throwable) {
            showToast(R.string.feedback_success);
            thisActivity().finish();
        }
    }

    @Nullable
    @Override
    public FeedbackContract$Presenter createPresenter()
    {
        return new FeedbackPresenterImpl(this);
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_feedback;
    }
}
