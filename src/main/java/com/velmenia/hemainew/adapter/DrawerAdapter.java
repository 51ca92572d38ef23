/*
 * Lists Category names in one-line platform rows and colours the row at selectedPosition
 * differently from the rest. setSelectedPosition stores the index and redraws the list, and
 * getView compares each row's position with it.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmenia.hemainew.model.Category;

import java.util.List;

/**
 * 直播间侧滑菜单的商品分类列表，选中的分类高亮
 */
public class DrawerAdapter extends BaseAdapter {

	private static final int COLOR_SELECTED = 0xFF06A380;
	private static final int COLOR_NORMAL = 0xFF333333;

	private Context context;
	private List<Category> list;
	/**
	 * -1 matches no row, so nothing is highlighted until a position is set.
	 */
	private int selectedPosition = -1;

	public DrawerAdapter(Context context, List<Category> list) {
		this.context = context;
		this.list = list;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Redraws every visible row so the old highlight goes away and the new one appears.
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.item_Drawer_TName = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.item_Drawer_TName.setText(list.get(position).getName());
		// The colour is set on every bind, not only the highlighted one. Otherwise a recycled row
		// would keep the highlight from its previous position.
		viewHolder.item_Drawer_TName.setTextColor(position == selectedPosition ? COLOR_SELECTED : COLOR_NORMAL);
		return convertView;
	}

	class ViewHolder {
		TextView item_Drawer_TName;
	}
}
