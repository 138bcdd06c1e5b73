/*
 * Shows help questions grouped into expandable modules and offers a customer-service call from the
 * options menu. initData attaches the adapter that initView creates. When a presenter exists,
 * initData also shows a loading state and asks the presenter for the help items. The presenter
 * answers through onQuestions, which drops the loading state and fills the adapter only on
 * success. Selecting any menu item opens a call dialog whose button dials the phone number from
 * string resources.
 */
package com.pellalix.eju.system;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.QuestionModuleAdapter;
import com.pellalix.eju.contract.HelpContract$Presenter;
import com.pellalix.eju.dialog.CallDialog;
import com.pellalix.eju.entity.ContactInfo;
import com.pellalix.eju.entity.QuestionEntity;
import com.pellalix.eju.entity.QuestionModule;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.widget.expand.BaseExpandableAdapter;

import app.util.ActivityUtils;
import app.callback.QuestionCallback;
import app.contract.ViewDialog;

import java.util.List;

public class HelpCenterActivity extends BaseActivity<HelpContract$Presenter> implements QuestionCallback {

    @BindView(R.id.list_view)
    public RecyclerView list_view;
    /**
     * Created in initView and stays null until then, so the list cannot be given an adapter before
     * that call.
     */
    public QuestionModuleAdapter questionAdapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.menu_helpCenter);
        // Relies on initView having already run; otherwise a null adapter is attached and
        // initListener would fail on questionAdapter.
        list_view.setAdapter(questionAdapter);

        if (null != mPresenter) {
            // The loading state is shown only when a presenter exists, and onQuestions clears it
            // with dismissLoading.
            setState(BaseView.State.DOING, R.string.hint_loading);
            mPresenter.loadHelpItems();
        }
    }

    @Nullable
    @Override
    public HelpContract$Presenter createPresenter() {
        return new HelpPresenterImpl(this);
    }

    @Override
    public void initListener() {
        //子项点击
        questionAdapter.setListener(new BaseExpandableAdapter.OnItemListener<QuestionModule, QuestionEntity>() {
            @Override
            public void onChildClick(QuestionModule parentData, QuestionEntity childData) {
            }

            @Override
            public boolean onGroupToggle(QuestionModule parentData, boolean isExpand) {
                return false;
            }

            @Override
            public void onGroupClick(QuestionModule parentData) {

            }

            @Override
            public boolean onGroupLongClick(QuestionModule parentData) {
                return false;
            }
        });
    }

    @Override
    public void initView() {
        questionAdapter = new QuestionModuleAdapter();
    }

    @Override
    public void onQuestions(@Nullable Throwable throwable, @Nullable List<QuestionModule> questionModules) {
        dismissLoading();
        // On error the list keeps whatever it showed before; only the loading indicator goes away.
        if (null == throwable) {
            // When the presenter found no questions it passes null here with no error, so the
            // adapter receives a null list.
            questionAdapter.setData(questionModules);
            questionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first stops repeated menu creation from stacking duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_microcredit, menu);

        // The add item from the shared menu resource is reused as the customer-service entry by
        // giving it a new title.
        MenuItem item = menu.findItem(R.id.menu_add);
        item.setTitle(R.string.hint_customerService);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The item id is not checked, so every selection opens the call dialog before the default
     * handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        /**
         * 联系客服
         */
        new CallDialog(thisActivity())
                .setData(new ContactInfo("呼叫", getString(R.string.community_phone)))
                .setListener(new ViewDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(ViewDialog dialog, int which) {
                        ActivityUtils.dial(thisActivity(), getString(R.string.community_phone));
                    }
                }).showAtBottom();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int layoutResId() {
        return R.layout.layout_help;
    }
}
