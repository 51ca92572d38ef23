/*
 * Spinner adapter for GetListStallclassify items; all behavior comes from AbstractSpinerAdapter,
 * and the constructor only passes the context up.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;

import com.velmenia.hemainew.model.GetListStallclassify;

/**
 * 分类适配器
 */
public class CustemSpinerAdapter extends AbstractSpinerAdapter<GetListStallclassify> {
	public CustemSpinerAdapter(Context context) {
		super(context);
	}

}
