/*
 * Runs a guide made of a ViewPager over four images; the last page swaps the skip button for a
 * start button, and either button opens TabHomeActivity and finishes this screen. Before that, it
 * clears the picture cache and checks the local greenDAO tables. If no province areas or no motor
 * brands are stored, it asks the presenter to fetch them, and onAreas and onBrands insert the
 * lists that come back.
 */
package com.pellalix.eju.system;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.ImagePagerAdapter;
import com.pellalix.eju.bean.AreaType;
import com.pellalix.eju.bean.BrandType;
import com.pellalix.eju.contract.GuideContract$Presenter;
import com.pellalix.eju.entity.AreaEntity;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.greendao.AreaEntityDao;
import com.pellalix.eju.greendao.BrandEntityDao;
import com.pellalix.eju.greendao.GreenDaoManager;
import com.pellalix.eju.home.TabHomeActivity;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.ViewUtils;
import app.api.ConfigKeys;
import app.callback.BrandAreaCallback;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity<GuideContract$Presenter> implements BrandAreaCallback
{
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.btn_skip)
    public TextView btn_skip;
    @BindView(R.id.btn_start)
    public Button btn_start;

    /**
     * Array order sets page order; onPageSelected treats index length - 1 (3 with four images) as
     * the last page.
     */
    public final int[] guideImageIds = {
            R.drawable.guide_one,
            R.drawable.guide_two,
            R.drawable.guide_three,
            R.drawable.guide_four};

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        // 清除压缩图片缓存
        PictureFileUtils.deleteAllCacheDirFile(thisActivity());
        // 本地没有地区数据时加载
        QueryBuilder<AreaEntity> areaWhere = GreenDaoManager.getInstance().getSession().getAreaEntityDao().queryBuilder();
        areaWhere.where(AreaEntityDao.Properties.Type.eq(AreaType.PROVINCE.getType()));
        areaWhere.orderAsc(AreaEntityDao.Properties.Letters);
        // Only province-type rows are counted, so a table holding other area types but no
        // provinces still triggers loadAreas; the sort order does not affect the emptiness test.
        List<AreaEntity> areas = areaWhere.list();
        if (CollectionUtils.isEmpty(areas)) {
            // loadAreas fetches areas from the network. It runs only when none are stored
            // locally.
            presenter.loadAreas();
        }
        // 本地没有品牌数据时加载
        QueryBuilder<BrandEntity> brandWhere = GreenDaoManager.getInstance().getSession().getBrandEntityDao().queryBuilder();
        brandWhere.where(BrandEntityDao.Properties.Type.eq(BrandType.MOTOR.getType()));
        brandWhere.orderAsc(BrandEntityDao.Properties.Letters);
        List<BrandEntity> brands = brandWhere.list();
        if (CollectionUtils.isEmpty(brands)) {
            // loadBrands fetches brands. It runs only when no motor-type brand is stored locally.
            presenter.loadBrands();
        }
    }

    @Override
    public void initListeners()
    {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position)
            {
                // With four images, position 3 shows start and hides skip, and moving back to
                // pages 0 to 2 reverses this; INVISIBLE keeps each button's space in the layout.
                if (position == guideImageIds.length - 1) {
                    btn_skip.setVisibility(View.INVISIBLE);
                    btn_start.setVisibility(View.VISIBLE);
                } else {
                    btn_start.setVisibility(View.INVISIBLE);
                    btn_skip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    @Nullable
    @Override
    public String[] getPermissions()
    {
        // Returns the shared ConfigKeys.paramKeys list as this screen's permissions.
        return ConfigKeys.paramKeys;
    }

    @Override
    public void initView()
    {
        ViewUtils.setup(btn_skip);
        // The adapter gets the same id array that onPageSelected measures, so the page count and
        // the last-page test stay in step.
        mViewPager.setAdapter(new ImagePagerAdapter(thisActivity(), guideImageIds));
    }

    @OnClick({R.id.btn_skip, R.id.btn_start})
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.btn_skip:
            // Skip and start share one action, so leaving from any page behaves the same.
            case R.id.btn_start:
                ActivityUtils.startActivity(thisActivity(), TabHomeActivity.class);
                // Finishing takes the guide off the back stack, so going back from the home screen
                // does not return here.
                thisActivity().finish();
                break;
        }
    }

    @Override
    public void onAreas(@Nullable Throwable throwable, @Nullable List<AreaEntity> entities)
    {
        // Failed or null results are dropped, so the table stays empty and the next run of
        // initData fetches again.
        if (null == throwable && entities != null) {
            AreaEntityDao dao = GreenDaoManager.getInstance().getSession().getAreaEntityDao();
            // insertInTx writes the whole list in one transaction.
            dao.insertInTx(entities);
        }
    }

    @Override
    public void onBrands(@Nullable Throwable throwable, @Nullable List<BrandEntity> entities)
    {
        // Same rule as onAreas, applied to the brand table.
        if (null == throwable && entities != null) {
            BrandEntityDao dao = GreenDaoManager.getInstance().getSession().getBrandEntityDao();
            dao.insertInTx(entities);
        }
    }

    @Nullable
    @Override
    public GuideContract$Presenter createPresenter()
    {
        return new GuidePresenterImpl(this);
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_guide;
    }

    @NonNull
    @Override
    public GuideActivity thisActivity()
    {
        return this;
    }
}
