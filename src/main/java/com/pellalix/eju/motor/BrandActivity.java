/*
 * Lets the user pick a motorcycle brand and returns it to the caller as the "data" extra with
 * RESULT_OK. Loading starts with the recommended brands from the presenter, which fill the list's
 * header row. The full list is then read from the local greenDAO table, filtered to the motor type
 * and sorted by letters. Only when that table has no such rows is the full brand list fetched from
 * the network, stored and read back. A side bar of letters scrolls the list to the first brand
 * that starts with the chosen letter.
 */
package com.pellalix.eju.motor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.BrandType;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.entity.ModelEntity;
import com.pellalix.eju.greendao.BrandEntityDao;
import com.pellalix.eju.greendao.GreenDaoManager;
import com.pellalix.eju.mvp.BaseView;
import app.mvp.callback.ModelListCallback;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;
import com.pellalix.eju.widget.scroller.SideBar;

import app.util.CollectionUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BrandActivity extends BaseActivity<BrandContract$Presenter> implements ModelListCallback {

    @BindView(R.id.list_view)
    public RecyclerView list_view;
    @BindView(R.id.side_bar)
    public SideBar mSideBar;
    /**
     * Created in initView; setListeners dereferences it, so initView must have run first.
     */
    public BrandAdapter brandAdapter;

    @Override
    public int layoutResId() {
        return R.layout.activity_brand;
    }

    @NonNull
    @Override
    public BrandActivity thisActivity() {
        return this;
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        // The loading state lasts until dismissLoading runs at the end of either load callback.
        setState(BaseView.State.DOING, R.string.doing_load);
        presenter.loadHotBrands();
    }

    @Override
    public void setListeners() {
        mSideBar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onChanged(int index, String letter) {
                // The first character is matched against each brand's uppercased first letter; -1
                // means no brand starts with it, and nothing scrolls.
                int position = brandAdapter.findPositionByLetter(letter.charAt(0));
                if (position >= 0 && list_view.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) list_view.getLayoutManager()).scrollToPosition(position);
                }
            }
        });
        // BrandAdapter hands this same listener to the hot-brand adapter in its header, so clicks
        // from both lists arrive here; the adapter argument tells which list the position belongs
        // to.
        brandAdapter.setOnItemClickListener(new foundation.mobile.app.general.listener.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, final BaseViewHolder holder, View v) {
                BrandEntity brand;
                if (adapter instanceof BrandHotAdapter) {
                    brand = ((BrandHotAdapter) adapter).getItem(holder.getAdapterPosition());
                } else {
                    // BrandAdapter.getItem subtracts one for the header row, so the holder
                    // position maps straight to the brand.
                    brand = brandAdapter.getItem(holder.getAdapterPosition());
                }
                if (brand != null) {
                    Intent intent = new Intent();
                    intent.putExtra("data", brand);
                    setResult(RESULT_OK, intent);
                    thisActivity().finish();
                }
            }
        });
    }

    @Override
    public void initView() {
        setTitle(R.string.select_brand);
        brandAdapter = new BrandAdapter();
        list_view.setAdapter(brandAdapter);
    }

    @Nullable
    @Override
    public BrandContract$Presenter createPresenter() {
        return new BrandPresenterImpl(thisActivity());
    }

    /**
     * 加载所有品牌完成
     *
     * @param throwable 错误信息
     * @param brands    品牌信息
     */
    @Override
    public void onBrandsLoaded(@Nullable Throwable throwable, @Nullable List<BrandEntity> brands) {
        BrandEntityDao brandEntityDao = GreenDaoManager.getInstance().getSession().getBrandEntityDao();
        // Fetched brands are saved only on success. On error the table is still queried, so
        // whatever is stored is shown and loading is dismissed either way.
        if (throwable == null) {
            if (null != brands) {
                brandEntityDao.insertInTx(brands);
            }
        }
        QueryBuilder<BrandEntity> queryBuilder = brandEntityDao.queryBuilder();
        // Only motor-type rows are shown, ordered by letters so brands with the same initial sit
        // together; the section headings and the side bar depend on that order.
        queryBuilder.where(BrandEntityDao.Properties.Type.eq(BrandType.MOTOR.getType()));
        queryBuilder.orderAsc(BrandEntityDao.Properties.Letters);
        brands = queryBuilder.list();
        brandAdapter.setData(brands);
        brandAdapter.notifyDataSetChanged();
        dismissLoading();
    }

    /**
     * 加载热门品牌完成
     *
     * @param throwable 错误信息
     * @param brands    结果
     */
    @Override
    public void onBrandSeriesLoaded(@Nullable Throwable throwable, @Nullable List<BrandEntity> brands) {
        // On error the header keeps its previous hot-brand list.
        if (null == throwable) {
            //刷新品牌头部
            brandAdapter.replaceBrandList(brands);
        }
        BrandEntityDao brandEntityDao = GreenDaoManager.getInstance().getSession().getBrandEntityDao();
        QueryBuilder<BrandEntity> queryBuilder = brandEntityDao.queryBuilder();
        queryBuilder.where(BrandEntityDao.Properties.Type.eq(BrandType.MOTOR.getType()));
        queryBuilder.orderAsc(BrandEntityDao.Properties.Letters);
        brands = queryBuilder.list();
        // An empty local table triggers the full network load, and onBrandsLoaded ends the loading
        // state; otherwise the stored rows are shown without any request.
        if (CollectionUtils.isEmpty(brands)) {
            presenter.loadBrands();
        } else {
            brandAdapter.setData(brands);
            brandAdapter.notifyDataSetChanged();
            dismissLoading();
        }
    }

    @Override
    public void onVehicleModelsLoaded(@Nullable Throwable throwable, @Nullable List<ModelEntity> models) {

    }

    @Override
    public void onModelSeriesLoaded(@Nullable Throwable throwable, @Nullable List<ModelEntity> models) {

    }
}
