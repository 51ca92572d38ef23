/*
 * Binds order search results using the same item_orderlist row as the order list: picture, order
 * number, time, "+"-joined goods names and a rider status label. A ViewHolder stored as the row's
 * tag lets recycled rows skip the view lookup, and getView rebinds every field each time. Unlike
 * the order list, the loading image and the failed image are two different drawables.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.GetListOrderInfo;
import com.velmenia.hemainew.model.StaticValue;

import java.util.List;

/**
 * 搜索结果适配器
 */
public class Activity_Order_search_Adapter extends BaseAdapter {

	private List<GetListOrderInfo> list;
	private Context context;

	public Activity_Order_search_Adapter(List<GetListOrderInfo> list, Context context) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_orderlist, null);
			viewHolder = new ViewHolder();
			viewHolder.item_OrderList_IImg = (ImageView) convertView.findViewById(R.id.item_OrderList_IImg);
			viewHolder.item_OrderList_TOrder_Sn = (TextView) convertView.findViewById(R.id.item_OrderList_TOrder_Sn);
			viewHolder.item_OrderList_TTime = (TextView) convertView.findViewById(R.id.item_OrderList_TTime);
			viewHolder.item_OrderList_TName = (TextView) convertView.findViewById(R.id.item_OrderList_TName);
			viewHolder.item_OrderList_TState = (TextView) convertView.findViewById(R.id.item_OrderList_TState);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Domain prefix plus picture path. imageno shows while loading, load_image_fail replaces
		// it if the load fails, and SIZE_ORIGINAL skips resizing the image to the view.
		Glide.with(context).load(StaticValue.domain_name + list.get(position).getPic())
				.placeholder(R.drawable.imageno) // 添加占位图
				.error(R.drawable.load_image_fail).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
				.into(viewHolder.item_OrderList_IImg);

		viewHolder.item_OrderList_TOrder_Sn.setText(list.get(position).getRider_sn());// 编号
		viewHolder.item_OrderList_TTime.setText(list.get(position).getCtime());// 订单时间
		// The separator is added after every name except the last: two goods X and Y give "X+Y",
		// and no goods gives an empty label.
		String goodsNames = "";
		for (int i = 0; i < list.get(position).getGoods().size(); i++) {
			goodsNames = goodsNames + list.get(position).getGoods().get(i).getGname();
			if (i != list.get(position).getGoods().size() - 1) {
				goodsNames = goodsNames + "+";
			}
		}

		viewHolder.item_OrderList_TName.setText(goodsNames);// 名字
		// Status strings "0" through "4" each select one label. Other values leave the text as it
		// was set before, and calling equals on a null status throws a NullPointerException.
		if (list.get(position).getRider_status().equals("0")) {
			viewHolder.item_OrderList_TState.setText("待接单");// -- 骑士当前状态 0未配送，1已接单2已送达，3自提，4已评价
		} else if (list.get(position).getRider_status().equals("1")) {
			viewHolder.item_OrderList_TState.setText("配送中");
		} else if (list.get(position).getRider_status().equals("2")) {
			viewHolder.item_OrderList_TState.setText("已送达");
		} else if (list.get(position).getRider_status().equals("3")) {
			viewHolder.item_OrderList_TState.setText("自提");
		} else if (list.get(position).getRider_status().equals("4")) {
			viewHolder.item_OrderList_TState.setText("已评价");
		}
		return convertView;
	}

	/**
	 * Cached views of one result row, attached to it with setTag.
	 */
	class ViewHolder {
		ImageView item_OrderList_IImg;
		TextView item_OrderList_TOrder_Sn;
		TextView item_OrderList_TTime;
		TextView item_OrderList_TName;
		TextView item_OrderList_TState;
	}

}
