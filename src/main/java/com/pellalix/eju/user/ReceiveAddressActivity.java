/*
 * Shows the user's delivery addresses and lets them add, edit, delete or mark a default address,
 * or pick one to return to the caller. Every reload goes through the message handler: a MSG_LOAD
 * message reaches handleMessage, which asks the presenter, and the list comes back in
 * onReceiveAddressListResult. Writes show a busy state; on success they announce the
 * default-address tag on RefreshObservable and reload. Adding and editing happen in the editor
 * screen, and its RESULT_OK triggers a reload.
 */
package com.pellalix.eju.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.ReceiveAddressAdapter;
import com.pellalix.eju.bean.ReceiveAddress;
import com.pellalix.eju.entity.ReceiveAddressEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.widget.EmptyView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.ActivityUtils;
import app.util.MessageHandler;
import f.m.a.user.ReceiveAddressCallback;

import java.util.List;

public class ReceiveAddressActivity extends BaseActivity<ReceiveAddressContract$Presenter> implements
        ReceiveAddressCallback, MessageHandler.MessageCallback {

    /**
     * 添加地址
     */
    private static final int REQ_CODE_ADD_EDIT = 300;
    /**
     * 加载收货地址
     */
    private static final int MSG_LOAD = 1001;

    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    @BindView(R.id.list_view)
    public RecyclerView list_view;
    @BindView(R.id.empty_view)
    public EmptyView empty_view;

    /**
     * Built in initView from the "type" extra; setListeners and the result callbacks use it.
     */
    public ReceiveAddressAdapter adapter;

    @Override
    public int layoutResId() {
        return R.layout.activity_receive_address;
    }

    @NonNull
    @Override
    public ReceiveAddressActivity thisActivity() {
        return this;
    }

    @Nullable
    @Override
    public ReceiveAddressContract$Presenter createPresenter() {
        // Registers this activity as the handler's callback, so MSG_LOAD messages sent later reach
        // handleMessage.
        mHandler.setCallback(thisActivity());
        return new ReceiveAddressPresenterImpl(thisActivity());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setState(BaseView.State.DOING, R.string.request_processing);
        // The first load goes through the handler just as refreshes do, so every load path ends in
        // handleMessage.
        mHandler.sendEmptyMessage(MSG_LOAD);
    }

    @Override
    public void setListeners() {
        adapter.setOnSetDefaultListener(new ReceiveAddressAdapter.SetDefaultListener() {
            @Override
            public void onSetDefault(int position) {
                // The item's isDefault is set before the request is sent; a failed onPagedResult
                // resets the flag for its position.
                ReceiveAddressEntity item = adapter.getItem(position);
                if (null != item) {
                    setState(BaseView.State.DOING, R.string.set_default_address_processing);
                    item.isDefault = true;
                    presenter.setDefaultAddress(item, position);
                }
            }
        });
        adapter.setOnItemClickListener((viewGroup, holder, v) -> {
            // button1 and button2 are the row's edit and delete controls; a click anywhere else in
            // the row picks that address.
            ReceiveAddressEntity bean = adapter.getItem(holder.getAdapterPosition());
            if (v.getId() == android.R.id.button1) {
                //修改
                Intent bundle = new Intent(thisActivity(), ReceiveAddressEditActivity.class);
                bundle.putExtra("data", bean);
                // Editing uses the same request code as adding, so one onActivityResult branch
                // reloads after either.
                ActivityUtils.startActivityForResult(thisActivity(), bundle, REQ_CODE_ADD_EDIT);
            } else if (v.getId() == android.R.id.button2) {
                //删除
                setState(BaseView.State.DOING, R.string.set_default_address_processing);
                presenter.deleteAddress(bean.id);
            } else {
                //选中地址
                Intent bundle = new Intent();
                // The picked address goes back to the caller as RESULT_OK with both its id and the
                // whole entity, and then this screen closes.
                bundle.putExtra("id", bean.id);
                bundle.putExtra("data", bean);
                setResult(RESULT_OK, bundle);
                thisActivity().finish();
            }
        });
        // A pull-to-refresh reload sets no busy state; onReceiveAddressListResult stops the
        // spinner.
        refresh_layout.setOnRefreshListener(() -> {
            mHandler.sendEmptyMessage(MSG_LOAD);
        });
    }

    @Override
    public void initView() {
        setTitle(R.string.user_address);
        empty_view.setText(R.string.address_none);
        // The "type" extra, false when absent, is handed to the adapter.
        boolean isOrder = getIntent().getBooleanExtra("type", false);
        adapter = new ReceiveAddressAdapter(isOrder);
        list_view.setAdapter(adapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit returns without reloading.
        if (requestCode == REQ_CODE_ADD_EDIT && resultCode == RESULT_OK) {
            //请求数据
            setState(BaseView.State.DOING, R.string.request_processing);
            mHandler.sendEmptyMessage(MSG_LOAD);
        }
    }

    @OnClick(R.id.empty_view)
    public void onClick() {
        // The empty view also serves as an add button, opening the editor with no address.
        ActivityUtils.startActivityForResult(thisActivity(), ReceiveAddressEditActivity.class, REQ_CODE_ADD_EDIT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps a second inflation from duplicating the items.
        menu.clear();
        getMenuInflater().inflate(R.menu.define_action_add_more, menu);
        MenuItem item = menu.findItem(R.id.more);
        item.setTitle("新增地址");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any selected item opens the editor in add mode.
        ActivityUtils.startActivityForResult(thisActivity(), ReceiveAddressEditActivity.class, REQ_CODE_ADD_EDIT);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveAddressListResult(@Nullable Throwable throwable, @Nullable List<ReceiveAddressEntity> result) {
        // The busy state ends before the outcome is checked, so it clears on failure too.
        clearState();
        if (null == throwable) {
            adapter.setData(result);
            adapter.notifyDataSetChanged();
            // With zero addresses the empty view shows, for example after the last one is deleted.
            empty_view.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
        // Stops the refresh spinner on both paths.
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onReceiveAddressError(@Nullable Throwable throwable, @Nullable Object result) {
        // A null throwable means the write succeeded; result is not read.
        if (null == throwable) {
            //刷新默认收货地址
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.ADDRESS_DEFAULT);
            setState(BaseView.State.DOING, R.string.request_processing);
            mHandler.sendEmptyMessage(MSG_LOAD);
        } else {
            clearState();
        }
    }

    @Override
    public void handleMessage(int what, Message msg) {
        // Any other message code is ignored.
        if (MSG_LOAD == what) {
            presenter.loadAddresses();
        }
    }

    @Override
    public void onPagedResult(@Nullable Throwable throwable, @Nullable Object result, int pos) {
        // pos is read only on failure.
        if (null == throwable) {
            //刷新默认收货地址
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.ADDRESS_DEFAULT);
            setState(BaseView.State.DOING, R.string.request_processing);
            mHandler.sendEmptyMessage(MSG_LOAD);
        } else {
            // On failure the item at pos has isDefault reset and is redrawn, undoing a flag set
            // ahead of a request, such as the one onSetDefault sets.
            ReceiveAddress address = adapter.getItem(pos);
            if (null != address) {
                address.isDefault = false;
                adapter.notifyItemChanged(pos);
            }
            clearState();
        }
    }
}
