/*
 * Collects an order's evaluation and submits it through the presenter. initData turns the intent's
 * goods into GoodsEvaluateInfo rows and, when a store id is present, creates storeEvaluate and
 * shows its section. initListener ties each rating bar to its score text and shares one photo
 * handler between the goods rows and the store grid. Photos go from the picker (request 188)
 * through presenter.uploadImages to onUploadImages, which appends the returned URLs to the grid
 * that opened the picker. onClick checks every score, copies the shared scores and joined photos
 * into each row, then calls submitEvaluate. onSubmitEvaluate closes the screen on success.
 */
package com.pellalix.eju.evaluation.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.UploadAdapter;
import com.pellalix.eju.bean.Address;
import com.pellalix.eju.bean.GoodsEvaluateInfo;
import com.pellalix.eju.bean.ReceiveAddress;
import com.pellalix.eju.bean.StoreEvaluateInfo;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.picture.GlideEngine;
import foundation.mobile.app.general.listener.OnItemClickListener;

import app.main.core.ui.view.EvaluateView;
import app.util.CollectionUtils;
import app.util.ViewTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates a mall order: "id" the order number, "data" its goods; a store order also sends the
 * store id ("store") and its address ("other"). Each goods row has its own score, text and photos;
 * logistics and service scores apply to every row, and a store order adds the store evaluation.
 * Finishes with RESULT_OK once submitted.
 */
public class EvaluateActivity extends BaseActivity<EvaluateContract$Presenter> implements EvaluateView {

    @BindView(R.id.list_view)
    public RecyclerView list_view;
    /**
     * Logistics score, copied into every goods row as score1.
     */
    @BindView(R.id.rating_bar2)
    public RatingBar rating_bar2;
    @BindView(R.id.tv_score2)
    public TextView tv_score2;
    /**
     * Service score, copied into every goods row as score2.
     */
    @BindView(R.id.rating_bar3)
    public RatingBar rating_bar3;
    @BindView(R.id.tv_score3)
    public TextView tv_score3;
    @BindView(R.id.ll_store)
    public ViewGroup ll_store;
    @BindView(R.id.logo)
    public ImageView logo;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    /**
     * The first of three store bars whose mean becomes storeEvaluate.score.
     */
    @BindView(R.id.rating_bar_store1)
    public RatingBar rating_bar_store1;
    @BindView(R.id.tv_score_store1)
    public TextView tv_score_store1;
    @BindView(R.id.rating_bar_store2)
    public RatingBar rating_bar_store2;
    @BindView(R.id.tv_score_store2)
    public TextView tv_score_store2;
    @BindView(R.id.rating_bar_store3)
    public RatingBar rating_bar_store3;
    @BindView(R.id.tv_score_store3)
    public TextView tv_score_store3;
    /**
     * Store evaluation text, copied into storeEvaluate.content as it is typed.
     */
    @BindView(android.R.id.input)
    public EditText content;
    /**
     * Store photo grid, backed by storeAdapter.
     */
    @BindView(android.R.id.list)
    public RecyclerView grid;

    /**
     * One row per goods item, each holding its own score, text and photos.
     */
    public EvaluateAdapter evaluateAdapter;
    public UploadAdapter storeAdapter;
    /**
     * The photo grid whose add item was tapped last; uploaded photos are added to it.
     */
    @Nullable
    public UploadAdapter uploadTarget;
    /**
     * Null unless the order was picked up at a store.
     */
    @Nullable
    public StoreEvaluateInfo storeEvaluate;

    @Override
    public int layoutResId() {
        return R.layout.activity_mall_evaluate;
    }

    @NonNull
    @Override
    public EvaluateActivity thisActivity() {
        return this;
    }

    @Nullable
    @Override
    public EvaluateContract$Presenter createPresenter() {
        return new EvaluatePresenterImpl(thisActivity());
    }

    @Override
    public void initView() {
        setTitle("评价");
        evaluateAdapter = new EvaluateAdapter(3, 0);
        list_view.setAdapter(evaluateAdapter);
        storeAdapter = new UploadAdapter(1, 3, 0, false, R.mipmap.ic_instructor_activity);
        grid.setAdapter(storeAdapter);
    }

    @Override
    public void initListener() {
        bindScore(rating_bar2, tv_score2);
        bindScore(rating_bar3, tv_score3);
        bindScore(rating_bar_store1, tv_score_store1);
        bindScore(rating_bar_store2, tv_score_store2);
        bindScore(rating_bar_store3, tv_score_store3);
        // One handler for both grids. It treats the adapter it receives as the UploadAdapter of
        // the tapped grid, so the add and delete actions work on that grid only.
        OnItemClickListener photoListener = (adapter, holder, view) -> {
            UploadAdapter uploadAdapter = (UploadAdapter) adapter;
            int position = holder.getAdapterPosition();
            if (view.getId() == R.id.add) {
                // Remembered because the upload result arrives later in onUploadImages, which
                // needs to know which grid receives the URLs.
                uploadTarget = uploadAdapter;
                // Lets the user pick only as many photos as the grid has free slots: with 1 photo
                // already there, maxSelectNum is 2. The result returns to onActivityResult with
                // request code 188.
                PictureSelector.create(thisActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.getInstance())
                        .maxSelectNum(3 - uploadAdapter.getRealCount())
                        .minSelectNum(1)
                        .selectionMode(2)
                        .isCamera(true)
                        .isCompress(true)
                        .forResult(188);
            } else if (view.getId() == R.id.delete) {
                // At 3 photos the add item was hidden; after a delete it comes back at the end.
                int realCount = uploadAdapter.getRealCount();
                // realCount was taken before the removal. With 3 photos it is 3, so the add item
                // is announced again at the new last position; with 2 or fewer the add item was
                // already shown.
                uploadAdapter.getData().remove(position);
                uploadAdapter.notifyItemRemoved(position);
                if (realCount >= 3) {
                    uploadAdapter.notifyItemInserted(uploadAdapter.getItemCount() - 1);
                }
            }
        };
        evaluateAdapter.setOnItemClickListener(photoListener);
        storeAdapter.setOnItemClickListener(photoListener);
        content.addTextChangedListener(new ViewTextWatcher() {
            @Override
            public void onAfterTextChanged(@NonNull ViewTextWatcher watcher, Editable s) {
                // Only the store evaluation takes this text; goods rows keep their own.
                if (storeEvaluate != null) storeEvaluate.content = s.toString().trim();
            }
        });
    }

    /**
     * A user cannot rate below 1; the score text stays blank until the bar is rated.
     */
    public final void bindScore(@NonNull RatingBar ratingBar, @NonNull TextView scoreView) {
        // A user setting a rating below 1 is pushed back to 1. setRating fires this listener again
        // with fromUser false, and that second call writes "1.0".
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser && rating < 1) {
                bar.setRating(1);
                return;
            }
            // Capped at 5. A rating of 4.5 shows "4.5"; a programmatic 0 shows an empty string.
            float score = Math.min(rating, 5);
            scoreView.setText(score >= 1.0f ? String.valueOf(score) : "");
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The order number is stored in every goods row and in storeEvaluate.
        String orderNumber = intent.getStringExtra("id");
        List<GoodsEvaluateInfo> evaluates = new ArrayList<>();
        // A missing extra gives null, which leaves the row list empty; onClick then has no goods
        // scores to check.
        ArrayList<CartEntity> goods = intent.getParcelableArrayListExtra("data");
        if (goods != null) {
            for (CartEntity entity : goods) {
                GoodsEvaluateInfo info = new GoodsEvaluateInfo();
                info.orderId = orderNumber;
                info.goodsId = entity.goodsId;
                info.cover = entity.cover;
                info.title = entity.title;
                info.price = entity.price;
                info.vipPrice = entity.vipPrice;
                evaluates.add(info);
            }
        }
        evaluateAdapter.setData(evaluates);
        evaluateAdapter.notifyDataSetChanged();

        int storeId = intent.getIntExtra("store", 0);
        // A missing or zero store id leaves storeEvaluate null, so onClick skips the store checks
        // and submitEvaluate receives null for the store.
        if (storeId > 0) {
            storeEvaluate = new StoreEvaluateInfo();
            storeEvaluate.orderId = orderNumber;
            storeEvaluate.storeId = storeId;
            storeAdapter.setData(storeEvaluate.photos);
            Parcelable other = intent.getParcelableExtra("other");
            // The two checks are independent: the name and address come from an Address, the logo
            // from a ReceiveAddress. A value of neither type leaves the section's text and logo
            // unset.
            if (other instanceof Address) {
                tv_name.setText(((Address) other).name());
                tv_address.setText(((Address) other).address());
            }
            if (other instanceof ReceiveAddress) {
                GlideEngine.getInstance().loadImage(thisActivity(), ((ReceiveAddress) other).logo, logo);
            }
            ll_store.setVisibility(View.VISIBLE);
        } else {
            ll_store.setVisibility(View.GONE);
        }
    }

    public void onClick() {
        List<GoodsEvaluateInfo> evaluates = evaluateAdapter.getData();
        float logistics = rating_bar2.getRating();
        float service = rating_bar3.getRating();
        // Checks run in order: the first unrated goods row (named by its title), then logistics,
        // then service. The first failure shows its toast and stops.
        for (GoodsEvaluateInfo info : evaluates) {
            if (info.score <= 0) {
                showToast(getString(R.string.please_evaluate_to_something, info.title));
                return;
            }
        }
        if (logistics <= 0) {
            showToast(getString(R.string.please_evaluate_to_something, "物流服务"));
            return;
        }
        if (service <= 0) {
            showToast(getString(R.string.please_evaluate_to_something, "服务态度"));
            return;
        }
        // The rows are written before the store check, so a failed store check leaves them filled;
        // the next tap writes the same fields again.
        for (GoodsEvaluateInfo info : evaluates) {
            info.score1 = logistics;
            info.score2 = service;
            info.photo = joinPhotos(info.photos);
        }
        if (storeEvaluate != null) {
            // Each store bar must be rated. The mean of 5, 4 and 3 is 4.0; the mean of 5, 5 and 4
            // is about 4.67.
            float[] scores = {rating_bar_store1.getRating(), rating_bar_store2.getRating(), rating_bar_store3.getRating()};
            for (float score : scores) {
                if (score <= 0) {
                    showToast(getString(R.string.please_evaluate_to_something, "门店"));
                    return;
                }
            }
            // The store gets one score: the mean of its three bars.
            storeEvaluate.score = (scores[0] + scores[1] + scores[2]) / 3;
            storeEvaluate.photo = joinPhotos(storeEvaluate.photos);
        }
        showState(BaseView.State.DOING, R.string.wallet_activity_set_state);
        // storeEvaluate is null for orders without a store.
        presenter.submitEvaluate(evaluates, storeEvaluate);
    }

    /**
     * ["a","b"] gives "a,b", and no photos gives null.
     */
    @Nullable
    public static String joinPhotos(@NonNull List<String> photos) {
        return photos.isEmpty() ? null : TextUtils.join(",", photos);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the request code given to forResult in the photo handler.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!CollectionUtils.isEmpty(selectList)) {
                showState(BaseView.State.DOING, R.string.instructor_activity_show_state);
                List<String> media = new ArrayList<>(selectList.size());
                for (LocalMedia localMedia : selectList) {
                    // Prefers the compressed file, since the picker was asked to compress.
                    media.add(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath());
                }
                // The loading state shown above is hidden in onUploadImages.
                presenter.uploadImages(media);
            }
        }
    }

    @Override
    public void onUploadImages(@Nullable Throwable e, @Nullable List<FileEntity> result) {
        hideLoading();
        UploadAdapter target = uploadTarget;
        // An error, a missing target or an empty result leaves the grid unchanged.
        if (e == null && target != null && !CollectionUtils.isEmpty(result)) {
            // Trace: 1 photo plus 2 uploaded inserts at 1 with a count of 2. The real count
            // becomes 3, so position 3, the add item's slot, is announced as removed.
            int startPosition = target.getRealCount();
            for (FileEntity fileEntity : result) {
                target.getData().add(fileEntity.fileUrl);
            }
            target.notifyItemRangeInserted(startPosition, result.size());
            // Reaching 3 hides the trailing add item.
            if (target.getRealCount() >= 3) {
                target.notifyItemRemoved(target.getRealCount());
            }
        }
    }

    @Override
    public void onSubmitEvaluate(@Nullable Throwable e, @Nullable Boolean result) {
        hideLoading();
        // On error the screen stays open with its input, so the user can submit again.
        if (e == null) {
            showSuccess(R.string.setting_activity_show_toast_2);
            setResult(Activity.RESULT_OK);
            thisActivity().finish();
        }
    }
}
