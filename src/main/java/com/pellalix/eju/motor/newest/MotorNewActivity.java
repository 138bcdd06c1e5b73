/*
 * Lists motorcycles page by page from a query held in the shared MotorNewFilter singleton. The
 * user can narrow the list by area, search keywords, brand, price, sort order and a separate
 * filter screen. Each change is written into that singleton and then becomes a handler message:
 * 1001 resets to page 1 and reloads, 1002 asks for the next page, and 1010 records the merged
 * keywords in the search history database. The presenter answers through onMotorQuery, which
 * replaces or appends adapter items and advances currentPage. The chips in mSearchView and the
 * filter's keywords are kept in step by splitting and merging them.
 */
package com.pellalix.eju.motor.newest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.MotorNewListAdapter;
import com.pellalix.eju.adapter.SelectSingleAdapter;
import com.pellalix.eju.bean.AreaType;
import com.pellalix.eju.bean.MotorNewFilter;
import com.pellalix.eju.bean.TagChanged;
import com.pellalix.eju.contract.MotorContract$Presenter;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.entity.MotorQuery;
import com.pellalix.eju.entity.SearchEntity;
import com.pellalix.eju.greendao.GreenDaoManager;
import com.pellalix.eju.greendao.SearchEntityDao;
import com.pellalix.eju.motor.BrandActivity;
import com.pellalix.eju.motor.used.MotorPresenterImpl;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.popup.SinglePopupWindow;
import com.pellalix.eju.search.SearchActivity;
import com.pellalix.eju.system.SelectAreaActivity;
import com.pellalix.eju.widget.FilterView;
import com.pellalix.eju.widget.SearchView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.util.StringUtils;
import app.callback.MotorQueryCallback;
import app.observer.AreaObservable;
import app.popup.PriceFilterPopup;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MotorNewActivity extends BaseActivity<MotorContract$Presenter> implements
        MotorQueryCallback,
        MessageHandler.MessageCallback {

    /**
     * Page number sent as "CurrentPage" with the next query. handleMessage resets it to 1 for code
     * 1001, and onMotorQuery increments it after each non-empty page. After a first page with
     * results it is 2, so load-more asks for page 2.
     */
    @IntRange(from = 1)
    public int currentPage = 1;

    @BindView(R.id.search_view)
    public SearchView mSearchView;

    @BindView(R.id.ll_layout)
    public LinearLayout llLayout;

    @BindView(R.id.btn_sort)
    public FilterView btnSort;

    @BindView(R.id.btn_price)
    public FilterView btnPrice;

    @BindView(R.id.btn_filter)
    public FilterView btnFilter;

    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;

    @BindView(R.id.list_view)
    public RecyclerView list_view;

    @BindView(R.id.emptyGoods)
    public View emptyGoods;

    /**
     * Created in initListeners and attached to the list in initData, so initListeners has to run
     * before initData.
     */
    public MotorNewListAdapter motorListAdapter;
    /**
     * Both popups are built on the first click of their button and then reused with the listeners
     * they were given then.
     */
    public SinglePopupWindow<CharSequence> sortPopup;
    public PriceFilterPopup pricePopup;
    /**
     * True while a non-default sort is in effect; read when the sort popup is dismissed to set the
     * selected state of btnSort.
     */
    public boolean sortApplied = false;

    @Override
    public int layoutResId() {
        return R.layout.activity_motor_new;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListeners() {
        motorListAdapter = new MotorNewListAdapter();
        mSearchView.setOnSearchClickListener(new SearchView.SearchClickListener() {

            @Override
            public void onDelete(int position, @NonNull View view) {
                // Drops the chip at the given position and redraws the chips. It then queues the
                // merged remaining keywords for the search history (1010) and a full reload
                // (1001). Both go through the same handler, so the history entry is written before
                // the reload runs.
                List<String> searchItems = mSearchView.getSearchItems();
                searchItems.remove(position);
                mSearchView.setSearchItems(searchItems, true);
                String keywords = MotorNewFilter.getInstance().mergeKeywords(searchItems);
                mHandler.sendMessage(mHandler.obtainMessage(1010, keywords));
                setState(BaseView.State.DOING, R.string.loading);
                mHandler.sendEmptyMessage(1001);
            }

            @Override
            public void onClick(int position, @NonNull View view) {
                // Tapping a chip opens the search screen with the whole current keyword string;
                // the result comes back as request 200.
                Intent intent = new Intent(thisActivity(), SearchActivity.class);
                intent.putExtra("data", MotorNewFilter.getInstance().getKeywords());
                ActivityUtils.startActivityForResult(thisActivity(), intent, 200);
            }

        });
        motorListAdapter.setOnItemClickListener((adapter, holder, view) -> {
            // The position is read from the holder at click time, and a null item from the adapter
            // is ignored.
            int position = holder.getAdapterPosition();
            MotorEntity motor = motorListAdapter.getItemAtPosition(position);
            if (motor != null) {
                Intent intent = new Intent(thisActivity(), MotorNewDetailsActivity.class);
                // The details screen reads this "Id" extra with a default of 0.
                intent.putExtra("Id", motor.id);
                ActivityUtils.startActivity(thisActivity(), intent);
            }
        });

        // Pull-to-refresh skips setState because the refresh layout shows its own indicator, which
        // onMotorQuery turns off. Load-more shows the loading state and asks for the next page
        // without resetting currentPage.
        refresh_layout.setOnRefreshListener(() -> mHandler.sendEmptyMessage(1001));
        refresh_layout.setOnLoadMoreListener(() -> {
            setState(BaseView.State.DOING, R.string.loading);
            mHandler.sendEmptyMessage(1002);
        });
    }

    @Nullable
    @Override
    public MotorContract$Presenter createPresenter() {
        // Registers this activity as the handler's callback so the message codes sent across this
        // class reach handleMessage.
        mHandler.setCallback(this);
        return new MotorPresenterImpl(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title and the filter's area both start from the globally observed area.
        setTitle(AreaObservable.getInstance().getAreaName());
        MotorNewFilter.getInstance().setArea(AreaObservable.getInstance().getAreaName(), AreaObservable.getInstance().getAreaLevel(), AreaObservable.getInstance().getAreaType());

        // Marks every change tag as handled, so the isChanged check in onActivityResult only
        // reacts to filter changes made after this point.
        MotorNewFilter.getInstance().completed(TagChanged.values());

        list_view.setAdapter(motorListAdapter);

        // Restores the chips from keywords already stored in the filter, then loads page 1.
        List<String> searchItems = MotorNewFilter.getInstance().splitKeywords();
        mSearchView.setSearchItems(searchItems, true);

        setState(BaseView.State.DOING, R.string.loading);
        mHandler.sendEmptyMessage(1001);
    }

    @OnClick({R.id.title, R.id.search_view, R.id.btn_sort, R.id.btn_brand, R.id.btn_price, R.id.btn_filter})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.title:
                // Each screen is launched with its own request code, which onActivityResult uses
                // to tell the results apart: 200 search, 201 area, 202 brand, 204 filter.
                Intent intent = new Intent(thisActivity(), SelectAreaActivity.class);
                intent.putExtra("type", MotorNewFilter.getInstance().getType());
                intent.putExtra("code", MotorNewFilter.getInstance().getCode());
                ActivityUtils.startActivityForResult(thisActivity(), intent, 201);
                break;
            case R.id.search_view:
                Intent searchIntent = new Intent(thisActivity(), SearchActivity.class);
                searchIntent.putExtra("data", MotorNewFilter.getInstance().getKeywords());
                ActivityUtils.startActivityForResult(thisActivity(), searchIntent, 200);
                break;
            case R.id.btn_brand:
                ActivityUtils.startActivityForResult(thisActivity(), BrandActivity.class, 202);
                break;
            case R.id.btn_sort:
                if (sortPopup == null) {
                    List<CharSequence> sorts = new ArrayList<>();
                    sorts.add(getString(R.string.motor_new_activity_get_string));
                    sorts.add(getString(R.string.motor_new_activity_get_string_4));
                    sorts.add(getString(R.string.motor_new_activity_get_string_3));
                    sorts.add(getString(R.string.motor_new_activity_get_string_5));
                    sorts.add(getString(R.string.motor_new_activity_get_string_2));
                    sortPopup = new SinglePopupWindow<>(view.getContext(), sorts, (adapter, holder, itemView) -> {
                        // Only clicks from the popup's single-choice adapter change the sort; the
                        // reload below runs for any click.
                        if (adapter instanceof SinglePopupWindow.SingleAdapter) {
                            SelectSingleAdapter singleAdapter = (SinglePopupWindow.SingleAdapter) adapter;
                            int singlePosition = holder.getAdapterPosition();
                            CharSequence sortName = (CharSequence) singleAdapter.getItem(singlePosition);
                            btnSort.setText(sortName);

                            // Positions follow the order the labels were added above. Position 1
                            // sorts by Price ascending, 2 by Price descending, 3 by LicenseDate
                            // ascending and 4 by Mileage ascending. Position 0 or any other value
                            // removes both Sort and Order from the filter and counts as no sort.
                            switch (singlePosition){
                                case 1:
                                    MotorNewFilter.getInstance().put("Sort", "Price");
                                    MotorNewFilter.getInstance().put("Order", "asc");
                                    sortApplied = true;
                                    break;
                                case 2:
                                    MotorNewFilter.getInstance().put("Sort", "Price");
                                    MotorNewFilter.getInstance().put("Order", "desc");
                                    sortApplied = true;
                                    break;
                                case 3:
                                    MotorNewFilter.getInstance().put("Sort", "LicenseDate");
                                    MotorNewFilter.getInstance().put("Order", "asc");
                                    sortApplied = true;
                                    break;
                                case 4:
                                    MotorNewFilter.getInstance().put("Sort", "Mileage");
                                    MotorNewFilter.getInstance().put("Order", "asc");
                                    sortApplied = true;
                                    break;
                                default:
                                    MotorNewFilter.getInstance().remove("Sort");
                                    MotorNewFilter.getInstance().remove("Order");
                                    sortApplied = false;
                                    break;
                            }
                        }
                        setState(BaseView.State.DOING, R.string.loading);
                        mHandler.sendEmptyMessage(1001);
                        sortPopup.dismiss();
                    });
                    // After the popup closes, the button stays highlighted only while a sort is
                    // applied.
                    sortPopup.setOnDismissListener(() -> {
                        btnSort.setSelected(sortApplied);
                        btnSort.collapse();
                    });
                }
                sortPopup.showAsDropDown(llLayout);
                btnSort.expand();
                break;
            case R.id.btn_price:
                if (pricePopup == null) {
                    pricePopup = new PriceFilterPopup(view.getContext(), text -> {
                        // Removes every chip that ends with 万 or 万以上 or contains 价格 before adding
                        // the new text, so at most one such price chip remains. A text containing
                        // 不限 only clears it. For example, chips [X, 5-10万] with new text 10-20万
                        // become [X, 10-20万].
                        List<String> filters = mSearchView.getSearchItems();
                        Iterator<String> iterator = filters.iterator();
                        while (iterator.hasNext()) {
                            String filterPrice = iterator.next();
                            if (filterPrice.endsWith("万") || filterPrice.endsWith("万以上") || filterPrice.contains("价格")) {
                                iterator.remove();
                            }
                        }
                        if (!text.contains("不限")) {
                            filters.add(text);
                        }
                        mSearchView.setSearchItems(filters, true);
                        String keywords = MotorNewFilter.getInstance().mergeKeywords(filters);
                        // Same order as in onDelete: history entry, then reload, then the popup is
                        // dismissed.
                        mHandler.sendMessage(mHandler.obtainMessage(1010, keywords));
                        setState(BaseView.State.DOING, R.string.loading);
                        mHandler.sendEmptyMessage(1001);
                        pricePopup.dismiss();
                    });
                    // Unlike the sort popup, dismissing this one only collapses the button and
                    // leaves its selected state alone.
                    pricePopup.setOnDismissListener(() -> btnPrice.collapse());
                }
                pricePopup.showAsDropDown(llLayout);
                btnPrice.expand();
                break;
            case R.id.btn_filter:
                ActivityUtils.startActivityForResult(thisActivity(), FilterActivity.class, 204);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter screen's result is checked before resultCode, because that screen writes
        // straight into the shared filter and flags FILTER as changed. Calling completed clears
        // the flag so the same change is not reloaded twice.
        if (requestCode == 204 && MotorNewFilter.getInstance().isChanged(TagChanged.FILTER)) {
            MotorNewFilter.getInstance().completed(TagChanged.FILTER);
            setState(BaseView.State.DOING, R.string.loading);
            mHandler.sendEmptyMessage(1001);
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 201: {
                    // Nothing reloads when isDifferentArea is false. Missing code and type extras
                    // fall back to 1 and the country type.
                    String area = data.getStringExtra("data");
                    if (MotorNewFilter.getInstance().isDifferentArea(area)) {
                        int code = data.getIntExtra("code", 1);
                        int type = data.getIntExtra("type", AreaType.COUNTRY.getType());
                        MotorNewFilter.getInstance().setArea(area, code, type);
                        setTitle(area);
                        setState(BaseView.State.DOING, R.string.loading);
                        mHandler.sendEmptyMessage(1001);
                    }
                    break;
                }
                case 200: {
                    String keywords = data.getStringExtra("data");
                    // The returned string replaces the stored keywords and the chips are rebuilt
                    // from it. Unlike the other keyword paths, no history message is sent here.
                    if (MotorNewFilter.getInstance().isDifferentKeywords(keywords)) {
                        MotorNewFilter.getInstance().setKeywords(keywords);
                        List<String> searchItems = MotorNewFilter.getInstance().splitKeywords();
                        mSearchView.setSearchItems(searchItems, true);
                        setState(BaseView.State.DOING, R.string.loading);
                        mHandler.sendEmptyMessage(1001);
                    }
                    break;
                }

                case 202: {
                    BrandEntity brand = data.getParcelableExtra("data");
                    List<String> searchItems = mSearchView.getSearchItems();
                    // A brand already shown as a chip returns at once, so there is no history
                    // entry and no reload. Otherwise its name is appended as a new chip.
                    for (String str : searchItems) {
                        if (str != null && str.equals(brand.getName())) {
                            return;
                        }
                    }
                    searchItems.add(brand.getName());
                    mSearchView.setSearchItems(searchItems, true);
                    String searchKeywords = MotorNewFilter.getInstance().mergeKeywords(searchItems);
                    mHandler.sendMessage(mHandler.obtainMessage(1010, searchKeywords));
                    setState(BaseView.State.DOING, R.string.loading);
                    mHandler.sendEmptyMessage(1001);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void handleMessage(int what, Message msg) {
        switch (what) {
            case 1001:
                // Full reload: the page goes back to 1 and the filter's keywords are copied into
                // the "Keywords" query parameter. btnFilter is marked selected when
                // isDifferentKeywords returns true for them. The case then falls into 1002.
                currentPage = 1;
                String keywords = MotorNewFilter.getInstance().getFilterKeywords();
                MotorNewFilter.getInstance().put("Keywords", keywords);
                btnFilter.setSelected(MotorNewFilter.getInstance().isDifferentKeywords(keywords));
                // falls through to load the first page
            case 1002:
                // With no presenter, onMotorQuery is called directly with a new MotorQuery so the
                // loading and refresh indicators are still cleared.
                if (presenter != null) {
                    MotorNewFilter.getInstance().put("CurrentPage", currentPage);
                    presenter.queryMotors(MotorNewFilter.getInstance().getQuery());
                } else {
                    onMotorQuery(null, new MotorQuery());
                }
                break;
            case 1010:
                // Record the keywords in the search history
                Object obj = msg.obj;
                if (obj instanceof String) {
                    String searchKeywords = (String) obj;
                    if (!StringUtils.isEmpty(searchKeywords)) {
                        // Trailing slashes are cut one at a time, so "a/b//" becomes "a/b". A
                        // string made only of slashes ends up empty and is not saved.
                        while (searchKeywords.endsWith("/")) {
                            searchKeywords = searchKeywords.substring(0, searchKeywords.length() - 1);
                        }
                        if (!StringUtils.isEmpty(searchKeywords)) {
                            // Looks up an entry with exactly these keywords. A new entry starts at
                            // count 1 and an existing one is incremented; both get the current
                            // time before save inserts or updates the row.
                            SearchEntityDao entityDao = GreenDaoManager.getInstance().getSession().getSearchEntityDao();
                            QueryBuilder<SearchEntity> queryBuilder = entityDao.queryBuilder();
                            queryBuilder.where(SearchEntityDao.Properties.Keywords.eq(searchKeywords));
                            SearchEntity entity = queryBuilder.unique();
                            if (entity == null) {
                                entity = new SearchEntity();
                                entity.setKeywords(searchKeywords);
                                entity.setCount(1);
                            } else {
                                entity.setCount(entity.getCount() + 1);
                            }
                            entity.setDatetime(System.currentTimeMillis());
                            entityDao.save(entity);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMotorQuery(@Nullable Throwable throwable, @Nullable MotorQuery query) {
        // On error the list is left as it is, and only the indicators below are cleared.
        if (throwable == null) {
            List<MotorDetails> motorList = null;
            if (query != null) {
                motorList = query.list;
            }
            // Page 1 replaces the content: the total is stored (0 when query is null), old items
            // are cleared, and the empty view shows when no motors came back.
            if (currentPage == 1) {
                MotorNewFilter.getInstance().setTotal(query != null ? query.total : 0);
                int itemCount = motorListAdapter.getRealCount();
                if (itemCount > 0) {
                    motorListAdapter.clear();
                    motorListAdapter.notifyItemRangeRemoved(motorListAdapter.getItemCount(), itemCount);
                }
                emptyGoods.setVisibility(CollectionUtils.isEmpty(motorList) ? View.VISIBLE : View.INVISIBLE);
            }
            // Non-empty results are appended after the current items and move currentPage forward.
            // An empty result past page 1 only shows a toast and leaves currentPage unchanged, so
            // the next load-more asks for the same page again.
            if (!CollectionUtils.isEmpty(motorList)) {
                int count = motorListAdapter.getItemCount();
                motorListAdapter.addAll(motorList);
                motorListAdapter.notifyItemRangeInserted(count, motorList.size());
                ++currentPage;
            } else if (currentPage > 1) {
                showToast(R.string.no_more_data);
            }
        }
        // Runs after success and error alike, ending the loading state and the pull-to-refresh
        // spinner.
        hideProgress();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    /**
     * Both collect callbacks come from MotorQueryCallback and do nothing on this screen.
     */
    @Override
    public void onCancelCollectResult(@Nullable Throwable throwable) {
    }

    @Override
    public void onCollectResult(@Nullable Throwable throwable, int code) {
    }

}
