/*
 * Serves one page of a shared goods list to a grid. The page number mIndex and page size
 * mPagerSize fix which slice of arrayList this adapter shows. Incoming positions are page-relative
 * and are shifted by mIndex * mPagerSize before the list is read. The name that matches
 * selectedName is drawn in green, and all others in black.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.GoodsModel;
import com.velmenia.hemainew.model.StaticValue;

import java.util.List;

public class Activity_second_Goods extends BaseAdapter {
	private int mIndex;
	private int mPagerSize;
	private List<GoodsModel> arrayList;
	private Context context;

	public Activity_second_Goods(List<GoodsModel> arrayList, Context context, int mIndex, int mPagerSize) {
		this.arrayList = arrayList;
		this.context = context;
		this.mIndex = mIndex;
		this.mPagerSize = mPagerSize;
	}

	private int posTag;
	ViewHolder viewHolder = null;
	private String selectedName;

	/**
	 * Takes effect on the next bind of each row; nothing here asks the grid to redraw.
	 */
	public void setSelectedName(String name) {
		selectedName = name;
	}

	@Override
	public int getCount() {
		// A full page returns mPagerSize, and the last page returns the remainder. For example,
		// with 10 goods and a page size of 8, page 0 gives 8 and page 1 gives 10 - 8 = 2.
		return arrayList.size() > (mIndex + 1) * mPagerSize ? mPagerSize : arrayList.size() - mIndex * mPagerSize;
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(mIndex * mPagerSize + position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the absolute list index, not the position within the page.
		return mIndex * mPagerSize + position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		posTag = position;
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_goods_gridview, null);
			viewHolder = new ViewHolder();
			viewHolder.item_goods_IImg = (ImageView) convertView.findViewById(R.id.item_goods_IImg);
			viewHolder.item_goods_TName = (TextView) convertView.findViewById(R.id.item_goods_TName);
			viewHolder.item_goods_TName.setTag(position);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		position = position + mIndex * mPagerSize;
		bean = arrayList.get(position);
		viewHolder.item_goods_TName.setText(bean.getName());
		// The else branch resets a recycled row to black so an earlier highlight does not carry
		// over. An empty or null selectedName highlights nothing.
		if (!TextUtils.isEmpty(selectedName) && selectedName.equals(bean.getName())) {
			viewHolder.item_goods_TName.setTextColor(Color.parseColor("#06a380"));
		} else {
			viewHolder.item_goods_TName.setTextColor(Color.BLACK);
		}
		// dontAnimate shows the loaded picture with no transition.
		Glide.with(context).load(StaticValue.domain_name + bean.getPic()).dontAnimate()
		.placeholder(R.drawable.imageno) // 添加占位图
		.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(viewHolder.item_goods_IImg);
		return convertView;
	}

	Bitmap bmp;

	class ViewHolder {
		ImageView item_goods_IImg;
		TextView item_goods_TName;
	}

	GoodsModel bean;

}
