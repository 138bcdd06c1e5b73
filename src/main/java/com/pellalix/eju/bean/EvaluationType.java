package com.pellalix.eju.bean;

/**
 * What an evaluation list shows, sent to EvaluationListActivity as "type".
 */
public enum EvaluationType {
    /**
     * 商品评价
     */
    GOODS(1);

    public int type;

    EvaluationType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
