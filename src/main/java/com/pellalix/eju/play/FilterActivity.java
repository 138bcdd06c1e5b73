/*
 * Shows filter groups in one list and their sections in another, keeping the highlighted group in
 * step with the section list. Tapping a group scrolls the sections to the same index, and
 * scrolling the sections moves the highlight. Filter state lives in the shared PlayObservable;
 * this screen observes it from initData until release to keep the find button's match count
 * current, and resets it on demand. A brand returned under request 202 is added to the brand list
 * unless its id is already there. The back key returns RESULT_OK, while the find button just
 * finishes.
 */
package com.pellalix.eju.play;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.SelectGroupAdapter;
import com.pellalix.eju.adapter.SelectSingleAdapter;
import com.pellalix.eju.bean.PlayFilterGroup;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

public class FilterActivity extends BaseActivity implements Observer {
    public SelectSingleAdapter<PlayFilterGroup> groupAdapter;
    public FilterAdapter filterAdapter;
    /**
     * Set while a group tap scrolls the section list, so the scroll listener ignores that movement
     * and does not move the highlight away from the tapped group.
     */
    public boolean scrollingProgrammatically = false;

    @BindView(R.id.btn_find)
    public TextView btn_find;
    @BindView(R.id.list_group)
    public RecyclerView list_group;
    @BindView(R.id.list_view)
    public RecyclerView list_view;

    @Override
    public int layoutResId() {
        return R.layout.act_play_filter;
    }

    @NonNull
    @Override
    public FilterActivity thisActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.title_play_condition);
        // Uses groupAdapter and filterAdapter, so initView must already have created them.
        groupAdapter.setData(Arrays.asList(PlayFilterGroup.values()));
        list_group.setAdapter(groupAdapter);
        list_view.setAdapter(filterAdapter);
        btn_find.setText(String.format("找到%s个活动", PlayObservable.getInstance().getDataCount()));
        // Registers only after the first count is shown; from then on DATA_COUNT notices refresh
        // it through update.
        PlayObservable.getInstance().addObserver(thisActivity());
    }

    @Override
    public void initView() {
        this.groupAdapter = new SelectGroupAdapter<>(0);
        this.filterAdapter = new FilterAdapter(thisActivity());
    }

    @Override
    public void setListeners() {
        groupAdapter.setOnItemClickListener((adapter, holder, v) -> {
            int position = holder.getAdapterPosition();
            groupAdapter.setSelectedPosition(position);
            RecyclerView.LayoutManager layoutManager = list_view.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                scrollingProgrammatically = true;
                // The group's position is used as the section position, so each group's section
                // must sit at the same index in the filter list.
                layoutManager.scrollToPosition(position);
                // The flag clears 300 ms later through mHandler. Scroll events in that window,
                // including those from the jump, are ignored, so a user scroll started within it
                // also leaves the highlight alone.
                mHandler.postDelayed(() -> scrollingProgrammatically = false, 300);
            }
        });

        list_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (scrollingProgrammatically) return;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // 按滑动方向取最后或第一个完全显示的ItemPosition
                    int lastVisibleItem;
                    // Scrolling down follows the last fully visible item, and up or no movement
                    // follows the first. The result can be -1 when no item is fully visible, and then
                    // the selection stays.
                    if (dy > 0) {
                        lastVisibleItem = ((LinearLayoutManager) layoutManager)
                                .findLastCompletelyVisibleItemPosition();
                    } else {
                        lastVisibleItem = ((LinearLayoutManager) layoutManager)
                                .findFirstCompletelyVisibleItemPosition();
                    }
                    if (lastVisibleItem != RecyclerView.NO_POSITION) {
                        groupAdapter.setSelectedPosition(lastVisibleItem);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 202) {
            if (resultCode == RESULT_OK && data != null) {
                //增加受限品牌
                BrandEntity model = data.getParcelableExtra("data");
                BrandListAdapter brandAdapter = filterAdapter.getBrandAdapter();
                if (brandAdapter != null) {
                    // A brand whose id matches an existing entry ends the method with nothing
                    // changed, so the same brand is never listed twice.
                    for (BrandEntity item : brandAdapter.getData()) {
                        if (item.getBrandId() == model.getBrandId())
                            return;
                    }
                    brandAdapter.getData().add(model);
                    // The new brand is the last real item, at index realCount - 1, and
                    // PlayObservable.updateLimitBrand is called once the list has changed.
                    brandAdapter.notifyItemInserted(brandAdapter.getRealCount() - 1);
                    PlayObservable.getInstance().updateLimitBrand();
                    // When the adapter's tag 0 is a view holder, its text1 label is set by the
                    // brand count: the no-limit text for zero brands, otherwise the owners-only
                    // text.
                    Object tag = brandAdapter.getTag(0);
                    if (tag instanceof BaseViewHolder) {
                        TextView tv_limit = ((BaseViewHolder) tag).findView(android.R.id.text1);
                        if (brandAdapter.getRealCount() <= 0) {
                            tv_limit.setText("不限");
                        } else {
                            tv_limit.setText("以下车主方可参加");
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.btn_reset, R.id.btn_find})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                //重置
                PlayObservable.getInstance().reset();
                filterAdapter.notifyDataSetChanged();
                PlayObservable.getInstance().notifyRefresh();
                break;
            case R.id.btn_find:
                //关闭页面
                thisActivity().finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        thisActivity().finish();
    }

    @Override
    public void release() {
        super.release();
        // Removes this activity from the observers so update is no longer called after it closes.
        PlayObservable.getInstance().deleteObserver(thisActivity());
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only a DATA_COUNT tag updates the button; other tags and non-tag arguments are ignored.
        if (arg instanceof PlayObservable.Tag) {
            PlayObservable.Tag tag = (PlayObservable.Tag) arg;
            if (tag == PlayObservable.Tag.DATA_COUNT)
                //数据条数
                btn_find.setText(String.format("找到%s个活动", PlayObservable.getInstance().getDataCount()));
        }
    }
}
