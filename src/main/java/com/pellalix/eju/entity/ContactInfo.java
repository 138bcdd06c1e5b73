/*
 * A contact's name and phone number, given together to the constructor.
 */
package com.pellalix.eju.entity;

/**
 * 联系人
 */
public class ContactInfo {
    /** 联系人名称 */
    public String name;
    /** 联系电话 */
    public String phone;

    public ContactInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
