/*
 * Holds a nullable account identifier and display name, set field by field after the no-argument
 * constructor or together through the two-argument one.
 */
package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

public class AccountInfo {

    @Nullable
    public String account;

    @Nullable
    public String name;

    public AccountInfo() {
    }

    public AccountInfo(String account, String name) {
        this.account = account;
        this.name = name;
    }
}
