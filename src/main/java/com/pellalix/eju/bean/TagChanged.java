/*
 * Two constants that tell a keywords change apart from a filter change.
 */
package com.pellalix.eju.bean;

public enum  TagChanged {
    KEYWORDS,FILTER
}
