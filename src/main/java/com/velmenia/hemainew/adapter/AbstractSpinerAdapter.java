/*
 * A generic BaseAdapter that shows each element of its list in a one-line platform row, using the
 * element's toString(). It starts with an empty list, so getCount returns 0 until refreshData
 * supplies data. Subclasses only fix the element type.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择列表的适配器，每项显示 toString()
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {

	private Context context;
	private List<T> list = new ArrayList<T>();

	public AbstractSpinerAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 换成新的数据
	 */
	public void refreshData(List<T> objects) {
		// Keeps the caller's list itself, not a copy. A null list would make getCount throw.
		list = objects;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Only a new row is inflated and tagged with its holder. A recycled row reuses the holder
		// kept in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.text = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.text.setText(list.get(position).toString());
		return convertView;
	}

	class ViewHolder {
		TextView text;
	}
}
