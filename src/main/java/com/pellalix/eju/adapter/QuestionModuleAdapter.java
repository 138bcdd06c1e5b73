/*
 * Drives an expandable FAQ list in which each group row is a question module and its children are
 * question entities. A group row shows the module type's name and an action label that flips with
 * expansion. Expanding or collapsing triggers a rebind of the group row, so the label and selected
 * state follow. Groups come from the modules list supplied through setData.
 */
package com.pellalix.eju.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.QuestionType;
import com.pellalix.eju.entity.QuestionEntity;
import com.pellalix.eju.entity.QuestionModule;
import com.pellalix.eju.widget.expand.BaseExpandableAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 常见问题模块适配器
 * 主线问题/二级问题
 */
public class QuestionModuleAdapter extends BaseExpandableAdapter<QuestionEntity, QuestionModule> {

    @Nullable
    public List<QuestionModule> modules;

    @Override
    public int getGroupCount() {
        // A null module list counts as zero groups.
        return modules != null ? modules.size() : 0;
    }

    /**
     * No notify call is made here, so the caller must refresh the list after replacing the data.
     */
    public void setData(@Nullable List<QuestionModule> data) {
        this.modules = data;
    }

    @Override
    public BaseViewHolder createItemView(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.question_module_list_item_view, parent, false);
        return new BaseViewHolder(this, rootView);
    }

    @Override
    public QuestionModule getGroup(int position) {
        // Returns null both when no list is set and when the index is outside the list; the bounds
        // exception is printed and swallowed.
        try {
            return modules != null ? modules.get(position) : null;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBindGroup(BaseViewHolder holder, QuestionModule item, boolean expanded) {
        TextView name = holder.findView(R.id.text);
        TextView action = holder.findView(R.id.action);
        name.setText(QuestionType.valueOf(item.getType()).name(holder.getContext()));
        action.setSelected(expanded);
        // The selected state and the string resource both track expansion, so the styling and the
        // text stay in step.
        action.setText(expanded ? R.string.text_17 : R.string.text_38);
    }

    @Override
    public void onExpandChanged(BaseViewHolder holder, QuestionModule item, boolean expanded) {
        // Rebinding the group row at its adapter position is what updates the label after a
        // toggle.
        notifyItemChanged(holder.getAdapterPosition());
    }

    @Override
    public BaseViewHolder createChildView(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.question_list_item_view, parent, false);
        return new BaseViewHolder(this, rootView);
    }

    @Override
    public void onBindChild(BaseViewHolder holder, QuestionModule group, QuestionEntity item) {
        TextView question = holder.findView(R.id.question);
        TextView answer = holder.findView(R.id.answer);
        // The question and the answer are each wrapped by their own format resource.
        question.setText(holder.getContext().getString(R.string.text_49, item.question));
        answer.setText(holder.getContext().getString(R.string.question_answer_aid, item.answer));
    }
}
