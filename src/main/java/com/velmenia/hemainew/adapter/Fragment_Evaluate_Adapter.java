/*
 * Binds a list of ListIntegralLogList entries to rows of the item_fevaluate layout, showing each
 * entry's type, integral and ctime. It uses the usual holder pattern: a new row is inflated once
 * and its three TextViews are kept in a ViewHolder tag for reuse.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.ListIntegralLogList;

import java.util.List;

/**
 * 积分明细列表：类型、积分、时间
 */
public class Fragment_Evaluate_Adapter extends BaseAdapter {

	/**
	 * Held by reference. Changes the caller makes show only after notifyDataSetChanged.
	 */
	private List<ListIntegralLogList> list_all;
	private Context context;

	public Fragment_Evaluate_Adapter(List<ListIntegralLogList> list_all, Context context) {
		this.list_all = list_all;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list_all.size();
	}

	@Override
	public Object getItem(int position) {
		return list_all.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_fevaluate, null);
			viewHolder = new ViewHolder();
			viewHolder.item_FEvaluate_TType = (TextView) convertView.findViewById(R.id.item_FEvaluate_TType);
			viewHolder.item_FEvaluate_TIntegral = (TextView) convertView.findViewById(R.id.item_FEvaluate_TIntegral);
			viewHolder.item_FEvaluate_TTime = (TextView) convertView.findViewById(R.id.item_FEvaluate_TTime);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row already carries its holder, so the views are not looked up again.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// All three fields are set on every bind, so a recycled row never shows another entry's
		// values.
		viewHolder.item_FEvaluate_TType.setText(list_all.get(position).getType());
		viewHolder.item_FEvaluate_TIntegral.setText(list_all.get(position).getIntegral());
		viewHolder.item_FEvaluate_TTime.setText(list_all.get(position).getCtime());
		return convertView;
	}

	class ViewHolder {
		TextView item_FEvaluate_TType;
		TextView item_FEvaluate_TIntegral;
		TextView item_FEvaluate_TTime;
	}
}
