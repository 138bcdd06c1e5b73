/*
 * Wallet screen with a balance, a paged list of wallet records and a cash-out dialog. Loading runs
 * through mHandler messages. MESSAGE_REFRESH fetches user info, and that result posts
 * MESSAGE_RESULT, which resets to page 1 and fetches records. MESSAGE_LOAD_MORE fetches the next
 * page. pageIndex is the next page to request and only grows when a page comes back non-empty. A
 * successful cash-out restarts the refresh chain, so the balance and the list are both reloaded.
 */
package com.pellalix.eju.user;

import com.pellalix.eju.R;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.dialog.CashOutDialog;
import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.entity.WalletRecord;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.util.NumberUtils;
import f.m.a.user.WalletCallback;

import java.util.List;

/**
 * 钱包
 */
public class WalletActivity extends BaseActivity<WalletContract$Presenter> implements WalletCallback, MessageHandler.Callback {
    /**
     * Message codes dispatched in handleMessage.
     */
    private static final int MESSAGE_REFRESH = 1001;
    private static final int MESSAGE_RESULT = 1002;
    private static final int MESSAGE_LOAD_MORE = 1003;
    /**
     * Starts at 1, is reset to 1 on MESSAGE_RESULT and is incremented after each non-empty page.
     */
    @IntRange(from = 1L)
    public int pageIndex = 1;
    public WalletRecordAdapter adapter;

    @BindView(R.id.id_wallet_activity_2)
    public TextView tv_surplus;

    @BindView(R.id.id_daily_fragment)
    public RefreshLayout refresh_layout;
    @BindView(R.id.recyclerView_2)
    public RecyclerView list_view;

    @OnClick(R.id.id_wallet_activity)
    public void onClick() {
        // The balance is parsed back from the displayed text, so it reflects the last successful
        // user-info load. Empty text counts as 0, and the dialog opens only for a positive value.
        String number = tv_surplus.getText().toString().trim();
        double balance = number.isEmpty() ? 0 : Double.parseDouble(number);
        if (balance > 0) {
            // Reads account, name and amount from the dialog before dismissing it. It then shows a
            // progress state, which onWalletError clears on failure or turns into a reload on
            // success.
            new CashOutDialog(thisActivity()).setListener((dialog, which) -> {
                CashOutDialog cashOutDialog = (CashOutDialog) dialog;
                String account = cashOutDialog.getAccount();
                String name = cashOutDialog.getName();
                double amount = cashOutDialog.getAmount();
                cashOutDialog.dismiss();
                setState(BaseView.State.DOING, R.string.wallet_activity_set_state);
                presenter.requestCashOut(account, name, amount);
            }).showWithAmount(balance);
        } else {
            showToast("您的钱包没有余额");
        }
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_wallet;
    }

    @NonNull
    @Override
    public WalletActivity thisActivity() {
        return this;
    }

    @Override
    public void initView() {
        setTitle(R.string.my_wallet);
        adapter = new WalletRecordAdapter();
        list_view.setAdapter(adapter);
    }

    @Nullable
    @Override
    public WalletContract$Presenter createPresenter() {
        // Routes mHandler messages to handleMessage. This must be in place before any message is
        // posted.
        mHandler.setCallback(thisActivity());
        return new WalletPresenterImpl(thisActivity());
    }

    @Override
    public void initListener() {
        // Pull-to-refresh restarts the whole chain from user info. Load-more only fetches the next
        // records page.
        refresh_layout.setOnRefreshListener(() -> mHandler.sendEmptyMessage(MESSAGE_REFRESH));
        refresh_layout.setOnLoadMoreListener(() -> {
            setState(BaseView.State.DOING, R.string.loading);
            mHandler.sendEmptyMessage(MESSAGE_LOAD_MORE);
        });
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        setState(BaseView.State.DOING, R.string.loading);
        mHandler.sendEmptyMessage(MESSAGE_REFRESH);
    }

    @Override
    public void handleMessage(int what, Message msg) {
        switch (what) {
            case MESSAGE_REFRESH:
                presenter.requestUserInfo();
                break;
            // Falls through on purpose: after resetting pageIndex, MESSAGE_RESULT continues into
            // the MESSAGE_LOAD_MORE case and requests page 1.
            case MESSAGE_RESULT:
                // 从第一页重新加载
                pageIndex = 1;
            case MESSAGE_LOAD_MORE:
                presenter.requestWalletRecords(pageIndex);
                break;
        }
    }

    @Override
    public void onWalletUserResult(@Nullable Throwable error, @Nullable UserEntity data) {
        // On error the balance text is left as it was. A null body with no error shows zero.
        if (error == null) {
            if (data != null) {
                tv_surplus.setText(NumberUtils.formatDecimal(data.getAmount()));
            } else {
                tv_surplus.setText(R.string.number_0);
            }
        }
        // Posted on success and on failure, so the records always reload from page 1 after user
        // info returns.
        mHandler.sendEmptyMessage(MESSAGE_RESULT);
    }

    @Override
    public void onWalletRecordsResult(@Nullable Throwable error, @Nullable List<WalletRecord> list) {
        // An error skips every list change. Only the loading state and the refresh spinner are
        // cleared.
        if (error == null) {
            if (pageIndex == 1) {
                // On page 1 the old records are removed first. Removal starts at position 1
                // because WalletRecordAdapter shows a header at position 0.
                int removeCount = adapter.getRealCount();
                if (removeCount > 0) {
                    adapter.clear();
                    adapter.notifyItemRangeRemoved(1, removeCount);
                }
            }
            if (!CollectionUtils.isEmpty(list)) {
                int itemCount = adapter.getRealCount();
                adapter.addAll(list);
                // Example: 10 records shown at positions 1 to 10 plus 10 new ones gives an insert
                // at position 11 for 10 items.
                adapter.notifyItemRangeInserted(itemCount + 1, list.size());
                pageIndex++;
            } else {
                // An empty first page shows nothing. An empty later page means there are no more
                // records, so it shows a message and leaves pageIndex unchanged.
                if (pageIndex > 1) {
                    showMessage(R.string.wallet_activity_show_message);
                }
            }
        }
        hideLoading();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    /**
     * Carries the cash-out result for both outcomes; a null error means success.
     */
    @Override
    public void onWalletError(@Nullable Throwable error, @Nullable Object data) {
        if (error == null) {
            showToast("提现成功");
            setState(BaseView.State.DOING, R.string.loading);
            mHandler.sendEmptyMessage(MESSAGE_REFRESH);
        } else {
            hideLoading();
        }
    }
}
