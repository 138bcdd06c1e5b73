/*
 * Shows tracking information for one order. initData reads the order number from the intent extra
 * "data", shows a loading state and asks the presenter for express entries. onExpressesLoaded
 * fills the header from the first entry and gives the whole list to the adapter. The tracking
 * number is stored as the copy button's tag so the click handler can copy it later.
 */
package com.pellalix.eju.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.entity.ExpressEntity;
import com.pellalix.eju.mvp.BaseView;

import app.util.CollectionUtils;
import app.util.DateUtils;
import app.util.SystemUtils;
import app.mvp.callback.order.ExpressCallback;

import java.util.List;

public class ExpressActivity extends BaseActivity<ExpressContract$Presenter> implements ExpressCallback {
    public ExpressAdapter adapter;

    @BindView(R.id.tv_express)
    public TextView tv_express;
    @BindView(R.id.tv_express_number)
    public TextView tv_express_number;
    @BindView(R.id.btn_copy)
    public TextView btn_copy;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.list_view)
    public RecyclerView list_view;

    @Override
    public int layoutResId() {
        return R.layout.activity_express;
    }

    @NonNull
    @Override
    public ExpressActivity thisActivity() {
        return this;
    }

    @Nullable
    @Override
    public ExpressContract$Presenter createPresenter() {
        // thisActivity is passed as the callback, so replies land in onExpressesLoaded below.
        return new ExpressPresenterImpl(thisActivity());
    }

    @Override
    public void initView() {
        setTitle("订单物流跟踪");
        adapter = new ExpressAdapter();
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showState(BaseView.State.DOING, R.string.loading);
        // getStringExtra yields null when the extra is missing, and that null goes to the
        // presenter unchanged.
        String orderNumber = getIntent().getStringExtra("data");
        presenter.loadExpress(orderNumber);
    }

    @OnClick(R.id.btn_copy)
    public void onClick() {
        Object data = btn_copy.getTag();
        // Copies only when the tag holds a String, as set in onExpressesLoaded; any other tag
        // leaves the tap without effect.
        if (data instanceof String) {
            SystemUtils.copyToClipboard(thisActivity(), (String) data);
            showToast("复制成功");
        }
    }

    public void onEmptyData() {

    }

    @Override
    public void onExpressesLoaded(@Nullable Throwable throwable, @Nullable List<ExpressEntity> expresses) {
        // An error shows nothing of its own here; the loading state is still cleared below.
        if (null == throwable) {
            if (!CollectionUtils.isEmpty(expresses)) {
                // The first entry supplies the header, and the adapter then lists every entry,
                // this first one included.
                ExpressEntity entity = expresses.get(0);
                tv_express.setText(entity.express);
                tv_express_number.setText(entity.logistics);
                btn_copy.setTag(entity.logistics);
                btn_copy.setVisibility(View.VISIBLE);
                tv_tips.setText(String.format("预计%s送达，以短信为准",
                        DateUtils.reformat(entity.arrivalTime, "M月d日")));

                adapter.setData(expresses);
                adapter.notifyDataSetChanged();
            } else {
                showToast("暂无物流信息");
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                btn_copy.setVisibility(View.INVISIBLE);
            }
        }
        // Runs after every outcome (success, empty or error), so the loading state from initData
        // does not stay up.
        hideState();
    }
}
