/*
 * Holds a question-and-answer pair read from JSON, ordered by numeric type.
 */
package com.pellalix.eju.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class QuestionEntity implements Comparable<QuestionEntity> {

    @SerializedName("Type")
    public int type;
    @SerializedName("Title")
    public String question;
    @SerializedName("Content")
    public String answer;

    /**
     * 依据类型排序
     *
     * @return 负数，排在前面；正数，排在后面
     */
    @Override
    public int compareTo(@NonNull QuestionEntity other) {
        // Sorts ascending by type. Type 1 against type 3 gives -2, so type 1 sorts first.
        return this.type - other.type;
    }

}
