/*
 * Shows strings in centred one-line rows in reverse list order. Position p maps to index size - p
 * - 1, both in getItem and in getView, so the view and the item always agree. For a list of three,
 * position 0 shows index 2 and position 2 shows index 0.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 热门搜索、搜索记录的关键词格子；倒序显示（最后加入的在最前），与调用者点击时的取法一致
 */
public class HotSearchAdapter extends BaseAdapter {

	/**
	 * Held by reference. Appending to it puts the new word first once the adapter is notified.
	 */
	private List<String> list;
	private Context context;

	public HotSearchAdapter(List<String> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Same reversed index as getView, so a click handler that calls getItem gets the word that
		// row shows.
		return list.get(list.size() - position - 1);
	}

	@Override
	public long getItemId(int position) {
		// The id is the display position, not the list index.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.item_HotSearch_TName = (TextView) convertView.findViewById(android.R.id.text1);
			viewHolder.item_HotSearch_TName.setGravity(Gravity.CENTER);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// On an empty list getCount is 0, so this is never called.
		viewHolder.item_HotSearch_TName.setText(list.get(list.size() - position - 1));
		return convertView;
	}

	class ViewHolder {
		TextView item_HotSearch_TName;
	}
}
