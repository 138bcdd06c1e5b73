/*
 * Lets the user pick a product's attribute options and quantity in a bottom dialog, keeping the
 * result in a CartInfo. Either constructor builds the views and ChooseAdapter through getDialog(),
 * fills the adapter with stock data, and seeds the CartInfo from goods details or from an existing
 * cart entry. setConfirmText then displays the dialog and preselects the options that match the
 * CartInfo. Choosing an option updates the CartInfo and recomputes which options are available.
 * When the selection matches a stock entry, it copies that entry's id, prices, points and stock
 * and re-clamps the count. The plus and minus buttons bound the count by stock.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.adapter.ChooseAdapter;
import com.pellalix.eju.bean.CartInfo;
import com.pellalix.eju.dialog.AlertDialog;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.entity.GoodsDetails;
import com.pellalix.eju.entity.StockDetails;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.picture.PreviewPagerActivity;
import com.pellalix.eju.widget.HtmlTextView;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.NumberUtils;
import app.util.StringUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpecDialog extends AlertDialog {

    /**
     * Set by initViews, which the constructors run through getDialog() before using it. A field
     * initializer here would run after that and replace it.
     */
    public ChooseAdapter adapter;
    /**
     * Image list for the preview opened from the icon. It holds the cover alone until an attribute
     * with an icon is chosen, then every icon of that attribute group; the icon view's tag is the
     * index into it.
     */
    @NonNull
    public ArrayList<String> imageUrls = new ArrayList<>(0);
    /**
     * The selection being edited, which the caller reads back through getCartInfo after confirm.
     */
    @NonNull
    public final CartInfo cartInfo;

    public GoodsSpecDialog(@NonNull Context context, @NonNull StockDetails stockDetails, @NonNull GoodsDetails goodsDetails) {
        super(context, R.style.Theme_Eju_Dialog);
        getDialog();
        adapter.setStocks(stockDetails.stocks);
        adapter.setData(stockDetails.attributes);
        cartInfo = new CartInfo();
        cartInfo.goodsId = goodsDetails.id;
        cartInfo.type = goodsDetails.type;
        // No stock entry is chosen yet, so the goods-level price and stock apply until the
        // attributes match one. The count starts at 1, or at 0 when stock is 0 or negative: stock
        // 5 gives 1 and stock -2 gives 0.
        cartInfo.stockId = null;
        cartInfo.price = goodsDetails.price;
        cartInfo.vipSetting = goodsDetails.vipSetting;
        cartInfo.vipPrice = goodsDetails.vipPrice;
        cartInfo.bonusPoints = goodsDetails.bonusPoints;
        cartInfo.cover = goodsDetails.cover;
        cartInfo.stock = goodsDetails.stock;
        cartInfo.count = Math.min(1, Math.max(cartInfo.stock, 0));
    }

    public GoodsSpecDialog(@NonNull Context context, @NonNull StockDetails stockDetails, @NonNull CartEntity cart) {
        super(context, R.style.Theme_Eju_Dialog);
        getDialog();
        adapter.setStocks(stockDetails.stocks);
        adapter.setData(stockDetails.attributes);
        cartInfo = new CartInfo();
        cartInfo.goodsId = cart.goodsId;
        cartInfo.type = cart.type;
        // Starts from the cart entry's existing stock id and attribute values, which
        // setConfirmText uses to preselect options.
        cartInfo.stockId = cart.stockId;
        cartInfo.attributes1 = cart.attributes1;
        cartInfo.attributes2 = cart.attributes2;
        cartInfo.attributes3 = cart.attributes3;
        cartInfo.price = cart.price;
        cartInfo.vipSetting = cart.vipSetting;
        cartInfo.vipPrice = cart.vipPrice;
        cartInfo.bonusPoints = cart.bonusPoints;
        cartInfo.cover = cart.cover;
        cartInfo.stock = cart.stock;
        // The cart count is capped by stock, e.g. count 7 with stock 4 gives 4; negative stock
        // gives 0.
        cartInfo.count = Math.min(cart.count, Math.max(cartInfo.stock, 0));
    }

    @NonNull
    public GoodsSpecDialog setButtonListener(@Nullable ViewDialog.ButtonClickListener listener) {
        super.setListener(listener);
        return this;
    }

    @Override
    @NonNull
    public AlertDialog setListener(@Nullable ViewDialog.ButtonClickListener listener) {
        setButtonListener(listener);
        return this;
    }

    @NonNull
    public CartInfo getCartInfo() {
        return cartInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_goods_attributes;
    }

    public void setConfirmText(CharSequence confirmText) {
        // Shows the dialog at the bottom and then fills every view from cartInfo, so call it once
        // after construction to display the dialog.
        super.showAtBottom();
        Button buyNowButton = findViewById(android.R.id.button1);
        ImageView iconView = findViewById(android.R.id.icon);
        HtmlTextView priceView = findViewById(android.R.id.text1);
        TextView stockView = findViewById(android.R.id.text2);
        EditText countView = findViewById(R.id.countView);
        buyNowButton.setText(confirmText);
        // Availability is refreshed before preselection because the loop below only selects
        // options that adapter.isAvailable accepts.
        adapter.updateAvailable(cartInfo);
        adapter.notifyDataSetChanged();
        // Default preview: just the cover, at index 0.
        imageUrls = new ArrayList<>(1);
        imageUrls.add("https://app.example" + cartInfo.cover);
        iconView.setTag(0);
        GlideEngine.getInstance().loadImage(getContext(), cartInfo.cover, iconView);
        // For each attribute group, selects the first available option whose name equals the
        // cart's value for that group. An option with an icon also replaces the cover and the
        // preview list, so when several groups have such options the last one wins.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            List<StockDetails.Attribute> attributes = adapter.getItem(i).attributes;
            if (CollectionUtils.isEmpty(attributes)) {
                continue;
            }
            int j = 0;
            for (int size = attributes.size(); j < size; j++) {
                StockDetails.Attribute attribute = attributes.get(j);
                if (adapter.isAvailable(i, attribute.name)
                        && TextUtils.equals(attribute.name, cartInfo.getAttributes(i))) {
                    adapter.setSelected(i, j);
                    if (!StringUtils.isEmpty(attribute.iconUrl) && !StringUtils.isSpace(attribute.iconUrl)) {
                        cartInfo.cover = attribute.iconUrl;
                        imageUrls = new ArrayList<>(size);
                        for (StockDetails.Attribute attr : attributes) {
                            imageUrls.add("https://app.example" + attr.iconUrl);
                        }
                        iconView.setTag(j);
                        GlideEngine.getInstance().loadImage(getContext(), cartInfo.cover, iconView);
                    }
                    break;
                }
            }
        }
        // The price text uses the VIP or the regular price, according to the current user.
        priceView.setHtml(getContext().getString(R.string.x093,
                NumberUtils.formatDecimal(cartInfo.getPrice(UserHelper.getInstance().getUser().isVip()))));
        stockView.setText(String.format("库存%s", cartInfo.stock));
        countView.setText(String.valueOf(cartInfo.count));
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        adapter = new ChooseAdapter();
        findViewById(android.R.id.icon).setOnClickListener(view -> {
            // Starts PreviewPagerActivity with the image list and the icon's current index;
            // without an Integer tag the tap does nothing.
            Object tag = view.getTag();
            if (tag instanceof Integer) {
                int position = (int) tag;
                Intent intent = new Intent(getContext(), PreviewPagerActivity.class);
                intent.putExtra("type", 0);
                intent.putStringArrayListExtra("data", imageUrls);
                intent.putExtra("position", position);
                ActivityUtils.startActivity(getContext(), intent);
            }
        });
        findViewById(R.id.minusView).setOnClickListener(view -> {
            // The count never goes below 1 here. A count above stock drops straight to the stock
            // value rather than by one, e.g. count 6 with stock 4 becomes 4.
            if (cartInfo.count > 1) {
                if (cartInfo.count > cartInfo.stock) {
                    cartInfo.count = cartInfo.stock;
                } else {
                    cartInfo.count--;
                }
                EditText countView = findViewById(R.id.countView);
                countView.setText(String.valueOf(cartInfo.count));
            }
        });
        findViewById(R.id.plusView).setOnClickListener(view -> {
            // Increments only while the count is below stock; at or above stock a toast is shown
            // instead.
            if (cartInfo.count < cartInfo.stock) {
                EditText countView = findViewById(R.id.countView);
                cartInfo.count++;
                countView.setText(String.valueOf(cartInfo.count));
            } else {
                ToastUtil.show("库存数量不够", 0);
            }
        });
        RecyclerView recyclerView = findViewById(android.R.id.list);
        adapter.setOnItemClickListener((adp, holder, view) -> {
            int groupPosition = holder.getAdapterPosition();
            // The clicked option's index comes from the view's tag and must be an Integer, or the
            // cast throws.
            int childPosition = (int) view.getTag();
            // Nothing changes unless adapter.setSelected returns true for this group and option.
            if (adapter.setSelected(groupPosition, childPosition)) {
                List<StockDetails.Attribute> attributes = adapter.getItem(groupPosition).attributes;
                StockDetails.Attribute attribute = attributes.get(childPosition);
                // Records the choice in cartInfo before availability is recomputed, so
                // updateAvailable sees the new selection.
                cartInfo.setAttributes(groupPosition, attribute.name);
                if (!StringUtils.isEmpty(attribute.iconUrl) && !StringUtils.isSpace(attribute.iconUrl)) {
                    cartInfo.cover = attribute.iconUrl;
                    imageUrls = new ArrayList<>(attributes.size());
                    for (StockDetails.Attribute attr : attributes) {
                        imageUrls.add("https://app.example" + attr.iconUrl);
                    }
                    ImageView iconView = findViewById(android.R.id.icon);
                    iconView.setTag(childPosition);
                    GlideEngine.getInstance().loadImage(holder.getContext(), cartInfo.cover, iconView);
                }
                adapter.updateAvailable(cartInfo);
                adapter.notifyDataSetChanged();
                List<StockDetails.Stock> stocks = adapter.getStocks();
                if (stocks != null) {
                    int itemCount = adapter.getItemCount();
                    // use the first stock entry matching all selected attributes
                    for (StockDetails.Stock stock : stocks) {
                        boolean condition1 = cartInfo.value1Equals(itemCount, stock.attributes1);
                        boolean condition2 = cartInfo.value2Equals(itemCount, stock.attributes2);
                        boolean condition3 = cartInfo.value3Equals(itemCount, stock.attributes3);
                        // When no entry matches, stockId, the prices and stock keep their previous
                        // values.
                        if (condition1 && condition2 && condition3) {
                            cartInfo.stockId = String.valueOf(stock.id);
                            cartInfo.price = stock.price;
                            cartInfo.vipPrice = stock.vipPrice;
                            cartInfo.bonusPoints = stock.bonusPoints;
                            cartInfo.stock = stock.stock;
                            // Keeps the count at least 1 and at most the new stock: count 0 with
                            // stock 3 gives 1, count 5 with stock 2 gives 2, and stock 0 gives 0.
                            cartInfo.count = Math.min(Math.max(cartInfo.count, 1), Math.max(cartInfo.stock, 0));
                            HtmlTextView priceView = findViewById(android.R.id.text1);
                            priceView.setHtml(holder.getContext().getString(R.string.x093,
                                    NumberUtils.formatDecimal(cartInfo.getPrice(UserHelper.getInstance().getUser().isVip()))));
                            TextView stockView = findViewById(android.R.id.text2);
                            stockView.setText(String.format("库存%s", cartInfo.stock));
                            EditText countView = findViewById(R.id.countView);
                            countView.setText(String.valueOf(cartInfo.count));
                            break;
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(android.R.id.button1).setOnClickListener(view -> {
            // With a listener, the dialog stays open and the listener handles the selection;
            // otherwise confirming just dismisses.
            if (listener != null) {
                listener.onButtonClick(getSelf(), android.R.id.button1);
            } else {
                dismiss();
            }
        });
        findViewById(android.R.id.closeButton).setOnClickListener(view -> dismiss());
    }
}
