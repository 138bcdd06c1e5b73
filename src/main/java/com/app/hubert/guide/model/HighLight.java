/*
 * Highlight contract that exposes a radius and one of four shapes, alongside its lettered
 * accessors.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;


public interface HighLight {

	RectF a(View targetView);

	Shape c();

	@Nullable
	HighlightOptions a();

	float getRadius();

	int b();

	/**
	 * 表示支持的形状类型
	 */
	enum Shape {
		//@formatter:off
		CIRCLE, /* 圆 */ RECTANGLE, /* 矩形 */ OVAL, /* 椭圆 */ ROUND_RECTANGLE; /* 圆角矩形 */ //@formatter:on
	}
}
