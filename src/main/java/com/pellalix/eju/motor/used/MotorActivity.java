/*
 * Shows a paged list of used motorcycles that reloads whenever the shared MotorFilter singleton
 * changes, and lets the user toggle favourites on each row. Clicks, popups and sub-screen results
 * update MotorFilter and post message 1001 to mHandler; handleMessage resets paging, refreshes the
 * filter buttons and asks the presenter for a page, and onMotorQuery replaces or extends the
 * adapter. Load-more posts 1002, which keeps the current pageIndex. Keyword changes also post
 * 1010, which counts the merged keywords in a local greenDAO search table. Login and
 * favourite-count changes arrive through Observer.update and also trigger a reload.
 */
package com.pellalix.eju.motor.used;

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

import com.pellalix.eju.R;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.adapter.MotorListAdapter;
import com.pellalix.eju.adapter.SelectSingleAdapter;
import com.pellalix.eju.bean.AreaType;
import com.pellalix.eju.bean.FilterGroup;
import com.pellalix.eju.bean.MotorFilter;
import com.pellalix.eju.bean.MotorSource;
import com.pellalix.eju.bean.TagChanged;
import com.pellalix.eju.contract.MotorContract$Presenter;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.entity.MotorQuery;
import com.pellalix.eju.entity.SearchEntity;
import com.pellalix.eju.greendao.GreenDaoManager;
import com.pellalix.eju.greendao.SearchEntityDao;
import com.pellalix.eju.motor.BrandActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.popup.SinglePopupWindow;
import com.pellalix.eju.search.SearchActivity;
import com.pellalix.eju.system.SelectAreaActivity;
import com.pellalix.eju.user.LoginActivity;
import com.pellalix.eju.widget.FilterView;
import com.pellalix.eju.widget.SearchView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.callback.MotorQueryCallback;
import app.observer.AreaObservable;
import app.popup.PriceFilterPopup;
import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.util.StringUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Receives query and favourite results from the presenter through MotorQueryCallback, handler
 * messages through MessageCallback, and user and count events through Observer.
 */
public class MotorActivity extends BaseActivity<MotorContract$Presenter>
        implements MotorQueryCallback, MessageHandler.MessageCallback, Observer {

    @BindView(R.id.emptyGoods)
    public View emptyGoods;
    @BindView(R.id.ll_layout)
    public LinearLayout llLayout;
    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    @BindView(R.id.list_view)
    public RecyclerView list_view;

    @BindView(R.id.btn_filter)
    public FilterView btnFilter;
    @BindView(R.id.btn_price)
    public FilterView btnPrice;
    @BindView(R.id.btn_sort)
    public FilterView btnSort;
    @BindView(R.id.btn_source)
    public FilterView btnSource;

    @BindView(R.id.title_search)
    public SearchView mSearchView;

    /**
     * Popups are built on first click and kept, so each one keeps its selected row across
     * openings.
     */
    public SinglePopupWindow<CharSequence> sortPopup;
    public SinglePopupWindow<CharSequence> sourcePopup;
    public PriceFilterPopup priceFilterPopup;

    public MotorListAdapter listAdapter;

    /**
     * Row whose favourite request is in flight; -1 means none. The result callbacks read it and
     * reset it.
     */
    public int clickedPosition = -1;
    /**
     * Next page to request. It is reset to 1 on a full reload and raised by one after each
     * non-empty page.
     */
    @IntRange(from = 1)
    public int pageIndex = 1;
    /**
     * Whether a non-default sort is chosen; the sort popup's dismiss listener uses it to highlight
     * the sort button.
     */
    public boolean sortActive = false;

    @Override
    public void initView() {

    }

    @NonNull
    @Override
    public MotorActivity thisActivity() {
        return this;
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_motor;
    }

    /**
     * Wires the list adapter, search chips, row clicks and pull/load-more gestures. listAdapter is
     * created here, so it must run before initData attaches it to list_view.
     */
    @Override
    public void initListener() {
        listAdapter = new MotorListAdapter((v, position, isChecked) -> {
            // A guest cannot save favourites. Redrawing the row puts its checkbox back to the
            // item's real state before the login screen opens.
            if (!UserHelper.getInstance().isLoggedIn()) {
                listAdapter.notifyItemChanged(position);
                ActivityUtils.startActivity(thisActivity(), LoginActivity.class);
                return;
            }
            MotorDetails item = listAdapter.getItem(position);
            clickedPosition = position;
            showState(BaseView.State.DOING, R.string.doing);
            // A new favourite is only added when the box was checked and the item is not already
            // collected. Every other case, including an uncheck, cancels using the item's
            // collectId.
            if (isChecked && !item.isCollected()) {
                mPresenter.collectMotor(item.id);
            } else {
                mPresenter.cancelCollectMotor(item.collectId);
            }
        });

        mSearchView.setOnSearchClickListener(new SearchView.SearchClickListener() {
            @Override
            public void onDelete(int index, @NonNull View view) {
                // Removing a chip rebuilds the keyword string from the remaining chips. 1010
                // records it in search history, then 1001 reloads the list.
                List<String> items = mSearchView.getSearchItems();
                items.remove(index);
                mSearchView.setSearchItems(items, true);
                String keyword = MotorFilter.getInstance().mergeKeywords(items);
                mHandler.sendMessage(mHandler.obtainMessage(1010, keyword));

                showState(BaseView.State.DOING, R.string.loading);
                mHandler.sendEmptyMessage(1001);
            }

            // Tapping a chip opens the search screen with the current keywords; its result comes
            // back as request 200.
            @Override
            public void onClick(int index, @NonNull View view) {
                Intent intent = new Intent(thisActivity(), SearchActivity.class);
                intent.putExtra("data", MotorFilter.getInstance().getKeywords());
                ActivityUtils.startActivityForResult(thisActivity(), intent, 200);
            }
        });
        // The position is read from the holder when the click happens, so it matches the adapter's
        // current contents.
        listAdapter.setOnItemClickListener((adapter, holder, v) -> {
            int position = holder.getAdapterPosition();
            MotorDetails goodsEntity = listAdapter.getItem(position);
            Intent intent = new Intent(thisActivity(), MotorDetailsActivity.class);
            intent.putExtra("id", goodsEntity.id);
            ActivityUtils.startActivity(thisActivity(), intent);
        });
        // Pull-to-refresh posts 1001 without showing the loading state, unlike load-more.
        // onMotorQuery stops the refresh spinner when the result arrives.
        refresh_layout.setOnRefreshListener(() -> mHandler.sendEmptyMessage(1001));
        refresh_layout.setOnLoadMoreListener(() -> {
            showState(BaseView.State.DOING, R.string.loading);
            // 1002 keeps pageIndex, so the next page after the ones already shown is requested.
            mHandler.sendEmptyMessage(1002);
        });
    }

    /**
     * Removes the observers that initData registered, so the singletons stop calling back into
     * this activity.
     */
    @Override
    public void release() {
        super.release();

        CountObservable.getInstance().deleteObserver(thisActivity());
        UserHelper.getInstance().deleteObserver(thisActivity());
    }

    /**
     * Request codes: 200 search keywords, 201 area, 202 brand, 204 filter screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter screen changes MotorFilter directly, so request 204 is handled before the
        // result-code check. It reloads only if the FILTER tag was changed, then marks that tag
        // completed so the change is not handled twice.
        if (requestCode == 204 && MotorFilter.getInstance().isChanged(TagChanged.FILTER)) {
            MotorFilter.getInstance().completed(TagChanged.FILTER);
            showState(BaseView.State.DOING, R.string.loading);
            mHandler.sendEmptyMessage(1001);
            return;
        }
        // Every other request needs RESULT_OK and a result intent.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 201: {
                String name = data.getStringExtra("data");
                // The list reloads only when the picked area differs. Missing extras fall back to
                // code 1 and the country type.
                if (MotorFilter.getInstance().isDifferentArea(name)) {
                    int code = data.getIntExtra("code", 1);
                    int type = data.getIntExtra("type", AreaType.COUNTRY.getType());
                    MotorFilter.getInstance().setArea(name, code, type);
                    setTitle(name);
                    showState(BaseView.State.DOING, R.string.loading);
                    mHandler.sendEmptyMessage(1001);
                }
                break;
            }
            case 200: {
                String keywords = data.getStringExtra("data");
                // The list reloads only when the returned keywords differ; the chips are then
                // rebuilt from the split keywords.
                if (MotorFilter.getInstance().isDifferentKeywords(keywords)) {
                    MotorFilter.getInstance().setKeywords(keywords);
                    List<String> items = MotorFilter.getInstance().splitKeywords();
                    mSearchView.setSearchItems(items, true);

                    showState(BaseView.State.DOING, R.string.loading);
                    mHandler.sendEmptyMessage(1001);
                }
                break;
            }
            case 202: {
                BrandEntity brand = data.getParcelableExtra("data");
                List<String> items = mSearchView.getSearchItems();
                // If a chip with the brand's name already exists, the method returns with no
                // reload and no history entry.
                for (String text : items) {
                    if (text != null && text.equals(brand.getName())) {
                        return;
                    }
                }

                // The brand is added as a new chip, and the merged keywords are recorded (1010)
                // before the reload (1001).
                items.add(brand.getName());
                mSearchView.setSearchItems(items, true);
                String keyword = MotorFilter.getInstance().mergeKeywords(items);
                mHandler.sendMessage(mHandler.obtainMessage(1010, keyword));

                showState(BaseView.State.DOING, R.string.loading);
                mHandler.sendEmptyMessage(1001);
            }
        }
    }

    /**
     * Handles the filter bar buttons, the title (area picker), the search box and the brand
     * button.
     */
    @OnClick({R.id.btn_brand, R.id.title_search, R.id.btn_sort, R.id.btn_source, R.id.title, R.id.btn_price, R.id.btn_filter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_price: {
                // The price popup callback removes any old price chips, adds the new one and
                // reloads, so at most one price chip from this popup stays.
                if (priceFilterPopup == null) {
                    priceFilterPopup = new PriceFilterPopup(v.getContext(), value -> {
                        List<String> items = mSearchView.getSearchItems();
                        // Old price chips are found by text: labels ending in the 万 or 万以上
                        // suffixes, or containing 价格.
                        for (Iterator<String> iterator = items.iterator(); iterator.hasNext(); ) {
                            String text = iterator.next();
                            if (text.endsWith("万") || text.endsWith("万以上") || text.contains("价格")) {
                                iterator.remove();
                            }
                        }
                        // A value containing 不限 adds no chip, so choosing it clears the price
                        // condition.
                        if (!value.contains("不限")) {
                            items.add(value);
                        }
                        mSearchView.setSearchItems(items, true);
                        String keyword = MotorFilter.getInstance().mergeKeywords(items);
                        mHandler.sendMessage(mHandler.obtainMessage(1010, keyword));

                        showState(BaseView.State.DOING, R.string.loading);
                        mHandler.sendEmptyMessage(1001);
                        priceFilterPopup.dismiss();
                    });
                    // Collapsing on dismiss keeps the button arrow in step with the popup, whether
                    // it closes by selection or by an outside tap.
                    priceFilterPopup.setOnDismissListener(() -> btnPrice.collapse());
                }
                priceFilterPopup.showAsDropDown(llLayout);
                btnPrice.expand();
                break;
            }
            case R.id.btn_filter: {
                ActivityUtils.startActivityForResult(thisActivity(), FilterActivity.class, 204);
                break;
            }
            case R.id.title: {
                Intent intent = new Intent(thisActivity(), SelectAreaActivity.class);
                intent.putExtra("type", MotorFilter.getInstance().getType());
                intent.putExtra("code", MotorFilter.getInstance().getCode());
                ActivityUtils.startActivityForResult(thisActivity(), intent, 201);
                break;
            }
            case R.id.btn_source: {
                if (sourcePopup == null) {
                    List<CharSequence> items = new ArrayList<>();
                    items.add(getString(R.string.all));
                    items.add(MotorSource.SHOP.name(thisActivity()));
                    items.add(MotorSource.PERSONAL.name(thisActivity()));

                    // Row 0 means all sources, rows 1 and 2 are the shop and personal sources. The
                    // chosen row's text becomes the button label.
                    sourcePopup = new SinglePopupWindow<>(v.getContext(), items, (adapter, holder, view) -> {
                        if (adapter instanceof SinglePopupWindow.SingleAdapter) {
                            SelectSingleAdapter singleAdapter = (SinglePopupWindow.SingleAdapter) adapter;
                            int position = holder.getAdapterPosition();
                            CharSequence text = (CharSequence) singleAdapter.setSelectedPosition(position);
                            btnSource.setText(text);

                            // The stored value is the enum ordinal, or -1 for all. handleMessage
                            // relies on this when it indexes MotorSource.values().
                            switch (position) {
                                case 1: {
                                    MotorFilter.getInstance().setSelect(FilterGroup.SOURCE, MotorSource.SHOP.ordinal());
                                    break;
                                }
                                case 2: {
                                    MotorFilter.getInstance().setSelect(FilterGroup.SOURCE, MotorSource.PERSONAL.ordinal());
                                    break;
                                }
                                default: {
                                    MotorFilter.getInstance().setSelect(FilterGroup.SOURCE, -1);
                                    break;
                                }
                            }
                        }
                        // The reload runs even if the adapter check fails, so a tap always
                        // refreshes the list.
                        showState(BaseView.State.DOING, R.string.loading);
                        mHandler.sendEmptyMessage(1001);
                        sourcePopup.dismiss();
                    });
                    // The button is highlighted only while a real source (value 0 or higher) is
                    // stored.
                    sourcePopup.setOnDismissListener(() -> {
                        btnSource.setSelected(MotorFilter.getInstance().getSelect(FilterGroup.SOURCE) >= 0);
                        btnSource.collapse();
                    });
                }
                // This maps the stored value back to a popup row by adding one. For example,
                // stored 1 opens on row 2, and stored -1 opens on row 0.
                int source = MotorFilter.getInstance().getSelect(FilterGroup.SOURCE);
                int selectedPosition = source >= 0 ? source + 1 : 0;
                sourcePopup.showSelected(llLayout, selectedPosition);
                btnSource.expand();
                break;
            }
            case R.id.btn_sort: {
                if (sortPopup == null) {
                    List<CharSequence> items = new ArrayList<>();
                    items.add(getString(R.string.sort_all));
                    items.add(getString(R.string.sort_low_price));
                    items.add(getString(R.string.sort_high_price));
                    items.add(getString(R.string.sort_first));
                    items.add(getString(R.string.sort_low_mileage));

                    // Each sort row sets both the Sort and Order request parameters; row 0 removes
                    // them so the server default applies.
                    sortPopup = new SinglePopupWindow<>(v.getContext(), items, (adapter, holder, view) -> {
                        if (adapter instanceof SinglePopupWindow.SingleAdapter) {
                            SelectSingleAdapter singleAdapter = (SinglePopupWindow.SingleAdapter) adapter;
                            int position = holder.getAdapterPosition();
                            CharSequence text = (CharSequence) singleAdapter.setSelectedPosition(position);
                            btnSort.setText(text);
                            switch (position) {
                                case 1: {
                                    sortActive = true;
                                    MotorFilter.getInstance().put("Sort", "Price");
                                    MotorFilter.getInstance().put("Order", "asc");
                                    break;
                                }
                                case 2: {
                                    sortActive = true;
                                    MotorFilter.getInstance().put("Sort", "Price");
                                    MotorFilter.getInstance().put("Order", "desc");
                                    break;
                                }
                                // Row 3 sorts by LicenseDate ascending, and row 4 by Mileage
                                // ascending.
                                case 3: {
                                    sortActive = true;
                                    MotorFilter.getInstance().put("Sort", "LicenseDate");
                                    MotorFilter.getInstance().put("Order", "asc");
                                    break;
                                }
                                case 4: {
                                    sortActive = true;
                                    MotorFilter.getInstance().put("Sort", "Mileage");
                                    MotorFilter.getInstance().put("Order", "asc");
                                    break;
                                }
                                default: {
                                    sortActive = false;
                                    MotorFilter.getInstance().remove("Sort");
                                    MotorFilter.getInstance().remove("Order");
                                    break;
                                }
                            }
                        }
                        showState(BaseView.State.DOING, R.string.loading);
                        mHandler.sendEmptyMessage(1001);
                        sortPopup.dismiss();
                    });
                    // The highlight follows sortActive, which holds the last choice even if the
                    // popup is closed without picking a row.
                    sortPopup.setOnDismissListener(() -> {
                        btnSort.setSelected(sortActive);
                        btnSort.collapse();
                    });
                }
                sortPopup.showAsDropDown(llLayout);
                btnSort.expand();
                break;
            }
            case R.id.title_search: {
                Intent intent = new Intent(thisActivity(), SearchActivity.class);
                intent.putExtra("data", MotorFilter.getInstance().getKeywords());
                ActivityUtils.startActivityForResult(thisActivity(), intent, 200);
                break;
            }
            case R.id.btn_brand: {
                ActivityUtils.startActivityForResult(thisActivity(), BrandActivity.class, 202);
                break;
            }
        }
    }

    /**
     * One observer method serves two observables, told apart by the type of the argument.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof UserHelper.Status) {
            onUserStatusChanged((UserHelper.Status) arg);
        } else if (arg instanceof CountObservable.CountTag) {
            onCountChanged((CountObservable.CountTag) arg);
        }
    }

    /**
     * The handler callback is set here, so posted messages reach handleMessage.
     */
    @Nullable
    @Override
    public MotorContract$Presenter createPresenter() {
        mHandler.setCallback(thisActivity());
        return new MotorPresenterImpl(thisActivity());
    }

    /**
     * The title and MotorFilter's area are taken from AreaObservable's current area. The first
     * load is then requested before the observers are registered.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(AreaObservable.getInstance().getAreaName());
        MotorFilter.getInstance().setArea(AreaObservable.getInstance().getAreaName(),
                AreaObservable.getInstance().getAreaLevel(), AreaObservable.getInstance().getAreaType());
        // All change tags are cleared at start, so a later isChanged check sees only changes made
        // after the screen opened.
        MotorFilter.getInstance().completed(TagChanged.values());
        list_view.setAdapter(listAdapter);
        List<String> items = MotorFilter.getInstance().splitKeywords();
        mSearchView.setSearchItems(items, true);

        showState(BaseView.State.DOING, R.string.loading);
        mHandler.sendEmptyMessage(1001);
        //注册用户状态观察者
        UserHelper.getInstance().addObserver(thisActivity());
        //注册收藏数量观察
        CountObservable.getInstance().addObserver(thisActivity());
    }

    /**
     * 1001 is a full reload and falls through into 1002, the page request; 1010 records search
     * history.
     */
    @Override
    public void handleMessage(int what, Message msg) {
        switch (what) {
            case 1001: {
                // Restarting at page 1 makes onMotorQuery clear the list before adding results.
                pageIndex = 1;

                String keyword = MotorFilter.getInstance().getFilterKeywords();
                MotorFilter.getInstance().put("Keywords", keyword);
                // The filter button is highlighted when isDifferentKeywords reports that the
                // filter keywords differ.
                btnFilter.setSelected(MotorFilter.getInstance().isDifferentKeywords(keyword));

                // Source button label and highlight are refreshed from MotorFilter, since the
                // filter screen may have changed the source.
                int source = MotorFilter.getInstance().getSelect(FilterGroup.SOURCE);
                btnSource.setSelected(source >= 0);
                if (source >= 0) {
                    MotorSource resource = MotorSource.values()[source];
                    btnSource.setText(resource.name(thisActivity()));
                } else {
                    btnSource.setText(R.string.all);
                }
            }
            // a refresh continues into the page request
            case 1002: {
                // Without a presenter the result path still runs with an empty MotorQuery, so the
                // loading state and refresh spinner are cleared.
                if (mPresenter != null) {
                    // CurrentPage is written just before each request, so the query always carries
                    // the current pageIndex.
                    MotorFilter.getInstance().put("CurrentPage", pageIndex);
                    mPresenter.queryMotors(MotorFilter.getInstance().getQuery());
                } else {
                    onMotorQuery(null, new MotorQuery());
                }
                break;
            }
            case 1010: {
                if (msg.obj instanceof String) {
                    String keywords = (String) msg.obj;
                    if (StringUtils.isEmpty(keywords)) {
                        return;
                    }
                    // Trailing slashes are trimmed; for example, "a/b//" becomes "a/b". A string
                    // of only slashes becomes empty and is skipped.
                    while (keywords.endsWith("/")) {
                        keywords = keywords.substring(0, keywords.length() - 1);
                    }

                    if (!StringUtils.isEmpty(keywords)) {
                        // Keywords are looked up by exact match. unique() returns one entry or
                        // null, so each keyword string keeps a single row with a use count.
                        AbstractDao searchEntityDao =
                                GreenDaoManager.getInstance().getSession().getSearchEntityDao();
                        QueryBuilder queryBuilder = searchEntityDao.queryBuilder();
                        queryBuilder.where(SearchEntityDao.Properties.Keywords.eq(keywords));
                        SearchEntity searchEntity = (SearchEntity) queryBuilder.unique();
                        if (searchEntity == null) {
                            searchEntity = new SearchEntity();
                            searchEntity.setKeywords(keywords);
                            searchEntity.setCount(1);
                        } else {
                            searchEntity.setCount(searchEntity.getCount() + 1);
                        }
                        // The timestamp is set on both new and existing rows, and save inserts or
                        // updates the row.
                        searchEntity.setDatetime(System.currentTimeMillis());
                        searchEntityDao.save(searchEntity);
                    }
                }
            }
        }
    }

    /**
     * id is the new favourite's identifier; it is stored as the row's collectId so a later uncheck
     * can cancel it.
     */
    @Override
    public void onCollectResult(@Nullable Throwable e, int id) {
        if (e == null) {
            // Updating the shared count also notifies this activity through onCountChanged, which
            // reloads the list.
            CountObservable.getInstance().incrementCount(CountObservable.CountTag.COLLECT, 1);
            showState(BaseView.State.SUCCESS, R.string.collect_ok);
            MotorDetails motorEntity = listAdapter.getItem(clickedPosition);
            if (motorEntity != null) {
                motorEntity.collectId = id;
            }
        } else {
            showState(BaseView.State.FAILED, R.string.collect_failed);
        }
        // The row is redrawn on failure too, so its checkbox shows the item's real state again.
        listAdapter.notifyItemChanged(clickedPosition);
        clickedPosition = -1;
        hideStateDelayed(800);
    }

    /**
     * Handles both full reloads and load-more. pageIndex tells them apart: page 1 replaces the
     * list, a later page appends. On error the list is left as it was.
     */
    @Override
    public void onMotorQuery(@Nullable Throwable e, @Nullable MotorQuery query) {
        List<MotorDetails> list = null;
        if (e == null) {
            if (query != null) {
                list = query.list;
            }
            // On page 1 the total is stored, or 0 without a query. Old rows are removed and the
            // empty view shows if no rows came back.
            if (pageIndex == 1) {
                MotorFilter.getInstance().setTotal(query != null ? query.total : 0);

                int lastPosition = listAdapter.getRealCount();
                if (lastPosition > 0) {
                    listAdapter.clear();
                    listAdapter.notifyItemRangeRemoved(0, lastPosition);
                }
                emptyGoods.setVisibility(CollectionUtils.isEmpty(list) ? View.VISIBLE : View.INVISIBLE);
            }

            // For example, a first page of 20 rows inserts rows 0 to 19 and raises pageIndex to 2,
            // so the next load-more requests page 2.
            if (!CollectionUtils.isEmpty(list)) {
                int lastPosition = listAdapter.getRealCount();
                listAdapter.addAll(list);
                listAdapter.notifyItemRangeInserted(lastPosition, list.size());
                pageIndex++;
            } else {
                // An empty page after the first means the end of the list, so a toast is shown.
                if (pageIndex > 1) {
                    showToast(R.string.no_more_data);
                }
            }
        }
        // The loading state and refresh spinner are cleared on success and on error.
        hideState();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    /**
     * On success the row's collectId becomes 0 and the shared favourite count drops by one; the
     * row is redrawn either way.
     */
    @Override
    public void onCancelCollectResult(@Nullable Throwable e) {
        if (e == null) {
            CountObservable.getInstance().incrementCount(CountObservable.CountTag.COLLECT, -1);
            showState(BaseView.State.SUCCESS, R.string.collect_canceled);
            MotorDetails motorEntity = listAdapter.getItem(clickedPosition);
            if (motorEntity != null) {
                motorEntity.collectId = 0;
            }
        } else {
            showState(BaseView.State.FAILED, R.string.collect_cancel_failed);
        }
        listAdapter.notifyItemChanged(clickedPosition);
        clickedPosition = -1;
        hideStateDelayed(800);
    }


    /**
     * Login and logout both reload from page 1, since the favourite state of rows may depend on
     * the user.
     */
    public void onUserStatusChanged(@NonNull UserHelper.Status status) {
        if (status == UserHelper.Status.LOGIN || status == UserHelper.Status.LOGOUT) {
            mHandler.sendEmptyMessage(1001);
        }
    }

    /**
     * Only favourite count changes trigger a reload; other count tags are ignored.
     */
    public void onCountChanged(@NonNull CountObservable.CountTag tag) {
        if (tag == CountObservable.CountTag.COLLECT) {
            this.mHandler.sendEmptyMessage(1001);
        }
    }
}
