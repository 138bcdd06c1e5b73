/*
 * Holds a saved search keyword with a use count and a timestamp as a long. It exposes them through
 * plain getters and setters that perform no checks.
 */
package com.pellalix.eju.entity;

/**
 * 搜索
 */
public class SearchEntity {

    /**
     * id is a boxed Long, so it may be null, unlike count and datetime, which default to 0.
     */
    public Long id;
    public String keywords;
    public int count;

    public long datetime;

    /**
     * Stores the four values as given.
     */
    public SearchEntity(Long id, String keywords, int count,
            long datetime) {
        this.id = id;
        this.keywords = keywords;
        this.count = count;
        this.datetime = datetime;
    }

    public SearchEntity() {
    }

    public int getCount() {
        return this.count;
    }

    public long getDatetime() {
        return this.datetime;
    }

    public Long getId() {
        return this.id;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

}
