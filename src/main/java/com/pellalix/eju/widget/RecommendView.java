/*
 * Shows up to three goods side by side, each slot with a cover image, a title and an HTML-styled
 * description. The constructor inflates the layout into this horizontal LinearLayout and caches
 * each slot's views in three parallel arrays at indices 0 to 2. setData stores the list and calls
 * bindViews, which fills or clears every slot from getGoods. Only the first three entries are
 * shown; with fewer entries, the remaining slots are cleared.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.picture.GlideEngine;

import java.util.List;

public class RecommendView extends LinearLayout {

    /**
     * Kept by reference from setData; assigning it directly changes nothing on screen until
     * bindViews runs.
     */
    @Nullable
    public List<GoodsEntity> goodsList;

    /**
     * Index i in each of these arrays holds slot i's view, sized by getItemCount and filled in the
     * constructor.
     */
    public ImageView[] coverViews;
    public TextView[] titleViews;
    public HtmlTextView[] descViews;

    public RecommendView(Context context) {
        this(context, null);
    }

    /**
     * Fixed slot count that must match the three groups of findViewById lookups in the
     * constructor, since bindViews indexes the arrays up to this value.
     */
    public final int getItemCount() {
        return 3;
    }

    @Nullable
    public final GoodsEntity getGoods(int position) {
        try {
            return null != goodsList ? goodsList.get(position) : null;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * List size, or 0 for a null list; unlike getItemCount it can be more or less than 3.
     */
    public final int getRealCount() {
        return null != goodsList ? goodsList.size() : 0;
    }

    /**
     * Rebinds at once, so passing null or a shorter list clears slots that showed earlier goods.
     */
    public final void setData(@Nullable List<GoodsEntity> goodsList) {
        this.goodsList = goodsList;
        bindViews();
    }

    public RecommendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The casts require the inflated layout to contain these ids with these view types; otherwise
     * construction fails with a ClassCastException.
     */
    public RecommendView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
        setBaselineAligned(false);
        setGravity(Gravity.BOTTOM);
        // 视图构建
        inflate(context, R.layout.layout_recommend_view, this);
        final int count = getItemCount();
        coverViews = new ImageView[count];
        titleViews = new TextView[count];
        descViews = new HtmlTextView[count];
        // 第一个位置
        coverViews[0] = (ImageView) findViewById(R.id.goods1_image);
        titleViews[0] = (TextView) findViewById(R.id.goods1_title);
        descViews[0] = (HtmlTextView) findViewById(R.id.goods1_desc);
        // 第二个位置
        coverViews[1] = (ImageView) findViewById(R.id.goods2_image);
        titleViews[1] = (TextView) findViewById(R.id.goods2_title);
        descViews[1] = (HtmlTextView) findViewById(R.id.goods2_desc);
        // 第三个位置
        coverViews[2] = (ImageView) findViewById(R.id.goods3_image);
        titleViews[2] = (TextView) findViewById(R.id.goods3_title);
        descViews[2] = (HtmlTextView) findViewById(R.id.goods3_desc);
    }

    public void bindViews() {
        // Runs for all three slots whatever the list size, so each slot is either filled or reset.
        for (int i = 0; i < getItemCount(); i++) {
            final GoodsEntity goods = getGoods(i);
            // A null slot is cleared so no goods from an earlier bind remain. Otherwise tag2 and
            // tag3 each go through R.string.html_bold and then R.string.html_string_color with a colour, tag3
            // first through R.string.html_em, and the two are joined by one space.
            if (null != goods) {
                // 封面
                GlideEngine.getInstance().loadImage(getContext(), goods.cover, coverViews[i]);
                // 描述1
                titleViews[i].setText(goods.tag1);
                // 描述2,3
                descViews[i].setHtml(String.format("%s %s",
                        getContext().getString(R.string.html_string_color, "#554A08", getContext().getString(R.string.html_bold, goods.tag2)),
                        getContext().getString(R.string.html_string_color, "#FF4B21", getContext().getString(R.string.html_bold, getContext().getString(R.string.html_em, goods.tag3)))));
            } else {
                // 封面
                coverViews[i].setImageDrawable(null);
                // 描述1
                titleViews[i].setText(null);
                // 描述2,3
                descViews[i].setText(null);
            }
        }
    }
}
