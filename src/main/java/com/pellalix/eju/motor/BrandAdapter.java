/*
 * Shows the brand list with an extra row at position 0 that holds a nested RecyclerView of
 * recommended brands in a BrandHotAdapter. Every position from 1 on maps to the base list at
 * position minus one, and the item count includes the header. A brand row shows its letter heading
 * only when it is the first row whose brand starts with that letter.
 */
package com.pellalix.eju.motor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class BrandAdapter extends BaseAdapter<BrandEntity> {
    @Nullable
    public List<BrandEntity> brandList = null;

    @Override
    public int getItemViewType(int position) {
        // View type 1 marks the header row and 0 every brand row; getLayoutId picks the layout
        // from the same values.
        return position == 0 ? 1 : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewType == 1) {
            RecyclerView list_view = (RecyclerView) viewHolder.findView(android.R.id.list);
            BrandHotAdapter adapter = new BrandHotAdapter();
            list_view.setAdapter(adapter);
            // The nested adapter is kept on the holder under tag 0, so later binds reuse it
            // instead of creating another.
            viewHolder.setTag(0, adapter);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int pos) {
        if (holder.getItemViewType() == 1) {
            Object tag = holder.getTag(0);
            if (tag instanceof BrandHotAdapter) {
                BrandHotAdapter adapter = (BrandHotAdapter) tag;
                // Passing this adapter's click listener on lets the activity receive clicks from
                // the header's brands too.
                adapter.setOnItemClickListener(onItemClickListener);
                adapter.setData(brandList);
                adapter.notifyDataSetChanged();
            }
        } else {
            final BrandEntity brand = getItem(pos);
            final TextView letter = (TextView) holder.findView(android.R.id.title);
            final ImageView logo = (ImageView) holder.findView(android.R.id.icon);
            final TextView name = (TextView) holder.findView(android.R.id.text1);
            GlideEngine.getInstance().loadImage(holder.getContext(), brand.getLogoPath(), logo, R.drawable.ic_head_null);
            name.setText(brand.getName());
            // Example: brands A1, A2, B1 at rows 1, 2, 3 give first positions 1, 1, 3, so rows 1
            // and 3 show headings and row 2 hides its heading.
            int position = findPositionByLetter(brand.getLetters().toUpperCase().charAt(0));
            if (pos == position) {
                letter.setVisibility(View.VISIBLE);
                letter.setText(brand.getLetters());
            } else {
                letter.setText(R.string.hot_brands);
                letter.setVisibility(View.GONE);
            }
            holder.findView(android.R.id.content).setOnClickListener(holder);
        }
    }

    /**
     * 更新品牌头部
     *
     * @param brands 品牌列表
     */
    public void replaceBrandList(@Nullable List<BrandEntity> brands) {
        this.brandList = brands;
        // Only the header row is redrawn, which rebinds it with the new list.
        notifyItemChanged(0);
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.layout_selected_brand : R.layout.item_brand;
    }

    @Nullable
    @Override
    public BrandEntity getItem(int position) {
        return super.getItem(position - 1);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    /**
     * 查找首字母对应的第一个位置
     *
     * @param searchPinyin 搜索的字母
     * @return 位置, 未找到返回-1
     */
    public int findPositionByLetter(char searchPinyin) {
        // 获取item数量
        int itemCount = getItemCount();
        // Row 0 is included, where getItem asks the base list for index -1; the null check skips
        // any row without a brand. The first match is returned, so it marks the start of a letter
        // group only when the list is ordered by letter.
        for (int i = 0; i < itemCount; i++) {
            BrandEntity c = getItem(i);
            if (c != null && c.getLetters().toUpperCase().charAt(0) == searchPinyin) {
                return i;
            }
        }
        return -1;
    }
}
