package com.pellalix.eju.mall;

/**
 * Goods as list rows: the cell and its price rules are GoodsGridAdapter's. GoodsSelectAdapter
 * extends it with its own row layout.
 */
public class GoodsListAdapter extends GoodsGridAdapter {
}
