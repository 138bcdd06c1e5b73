/*
 * Plain holder for one fee line with a title, a price and an insurance flag; it has no Gson name
 * mappings.
 */
package com.pellalix.eju.bean;

import androidx.annotation.NonNull;

/**
 * 手续费
 */
public class FeeBean {
    public String title;
    public double price;
    public boolean haveInsurance;

    public FeeBean() {
    }

    public FeeBean(@NonNull String title, double price, boolean haveInsurance) {
        this.title = title;
        this.price = price;
        this.haveInsurance = haveInsurance;
    }
}
