/*
 * Fills the nested goods list inside one shop row of the order detail, where each item shows a
 * goods name, its amount joined to its unit, and its price. getView either inflates item_food or
 * reuses a recycled view whose tag holds the cached text views, then rebinds all three fields from
 * the list at that position.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.Goods;

import java.util.List;

/**
 * 该适配器为ListView中每个商家所显示的商品种类
 */
public class Activity_OrderDetail_ChildAdapter extends BaseAdapter {
	private Context context;
	private List<Goods> ayList;// ListView里每个商店的商品种类

	public Activity_OrderDetail_ChildAdapter(Context context, List<Goods> arrayList) {
		this.context = context;
		this.ayList = arrayList;
	}

	@Override
	public int getCount() {
		return ayList.size();
	}

	@Override
	public Object getItem(int position) {
		return ayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_food, null);
			viewHolder = new ViewHolder();
			viewHolder.item_food_TFoodName = (TextView) convertView.findViewById(R.id.item_food_TFoodName);
			viewHolder.item_food_TFoodNumber = (TextView) convertView.findViewById(R.id.item_food_TFoodNumber);
			viewHolder.item_food_TFoodMoney = (TextView) convertView.findViewById(R.id.item_food_TFoodMoney);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		viewHolder.item_food_TFoodName.setText(ayList.get(position).getGname());
		// Amount and unit are joined with no separator, so the unit text follows the amount
		// directly.
		viewHolder.item_food_TFoodNumber.setText(ayList.get(position).getAmount()+ayList.get(position).getUnit());
		// Appending "" turns the price into its text form before it reaches setText.
		viewHolder.item_food_TFoodMoney.setText(ayList.get(position).getPrice()+"");
		return convertView;
	}
	class ViewHolder{
		TextView item_food_TFoodName;
		TextView item_food_TFoodNumber;
		TextView item_food_TFoodMoney;
	}

}
