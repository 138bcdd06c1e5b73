/*
 * Groups the questions of one type for an expandable list. addData appends children to a list
 * created lazily. The group contract reads the child count and the children, falling back to 0 or
 * null when the list is missing.
 */
package com.pellalix.eju.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.span.expandable.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开项目模块
 */
public class QuestionModule implements ExpandableGroup<QuestionEntity> {

    @Nullable
    public List<QuestionEntity> list = null;

    public final int type;

    public QuestionModule(int type) {
        this.type = type;
    }

    public void addData(@NonNull QuestionEntity data) {
        // The list stays null until the first add.
        if (list == null) {
            list = new ArrayList<>();
        }

        list.add(data);
    }

    @Override
    public int getChildCount() {
        return list != null ? list.size() : 0;
    }

    public int getType() {
        return type;
    }

    @Override
    @Nullable
    public QuestionEntity getChildAt(int i) {
        // An out-of-range index, including a negative one, prints the stack trace and returns
        // null. A group with no list also returns null.
        try {
            return list != null ? list.get(i) : null;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

}
