/*
 * Binds GetWaitOrderInfo entries to rows of the item_evaluatedno layout, showing each entry's
 * rider_sn and ctime. A ViewHolder stored in the row's tag keeps both TextViews so recycled rows
 * skip the lookups.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.GetWaitOrderInfo;

import java.util.List;

/**
 * 待评价订单列表：配送单号、下单时间
 */
public class Fragment_EvaluatedNo extends BaseAdapter {

	/**
	 * Held by reference, not copied. The caller's later edits appear after notifyDataSetChanged.
	 */
	private List<GetWaitOrderInfo> list;
	private Context context;

	public Fragment_EvaluatedNo(List<GetWaitOrderInfo> list, Context context) {
		this.list = list;
		this.context = context;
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
			// Inflated only when no row is offered for reuse.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluatedno, null);
			viewHolder = new ViewHolder();
			viewHolder.item_EvaluatedNo_TOrderNumber = (TextView) convertView.findViewById(R.id.item_EvaluatedNo_TOrderNumber);
			viewHolder.item_EvaluatedNo_TTime = (TextView) convertView.findViewById(R.id.item_EvaluatedNo_TTime);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 评价页同样以 rider_sn 作为订单号
		viewHolder.item_EvaluatedNo_TOrderNumber.setText(list.get(position).getRider_sn());
		// Set on every bind so a reused row shows this entry's time.
		viewHolder.item_EvaluatedNo_TTime.setText(list.get(position).getCtime());
		return convertView;
	}

	class ViewHolder {
		TextView item_EvaluatedNo_TOrderNumber;
		TextView item_EvaluatedNo_TTime;
	}
}
