/*
 * Renders one product's detail page: a picture banner, a price block whose layout depends on the
 * product's vipSetting and the user's VIP status, purchase limits, evaluations and description
 * pictures, plus collect, add-to-cart, buy, share and support-chat actions. initData can draw an
 * early price block from a GoodsEntity passed in the intent, then starts three presenter loads
 * (details, first evaluation page, stock). Results come back through the GoodsDetailCallback
 * methods, which fill goodsDetails and stockDetails; the click handlers do nothing or show a toast
 * until these are set. Cart and purchase first try a VIP request through the presenter when the
 * user is VIP; a failure clears vipAllowed and offers a continue dialog that proceeds without it.
 * The activity observes UserHelper from the end of initData until release, and redraws or reloads
 * on login and profile updates.
 */
package com.pellalix.eju.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.easemob.helpdesk.ui.ChatActivity;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.EvaluationAdapter;
import com.pellalix.eju.adapter.PictureAdapter;
import com.pellalix.eju.adapter.PicturePagerAdapter;
import com.pellalix.eju.bean.CartInfo;
import com.pellalix.eju.bean.EvaluationType;
import com.pellalix.eju.bean.OrderType;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.dialog.ShareDialog;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.entity.GoodsDetails;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.entity.StockDetails;
import com.pellalix.eju.evaluation.EvaluationListActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.order.mall.OrderActivity;
import com.pellalix.eju.picture.PreviewPagerActivity;
import com.pellalix.eju.user.LoginActivity;
import com.pellalix.eju.web.OpenVIPActivity;
import com.pellalix.eju.widget.EmptyView;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.ProcessView;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.helpdesk.ChatInfoFactory;
import app.contract.GoodsSpecDialog;
import app.callback2.GoodsDetailCallback;
import app.observer.UserStatusObserverAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsContract$Presenter>
        implements GoodsDetailCallback, UserHelper.UserObserver {

    @BindView(R.id.view_pager)
    public ViewPager view_pager;
    @BindView(R.id.indicator)
    public TextView indicator;
    @BindView(R.id.rl_banner)
    public ViewGroup rl_banner;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_price)
    public HtmlTextView tv_price;
    @BindView(R.id.tv_vip_price)
    public HtmlTextView tv_vip_price;
    @BindView(R.id.tv_points)
    public TextView tv_points;
    @BindView(R.id.tv_original_price)
    public HtmlTextView tv_original_price;
    @BindView(R.id.tv_open_vip_price)
    public HtmlTextView tv_open_vip_price;
    @BindView(R.id.ll_activate)
    public View ll_activate;
    @BindView(R.id.tv_tips)
    public HtmlTextView tv_tips;
    @BindView(R.id.ll_activated)
    public View ll_activated;
    @BindView(R.id.tv_limit)
    public TextView tv_limit;
    @BindView(R.id.tv_sold)
    public TextView tv_sold;
    @BindView(R.id.btn_collect)
    public TextView btn_collect;
    @BindView(R.id.btn_add)
    public Button btn_add;
    @BindView(R.id.btn_submit)
    public Button btn_submit;
    @BindView(R.id.divider_delivery_home)
    public View divider_delivery_home;
    @BindView(R.id.process_home)
    public ProcessView process_home;
    @BindView(R.id.ll_delivery_home)
    public ViewGroup ll_delivery_home;
    @BindView(R.id.divider_delivery_store)
    public View divider_delivery_store;
    @BindView(R.id.process_store)
    public ProcessView process_store;
    @BindView(R.id.ll_delivery_store)
    public ViewGroup ll_delivery_store;
    @BindView(R.id.tv_vip_label)
    public TextView tv_vip_label;
    @BindView(R.id.tv_subsidy)
    public HtmlTextView tv_subsidy;
    @BindView(R.id.tv_bonus)
    public TextView tv_bonus;
    @BindView(R.id.tv_evaluation)
    public TextView tv_evaluation;
    @BindView(R.id.list_view)
    public RecyclerView list_view;
    @BindView(R.id.list_pictures)
    public RecyclerView list_pictures;
    @BindView(R.id.empty_view)
    public EmptyView empty_view;

    public PicturePagerAdapter pagerAdapter;
    public EvaluationAdapter evaluationAdapter;
    public PictureAdapter pictureAdapter;
    /**
     * Null until onGoodsDetailsLoaded receives a non-null result. Every action that needs the
     * product id returns early or skips its work while this is null.
     */
    @Nullable
    public GoodsDetails goodsDetails = null;
    /**
     * Assigned only on a successful stock load, where a null result is replaced by an empty
     * StockDetails. Null here therefore means no stock load has succeeded yet, and add or buy then
     * show the no-stock toast even if goodsDetails.stock is positive.
     */
    @Nullable
    public StockDetails stockDetails = null;
    /**
     * Read from the "type" extra, defaulting to the mall order type, and forwarded unchanged to
     * OrderActivity.
     */
    public int orderType;
    /**
     * Read from the "vehicle" extra, defaulting to 0. A value above zero shows the delivery
     * sections, hides the add-to-cart button, and makes a finished purchase return its cart entity
     * to the caller instead of opening OrderActivity.
     */
    public int vehicleType;
    /**
     * Starts true and is set false by the first failed VIP cart request. From then on, add and buy
     * skip the presenter's VIP request for the rest of this activity's life.
     */
    public boolean vipAllowed = true;

    @Override
    public int layoutResId() {
        return R.layout.activity_goods_details;
    }

    @NonNull
    @Override
    public GoodsDetailsActivity thisActivity() {
        return GoodsDetailsActivity.this;
    }

    @Nullable
    @Override
    public GoodsDetailsContract$Presenter createPresenter() {
        return new GoodsDetailsPresenterImpl(thisActivity());
    }

    @Override
    public void setupListeners() {
        // The indicator is 1-based. Selecting position 2 in a 5-page adapter shows "3/5". The only
        // adapter attached to view_pager is pagerAdapter, set in onGoodsDetailsLoaded.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText(position + 1 + "/" + pagerAdapter.getCount());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // pictureAdapter is assigned in initView, so this listener needs initView to have run
        // first. The preview gets a copy of every description entry, the tapped position and type
        // 2.
        pictureAdapter.setOnItemClickListener((adapter, holder, view) -> {
            Intent intent = new Intent(thisActivity(), PreviewPagerActivity.class);
            intent.putStringArrayListExtra("data", new ArrayList<>(pictureAdapter.getData()));
            intent.putExtra("type", 2);
            intent.putExtra("position", holder.getAdapterPosition());
            ActivityUtils.startActivity(thisActivity(), intent);
        });
    }

    /**
     * Removes the UserHelper observer that initData adds as its last step.
     */
    @Override
    public void release() {
        super.release();
        UserHelper.getInstance().deleteObserver(thisActivity());
    }

    /**
     * Creates the two adapters that initData attaches to the RecyclerViews; setupListeners also
     * registers a click listener on pictureAdapter.
     */
    @Override
    public void initView() {
        ViewUtils.adjustHeight(rl_banner);
        ViewUtils.adjustHeight(empty_view);
        evaluationAdapter = new EvaluationAdapter();
        pictureAdapter = new PictureAdapter();
    }

    /**
     * Code 300 is the request code used when onCartEntityLoaded opens OrderActivity, so a
     * completed order also closes this page. Results for the login requests (code 100) fall
     * through without action here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300 && resultCode == RESULT_OK) {
            thisActivity().finish();
        }
    }

    /**
     * Every action except btn_check requires a logged-in user. A logged-out tap opens
     * LoginActivity with request code 100 instead.
     */
    @OnClick({R.id.btn_vip, R.id.btn_check, R.id.btn_consult, R.id.btn_collect, R.id.btn_add, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_vip:
                if (UserHelper.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(thisActivity(), OpenVIPActivity.class);
                    intent.putExtra("title", "VIP办理");
                    intent.putExtra("url", "http://h5.shop.example/vip/intro");
                    ActivityUtils.startActivity(thisActivity(), intent);
                } else
                    ActivityUtils.startActivityForResult(thisActivity(), LoginActivity.class, 100);
                break;
            case R.id.btn_check:
                // Opens the product's evaluation list. Before the details load, the tap does
                // nothing.
                if (goodsDetails != null) {
                    Intent intent = new Intent(thisActivity(), EvaluationListActivity.class);
                    intent.putExtra("type", EvaluationType.GOODS.getType());
                    intent.putExtra("data", goodsDetails.id);
                    ActivityUtils.startActivity(thisActivity(), intent);
                }
                break;
            case R.id.btn_consult:
                // The product track is put in the chat bundle only when details are loaded. An
                // earlier tap opens the chat with an empty bundle.
                if (UserHelper.getInstance().isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    if (goodsDetails != null)
                        bundle.putParcelable("kefu_zixun", ChatInfoFactory.createVisitorTrack(thisActivity(), goodsDetails));
                    ActivityUtils.startActivity(thisActivity(), new IntentBuilder(thisActivity())
                            .setServiceIMNumber("kefuchannelimid_000001")
                            .setTargetClass(ChatActivity.class)
                            .setVisitorInfo(ChatInfoFactory.createVisitorInfo())
                            .setShowUserNick(true)
                            .setBundle(bundle)
                            .build());
                } else
                    ActivityUtils.startActivityForResult(thisActivity(), LoginActivity.class, 100);
                break;
            case R.id.btn_collect:
                if (UserHelper.getInstance().isLoggedIn()) {
                    if (goodsDetails == null)
                        return;
                    // The collect toggle is optimistic: the button flips before the request
                    // returns, and onCollectResult or onCancelCollectResult restore the previous
                    // look on failure.
                    // Either the button's selected state or the details' own flag counts as
                    // collected, so a tap right after a successful collect cancels it.
                    if (btn_collect.isSelected() || goodsDetails.isCollected()) {
                        btn_collect.setSelected(false);
                        btn_collect.setText(R.string.string_collect);
                        showState(BaseView.State.DOING, R.string.string_please_wait);
                        // Cancelling sends the collectId stored by onCollectResult or loaded with
                        // the details.
                        presenter.cancelCollectGoods(goodsDetails.collectId);
                    } else {
                        btn_collect.setSelected(true);
                        btn_collect.setText(R.string.string_collected);
                        showState(BaseView.State.DOING, R.string.string_please_wait);
                        // The waiting state shown here stays up until onCollectResult calls
                        // hideStateAfter.
                        presenter.collectGoods(goodsDetails.id);
                    }
                } else
                    ActivityUtils.startActivityForResult(thisActivity(), LoginActivity.class, 100);
                break;
            // When either stock list is empty, the product has no spec to pick, so a single unit
            // is added based on goodsDetails.stock. Otherwise the spec dialog supplies the stock
            // id and count.
            case R.id.btn_add:
                if (UserHelper.getInstance().isLoggedIn()) {
                    if (goodsDetails == null)
                        return;
                    // A null stockDetails blocks adding, even when the product itself reports
                    // stock.
                    if (stockDetails == null) {
                        showToast("没有库存");
                        return;
                    }
                    if (CollectionUtils.isEmpty(stockDetails.attributes) || CollectionUtils.isEmpty(stockDetails.stocks)) {
                        if (goodsDetails.stock > 0) {
                            CartInfo cartInfo = new CartInfo();
                            cartInfo.goodsId = goodsDetails.id;
                            cartInfo.type = goodsDetails.type;
                            cartInfo.count = 1;
                            showState(BaseView.State.DOING, R.string.string_please_wait);
                            // Calling onCartInfoLoaded with a null error sends the cart info
                            // straight to presenter.saveCartInfo, skipping the VIP request. The
                            // VIP path goes through presenter.addGoodsToCart first.
                            if (UserHelper.getInstance().getUser().isVip() && vipAllowed)
                                presenter.addGoodsToCart(cartInfo);
                            else
                                onCartInfoLoaded(null, cartInfo);
                        } else {
                            showToast("没有库存");
                        }
                    } else {
                        GoodsSpecDialog dialog = new GoodsSpecDialog(thisActivity(), stockDetails, goodsDetails);
                        dialog.setButtonListener((dialog1, which) -> {
                            CartInfo cartInfo = ((GoodsSpecDialog) dialog1).getCartInfo();
                            // A spec has not been chosen until the dialog reports a stock id. The
                            // dialog stays open so the user can pick one.
                            if (StringUtils.isEmpty(cartInfo.stockId)) {
                                showToast("请选择规格属性");
                                return;
                            }
                            // A count of zero or less returns silently and leaves the dialog open.
                            if (cartInfo.count <= 0)
                                return;
                            dialog1.dismiss();
                            showState(BaseView.State.DOING, R.string.string_please_wait);
                            if (UserHelper.getInstance().getUser().isVip() && vipAllowed)
                                presenter.addGoodsToCart(cartInfo);
                            else
                                onCartInfoLoaded(null, cartInfo);
                        });
                        dialog.setConfirmText("加入购物车");
                    }
                } else
                    ActivityUtils.startActivityForResult(thisActivity(), LoginActivity.class, 100);
                break;
            // Buying builds a CartEntity instead of a CartInfo. Unlike add, the waiting state is
            // shown only on the VIP path, because onCartEntityLoaded hides it either way.
            case R.id.btn_submit:
                if (UserHelper.getInstance().isLoggedIn()) {
                    if (goodsDetails == null)
                        return;
                    if (stockDetails == null) {
                        showToast("没有库存");
                        return;
                    }
                    if (CollectionUtils.isEmpty(stockDetails.attributes) || CollectionUtils.isEmpty(stockDetails.stocks)) {
                        if (goodsDetails.stock > 0) {
                            // A product without specs is bought as a straight copy of its details.
                            CartEntity cartEntity = CartEntity.copy(goodsDetails);
                            if (UserHelper.getInstance().getUser().isVip() && vipAllowed) {
                                showState(BaseView.State.DOING, R.string.string_please_wait);
                                presenter.addToCart(cartEntity);
                            } else
                                onCartEntityLoaded(null, cartEntity);
                        } else {
                            showToast("没有库存");
                        }
                    } else {
                        GoodsSpecDialog dialog = new GoodsSpecDialog(thisActivity(), stockDetails, goodsDetails);
                        dialog.setButtonListener((dialog1, which) -> {
                            CartInfo cartInfo = ((GoodsSpecDialog) dialog1).getCartInfo();
                            if (StringUtils.isEmpty(cartInfo.stockId)) {
                                showToast("请选择规格属性");
                                return;
                            }
                            if (cartInfo.count <= 0)
                                return;
                            // The copied entity is then overwritten with the chosen stock and
                            // count from the dialog.
                            CartEntity cartEntity = CartEntity.copy(goodsDetails).replace(cartInfo, stockDetails);
                            dialog1.dismiss();
                            if (UserHelper.getInstance().getUser().isVip() && vipAllowed) {
                                showState(BaseView.State.DOING, R.string.string_please_wait);
                                presenter.addToCart(cartEntity);
                            } else
                                onCartEntityLoaded(null, cartEntity);
                        });
                        dialog.setConfirmText("立即购买");
                    }
                } else
                    ActivityUtils.startActivityForResult(thisActivity(), LoginActivity.class, 100);
                break;
        }
    }

    /**
     * Any menu item selected after the details load opens the share dialog, and the call still
     * goes on to super. The thumbnail and page links are built from the cover path and product id.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        if (goodsDetails != null) {
            new ShareDialog(thisActivity())
                    .setTitle("好友向您分享了一件商品！")
                    .setDescription(String.format("%s %s", goodsDetails.title, getString(R.string.string_share_price, goodsDetails.getPrice())))
                    .loadThumbnail("https://api.shop.example" + goodsDetails.cover)
                    .setWebpageUrl("http://h5.shop.example/mall/merchandise?id=" + goodsDetails.id)
                    .showAtBottom();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps items from doubling when supportInvalidateOptionsMenu makes the
        // menu prepare again.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_goods_detail, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The id defaults to 0 when the extra is missing, and that value is passed to all three
        // loads below.
        int id = intent.getIntExtra("id", 0);
        orderType = intent.getIntExtra("type", OrderType.MALL.getType());
        vehicleType = intent.getIntExtra("vehicle", 0);

        // The optional GoodsEntity lets the title and prices appear before the network result.
        // onGoodsDetailsLoaded later rewrites the same views. This early pass always hides the
        // purchase-limit block and sets no pictures.
        if (intent.hasExtra("data")) {
            GoodsEntity data = intent.getParcelableExtra("data");
            tv_title.setText(data.title);
            // Four layouts result from vipSetting 2 versus any other value and from the user's VIP
            // status. With setting 2, a VIP sees the plain price struck through and bonus points,
            // and a non-VIP sees the price with a bonus-points tip. Otherwise, a VIP sees the VIP
            // price over the struck regular price plus a subsidy, and a non-VIP sees the regular
            // price, the VIP price in the open-VIP block and a subsidy tip.
            if (data.vipSetting == 2) {
                if (UserHelper.getInstance().getUser().isVip()) {
                    tv_price.setVisibility(View.GONE);
                    tv_vip_price.setVisibility(View.VISIBLE);
                    tv_open_vip_price.setVisibility(View.GONE);
                    tv_original_price.setVisibility(View.VISIBLE);
                    tv_vip_price.setHtml(getString(R.string.string_receiving_price, data.getPrice()));
                    tv_points.setText(String.valueOf(data.getPoints()));
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the 0.64 size span from spreading over the
                    // price appended after it, so only the price mark shrinks. The strikethrough
                    // is set after appending, so it covers mark and price together.
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    stringBuilder.append(getString(R.string.string_price_mark));
                    stringBuilder.setSpan(new RelativeSizeSpan(0.64f), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.append(data.getPrice());
                    stringBuilder.setSpan(new StrikethroughSpan(), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_original_price.setText(stringBuilder);
                    ll_activate.setVisibility(View.GONE);
                    ll_activated.setVisibility(View.GONE);
                    tv_vip_label.setVisibility(View.VISIBLE);
                    tv_vip_label.setTextColor(ContextCompat.getColor(thisActivity(), R.color.colorRed));
                    tv_vip_label.setText(R.string.string_vip_goods);
                    // Background level 1 pairs with red text for VIP goods. The uniform-price
                    // branch below uses level 0 with the normal text colour.
                    tv_vip_label.getBackground().setLevel(1);
                    tv_subsidy.setVisibility(View.GONE);
                    tv_bonus.setVisibility(View.VISIBLE);
                    tv_bonus.setText(String.valueOf(data.bonusPoints));
                } else {
                    tv_vip_price.setVisibility(View.GONE);
                    tv_price.setVisibility(View.VISIBLE);
                    tv_original_price.setVisibility(View.GONE);
                    tv_open_vip_price.setVisibility(View.VISIBLE);
                    tv_price.setHtml(getString(R.string.string_receiving_price, data.getPrice()));
                    tv_points.setText(String.valueOf(data.getPoints()));
                    tv_open_vip_price.setHtml(getString(R.string.string_receiving_price, data.getPrice()));
                    ll_activated.setVisibility(View.GONE);
                    ll_activate.setVisibility(View.VISIBLE);
                    tv_tips.setHtml(getString(R.string.string_receiving_price_tips, String.valueOf(data.bonusPoints)));
                    tv_vip_label.setVisibility(View.GONE);
                    tv_subsidy.setVisibility(View.GONE);
                    tv_bonus.setVisibility(View.GONE);
                }
            } else {
                if (UserHelper.getInstance().getUser().isVip()) {
                    tv_price.setVisibility(View.GONE);
                    tv_vip_price.setVisibility(View.VISIBLE);
                    tv_open_vip_price.setVisibility(View.GONE);
                    tv_original_price.setVisibility(View.VISIBLE);
                    tv_vip_price.setHtml(getString(R.string.string_receiving_price, data.getVipPrice()));
                    tv_points.setText(String.valueOf(data.getVipPoints()));
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    stringBuilder.append(getString(R.string.string_price_mark));
                    stringBuilder.setSpan(new RelativeSizeSpan(0.64f), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.append(data.getPrice());
                    stringBuilder.setSpan(new StrikethroughSpan(), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_original_price.setText(stringBuilder);
                    ll_activate.setVisibility(View.GONE);
                    ll_activated.setVisibility(View.GONE);
                    tv_vip_label.setVisibility(View.VISIBLE);
                    tv_vip_label.setTextColor(ContextCompat.getColor(thisActivity(), R.color.textColor));
                    tv_vip_label.setText(R.string.string_vip_uniform_goods);
                    tv_vip_label.getBackground().setLevel(0);
                    tv_bonus.setVisibility(View.GONE);
                    tv_subsidy.setVisibility(View.VISIBLE);
                    tv_subsidy.setHtml(getString(R.string.string_receiving_subsidy, data.getSubsidy()));
                } else {
                    tv_vip_price.setVisibility(View.GONE);
                    tv_price.setVisibility(View.VISIBLE);
                    tv_original_price.setVisibility(View.GONE);
                    tv_open_vip_price.setVisibility(View.VISIBLE);
                    tv_price.setHtml(getString(R.string.string_receiving_price, data.getPrice()));
                    tv_points.setText(String.valueOf(data.getPoints()));
                    tv_open_vip_price.setHtml(getString(R.string.string_receiving_price, data.getVipPrice()));
                    ll_activated.setVisibility(View.GONE);
                    ll_activate.setVisibility(View.VISIBLE);
                    tv_tips.setHtml(getString(R.string.string_receiving_price_tip, data.getSubsidy()));
                    tv_vip_label.setVisibility(View.GONE);
                    tv_subsidy.setVisibility(View.GONE);
                    tv_bonus.setVisibility(View.GONE);
                }
            }
        }

        // Vehicle mode shows both delivery sections and hides add-to-cart, so submit switches to
        // the single-button background. Otherwise the two-button layout is restored.
        if (vehicleType > 0) {
            divider_delivery_store.setVisibility(View.VISIBLE);
            ll_delivery_store.setVisibility(View.VISIBLE);
            process_store.setVisibility(View.VISIBLE);
            divider_delivery_home.setVisibility(View.VISIBLE);
            ll_delivery_home.setVisibility(View.VISIBLE);
            process_home.setVisibility(View.VISIBLE);
            btn_add.setVisibility(View.GONE);
            btn_submit.setBackground(ContextCompat.getDrawable(thisActivity(), R.drawable.shape_onelane_button));
        } else {
            process_home.setVisibility(View.GONE);
            ll_delivery_home.setVisibility(View.GONE);
            divider_delivery_home.setVisibility(View.GONE);
            process_store.setVisibility(View.GONE);
            ll_delivery_store.setVisibility(View.GONE);
            divider_delivery_store.setVisibility(View.GONE);
            btn_add.setVisibility(View.VISIBLE);
            btn_submit.setBackground(ContextCompat.getDrawable(thisActivity(), R.drawable.two_button_common_selector));
        }
        // The adapters are attached before the loads start, so the callbacks only need to set data
        // and notify.
        list_view.setAdapter(evaluationAdapter);
        list_pictures.setAdapter(pictureAdapter);
        // One loading state covers three requests. Of their callbacks, only onGoodsDetailsLoaded
        // calls hideLoading.
        showState(BaseView.State.DOING, R.string.string_loading);
        presenter.loadGoodsDetails(id);
        presenter.loadEvaluations(id, 1);
        presenter.loadStockDetails(id);
        // Registered after the loads are queued; release removes it.
        UserHelper.getInstance().addObserver(thisActivity());
    }

    /**
     * On success in vehicle mode, the entity and the current details go back to the caller and the
     * page closes. Otherwise OrderActivity opens with a one-element list and request code 300,
     * which onActivityResult watches.
     */
    @Override
    public void onCartEntityLoaded(@Nullable Throwable e, @NonNull CartEntity cartEntity) {
        hideLoading();
        if (e == null) {
            if (vehicleType > 0) {
                Intent intent = new Intent();
                intent.putExtra("data", cartEntity);
                intent.putExtra("details", goodsDetails);
                setResult(RESULT_OK, intent);
                thisActivity().finish();
            } else {
                ArrayList<CartEntity> data = new ArrayList<>();
                data.add(cartEntity);
                Intent intent = new Intent(thisActivity(), OrderActivity.class);
                intent.putExtra("type", orderType);
                intent.putParcelableArrayListExtra("data", data);
                intent.putExtra("vehicle", vehicleType);
                ActivityUtils.startActivityForResult(thisActivity(), intent, 300);
            }
        } else {
            // After a VIP failure, later purchases skip the VIP request. The non-cancellable
            // dialog's only button re-enters this method with a null error, so checkout continues
            // with the same entity.
            vipAllowed = false;
            new MyDialog(thisActivity()).setMessage(e.getMessage())
                    .setMessageGravity(17)
                    .setFirstButtonRes(R.string.string_continue)
                    .setListener((dialog, which) -> {
                        dialog.dismiss();
                        onCartEntityLoaded(null, cartEntity);
                    }).setCancelable(false).show();
        }
    }

    /**
     * A null error saves the cart info. There is no hideLoading on that path, so the waiting state
     * set by the click stays up until a later callback hides it.
     */
    @Override
    public void onCartInfoLoaded(@Nullable Throwable e, @NonNull CartInfo cartInfo) {
        if (e == null)
            presenter.saveCartInfo(cartInfo);
        else {
            // A failure hides the waiting state so the dialog is usable. Continue shows it again
            // and saves the same cart info without the VIP step.
            vipAllowed = false;
            hideLoading();
            new MyDialog(thisActivity()).setMessage(e.getMessage())
                    .setMessageGravity(17)
                    .setFirstButtonRes(R.string.string_continue)
                    .setListener((dialog, which) -> {
                        dialog.dismiss();
                        showState(BaseView.State.DOING, R.string.string_please_wait);
                        presenter.saveCartInfo(cartInfo);
                    }).setCancelable(false).show();
        }
    }

    /**
     * Errors are ignored and leave the list unchanged. The label counts the items received for the
     * single page requested in initData, with a null list counted as 0.
     */
    @Override
    public void onEvaluationsLoaded(@Nullable Throwable e, @Nullable List<EvaluationEntity> data) {
        if (e == null) {
            evaluationAdapter.setEvaluations(data);
            evaluationAdapter.notifyDataSetChanged();
            tv_evaluation.setText(getString(R.string.goods_detail_evaluation, data != null ? data.size() : 0));
        }
    }

    /**
     * Also called from onStatusChanged with the cached details to redraw after a VIP update.
     * Status 1 shows the expired toast and empty view, but rendering continues. A null result
     * shows the same toast, and an error changes nothing except hiding the loading state.
     */
    @Override
    public void onGoodsDetailsLoaded(@Nullable Throwable e, @Nullable GoodsDetails goodsDetails) {
        if (e == null) {
            if (goodsDetails != null) {
                this.goodsDetails = goodsDetails;
                if (goodsDetails.status == 1) {
                    showToast("商品过期不存在");
                    empty_view.setVisibility(View.VISIBLE);
                } else
                    empty_view.setVisibility(View.INVISIBLE);
                // Both the empty and blank checks must fail before pictures are built. Each
                // ';'-separated path gets the API host prefix, so "/a.jpg;/b.jpg" yields two URLs,
                // and String.split drops a trailing empty piece, so "/a.jpg;" yields one. A new
                // PicturePagerAdapter is made on every call.
                if (!StringUtils.isEmpty(goodsDetails.pictures) && !StringUtils.isBlank(goodsDetails.pictures)) {
                    ArrayList<String> pictures = new ArrayList<>();
                    if (goodsDetails.pictures.contains(";")) {
                        String[] data = goodsDetails.pictures.split(";");
                        for (String item : data) {
                            pictures.add("https://api.shop.example" + item);
                        }
                    } else {
                        pictures.add("https://api.shop.example" + goodsDetails.pictures);
                    }
                    pagerAdapter = new PicturePagerAdapter(getSupportFragmentManager(), 1, pictures, false, null);
                    view_pager.setAdapter(pagerAdapter);
                    int count = pagerAdapter.getCount();
                    // With two or more pictures, the indicator starts at "1/count" and two
                    // neighbouring pages are kept alive. With one picture, the indicator is left
                    // as it was.
                    if (count > 1) {
                        view_pager.setOffscreenPageLimit(2);
                        indicator.setText("1/" + count);
                        indicator.setVisibility(View.VISIBLE);
                    }
                }
                tv_title.setText(goodsDetails.title);
                // Same four-way price layout as initData, with purchase limits added for VIP users
                // only. The non-VIP branches hide the limit block and show the open-VIP block
                // instead.
                if (goodsDetails.vipSetting == 2) {
                    if (UserHelper.getInstance().getUser().isVip()) {
                        tv_price.setVisibility(View.GONE);
                        tv_vip_price.setVisibility(View.VISIBLE);
                        tv_open_vip_price.setVisibility(View.GONE);
                        tv_original_price.setVisibility(View.VISIBLE);
                        tv_vip_price.setHtml(getString(R.string.string_receiving_price, goodsDetails.getPrice()));
                        tv_points.setText(String.valueOf(goodsDetails.getPoints()));
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                        stringBuilder.append(getString(R.string.string_price_mark));
                        stringBuilder.setSpan(new RelativeSizeSpan(0.64f), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.append(goodsDetails.getPrice());
                        stringBuilder.setSpan(new StrikethroughSpan(), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_original_price.setText(stringBuilder);
                        ll_activate.setVisibility(View.GONE);
                        // limitTime 7 with limitCount 2 gives the once-every-7-days sentence
                        // followed by the count clause. limitCount alone gives only the count
                        // sentence. Neither hides the block.
                        if (goodsDetails.limitTime > 0) {
                            ll_activated.setVisibility(View.VISIBLE);
                            StringBuilder limitBuilder = new StringBuilder();
                            limitBuilder.append(String.format("该商品每%s天仅可购买一次", goodsDetails.limitTime));
                            if (goodsDetails.limitCount > 0)
                                limitBuilder.append(String.format("，每次限购数量为%s", goodsDetails.limitCount));
                            tv_limit.setText(limitBuilder.toString());
                        } else {
                            if (goodsDetails.limitCount > 0) {
                                ll_activated.setVisibility(View.VISIBLE);
                                tv_limit.setText(String.format("该商品每次限购数量为%s", goodsDetails.limitCount));
                            } else
                                ll_activated.setVisibility(View.GONE);
                        }
                        tv_vip_label.setVisibility(View.VISIBLE);
                        tv_vip_label.setTextColor(ContextCompat.getColor(thisActivity(), R.color.colorRed));
                        tv_vip_label.setText(R.string.string_vip_goods);
                        tv_vip_label.getBackground().setLevel(1);
                        tv_subsidy.setVisibility(View.GONE);
                        tv_bonus.setVisibility(View.VISIBLE);
                        tv_bonus.setText(String.valueOf(goodsDetails.bonusPoints));
                    } else {
                        tv_vip_price.setVisibility(View.GONE);
                        tv_price.setVisibility(View.VISIBLE);
                        tv_original_price.setVisibility(View.GONE);
                        tv_open_vip_price.setVisibility(View.VISIBLE);
                        tv_price.setHtml(getString(R.string.string_receiving_price, goodsDetails.getPrice()));
                        tv_points.setText(String.valueOf(goodsDetails.getPoints()));
                        tv_open_vip_price.setHtml(getString(R.string.string_receiving_price, goodsDetails.getPrice()));
                        ll_activated.setVisibility(View.GONE);
                        ll_activate.setVisibility(View.VISIBLE);
                        tv_tips.setHtml(getString(R.string.string_receiving_price_tips, String.valueOf(goodsDetails.bonusPoints)));
                        tv_vip_label.setVisibility(View.GONE);
                        tv_subsidy.setVisibility(View.GONE);
                        tv_bonus.setVisibility(View.GONE);
                    }
                } else {
                    if (UserHelper.getInstance().getUser().isVip()) {
                        tv_price.setVisibility(View.GONE);
                        tv_vip_price.setVisibility(View.VISIBLE);
                        tv_open_vip_price.setVisibility(View.GONE);
                        tv_original_price.setVisibility(View.VISIBLE);
                        tv_vip_price.setHtml(getString(R.string.string_receiving_price, goodsDetails.getVipPrice()));
                        tv_points.setText(String.valueOf(goodsDetails.getVipPoints()));
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                        stringBuilder.append(getString(R.string.string_price_mark));
                        stringBuilder.setSpan(new RelativeSizeSpan(0.64f), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.append(goodsDetails.getPrice());
                        stringBuilder.setSpan(new StrikethroughSpan(), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_original_price.setText(stringBuilder);
                        ll_activate.setVisibility(View.GONE);
                        if (goodsDetails.limitTime > 0) {
                            ll_activated.setVisibility(View.VISIBLE);
                            StringBuilder limitBuilder = new StringBuilder();
                            limitBuilder.append(String.format("该商品每%s天仅可购买一次", goodsDetails.limitTime));
                            if (goodsDetails.limitCount > 0)
                                limitBuilder.append(String.format("，每次限购数量为%s", goodsDetails.limitCount));
                            tv_limit.setText(limitBuilder.toString());
                        } else {
                            if (goodsDetails.limitCount > 0) {
                                ll_activated.setVisibility(View.VISIBLE);
                                tv_limit.setText(String.format("该商品每次限购数量为%s", goodsDetails.limitCount));
                            } else
                                ll_activated.setVisibility(View.GONE);
                        }
                        tv_vip_label.setVisibility(View.VISIBLE);
                        tv_vip_label.setTextColor(ContextCompat.getColor(thisActivity(), R.color.textColor));
                        tv_vip_label.setText(R.string.string_vip_uniform_goods);
                        tv_vip_label.getBackground().setLevel(0);
                        tv_bonus.setVisibility(View.GONE);
                        tv_subsidy.setVisibility(View.VISIBLE);
                        tv_subsidy.setHtml(getString(R.string.string_receiving_subsidy, goodsDetails.getSubsidy()));
                    } else {
                        tv_vip_price.setVisibility(View.GONE);
                        tv_price.setVisibility(View.VISIBLE);
                        tv_original_price.setVisibility(View.GONE);
                        tv_open_vip_price.setVisibility(View.VISIBLE);
                        tv_price.setHtml(getString(R.string.string_receiving_price, goodsDetails.getPrice()));
                        tv_points.setText(String.valueOf(goodsDetails.getPoints()));
                        tv_open_vip_price.setHtml(getString(R.string.string_receiving_price, goodsDetails.getVipPrice()));
                        ll_activated.setVisibility(View.GONE);
                        ll_activate.setVisibility(View.VISIBLE);
                        tv_tips.setHtml(getString(R.string.string_receiving_price_tip, goodsDetails.getSubsidy()));
                        tv_vip_label.setVisibility(View.GONE);
                        tv_subsidy.setVisibility(View.GONE);
                        tv_bonus.setVisibility(View.GONE);
                    }
                }
                tv_sold.setText(getString(R.string.string_goods_sold, goodsDetails.sold));

                // Description entries are passed to the adapter as they are, without the host
                // prefix used for banner pictures. An empty description clears the list.
                if (StringUtils.isEmpty(goodsDetails.desc))
                    pictureAdapter.clear();
                else {
                    if (goodsDetails.desc.contains(";"))
                        pictureAdapter.setData(Arrays.asList(goodsDetails.desc.split(";")));
                    else
                        pictureAdapter.setSingleItem(goodsDetails.desc);
                }
                pictureAdapter.notifyDataSetChanged();
                // The collected look comes from the details only when logged in. Logged out, the
                // button always shows as not collected.
                if (UserHelper.getInstance().isLoggedIn()) {
                    if (goodsDetails.isCollected()) {
                        btn_collect.setSelected(true);
                        btn_collect.setText(R.string.string_collected);
                    } else {
                        btn_collect.setSelected(false);
                        btn_collect.setText(R.string.string_collect);
                    }
                } else {
                    btn_collect.setSelected(false);
                    btn_collect.setText(R.string.string_collect);
                }
                // Makes onPrepareOptionsMenu run again now that details exist for sharing.
                supportInvalidateOptionsMenu();
            } else {
                showToast("商品过期不存在");
                empty_view.setVisibility(View.VISIBLE);
            }
        }
        // Runs on every outcome, including an error, so the loading state from initData or
        // onStatusChanged always ends here.
        hideLoading();
    }

    /**
     * An error leaves the previous value, which is null before the first success. Any success
     * leaves stockDetails non-null, and the click handlers then fall back to goodsDetails.stock
     * when its lists are empty.
     */
    @Override
    public void onStockDetailsLoaded(@Nullable Throwable e, @Nullable StockDetails stockDetails) {
        if (e == null) {
            if (stockDetails == null)
                stockDetails = new StockDetails();
            this.stockDetails = stockDetails;
        }
    }

    /**
     * Success needs no error, a positive collectId and loaded details. It then raises the shared
     * collect count by 1 and stores the id that cancelling sends. Any other outcome resets the
     * button to not collected and leaves collectId unchanged. The status hides after 800 ms either
     * way.
     */
    @Override
    public void onCollectResult(@Nullable Throwable e, int collectId) {
        if (e == null && collectId > 0 && goodsDetails != null) {
            CountObservable.getInstance().incrementCount(CountObservable.CountTag.COLLECT, 1);
            showState(BaseView.State.SUCCESS, R.string.string_collected_successfully);
            goodsDetails.collectId = collectId;
        } else {
            showState(BaseView.State.FAILED, R.string.string_collected_failed);
            btn_collect.setSelected(false);
            btn_collect.setText(R.string.string_collect);
        }
        hideStateAfter(800L);
    }

    /**
     * On success the shared collect count drops by 1 and collectId is reset to 0. On failure the
     * button goes back to the collected look set before the tap.
     */
    @Override
    public void onCancelCollectResult(@Nullable Throwable e) {
        if (e == null && goodsDetails != null) {
            CountObservable.getInstance().incrementCount(CountObservable.CountTag.COLLECT, -1);
            showState(BaseView.State.SUCCESS, R.string.string_collect_cancelled_successfully);
            goodsDetails.collectId = 0;
        } else {
            showState(BaseView.State.FAILED, R.string.string_collect_cancelled_failed);
            btn_collect.setSelected(true);
            btn_collect.setText(R.string.string_collected);
        }
        hideStateAfter(800L);
    }

    /**
     * Success raises the shared cart count by exactly 1 per call, regardless of the quantity
     * added. The integer value itself is not used.
     */
    @Override
    public void onIntegerLoaded(@Nullable Throwable e, @Nullable Integer integer) {
        hideLoading();
        if (e == null) {
            showToast(String.format("加入购物车%s", getString(R.string.string_successfully)));
            CountObservable.getInstance().incrementCount(CountObservable.CountTag.CART, 1);
        }
    }

    /**
     * Only collectId is copied into the existing details; every other field keeps its earlier
     * value. Nothing changes unless both the new and the cached details exist.
     */
    @Override
    public void onGoodsDetailsUpdated(@Nullable Throwable e, @Nullable GoodsDetails goodsDetails) {
        hideLoading();
        if (e == null && goodsDetails != null && this.goodsDetails != null) {
            this.goodsDetails.collectId = goodsDetails.collectId;
            if (goodsDetails.isCollected()) {
                btn_collect.setSelected(true);
                btn_collect.setText(R.string.string_collected);
            } else {
                btn_collect.setSelected(false);
                btn_collect.setText(R.string.string_collect);
            }
        }
    }

    /**
     * UserHelper notifications arrive here and are forwarded to UserStatusObserverAdapter with
     * this activity as the target.
     */
    @Override
    public void update(Observable o, Object arg) {
        UserStatusObserverAdapter.dispatchStatusUpdate(this, o, arg);
    }

    /**
     * LOGIN with loaded details asks the presenter for goods info for the cached id. UPDATE
     * redraws from the cached details only when the user is now VIP, and onGoodsDetailsLoaded then
     * hides the loading state. Other statuses are ignored.
     */
    @Override
    public void onStatusChanged(@NonNull UserHelper.Status status) {
        switch (status) {
            case LOGIN:
                if (UserHelper.getInstance().isLoggedIn() && goodsDetails != null) {
                    showState(BaseView.State.DOING, R.string.string_loading);
                    presenter.loadGoodsInfo(goodsDetails.id);
                }
                break;
            case UPDATE:
                if (UserHelper.getInstance().getUser().isVip() && goodsDetails != null) {
                    showState(BaseView.State.DOING, R.string.string_loading);
                    onGoodsDetailsLoaded(null, goodsDetails);
                }
                break;
        }
    }
}
