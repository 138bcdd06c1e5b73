/*
 * Shared int tags 0, 1 and 2 for telling kinds of data source apart.
 */
package com.pellalix.eju.bean;

public interface DataType {
    int TYPE_PATH = 0;
    int TYPE_URI = 1;
    int SINMOR_PATH = 2;
}
