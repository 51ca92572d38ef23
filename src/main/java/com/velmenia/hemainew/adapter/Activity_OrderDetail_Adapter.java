/*
 * Binds one row per shop of an order's details, showing the shop's logo, name, number of goods
 * lines, remark and total amount. Each row also hosts a nested MyListView, which a fresh
 * Activity_OrderDetail_ChildAdapter fills with that shop's goods. The order-wide total price and
 * points strings are held next to the list and are reached only through their getters and setters.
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
import com.velmenia.hemainew.customview.MyListView;
import com.velmenia.hemainew.model.GetOrderDetailList;
import com.velmenia.hemainew.model.StaticValue;

import java.util.List;

/**
 * 订单详情页适配器
 */
public class Activity_OrderDetail_Adapter extends BaseAdapter {
	
	private List<GetOrderDetailList> ayList;// ListView所有内容
	private Context context;
	/**
	 * Replaced on each getView call, so it always refers to the child adapter of the row bound
	 * most recently.
	 */
	private Activity_OrderDetail_ChildAdapter childAdapter;// ListView子项适配器（商品种类的适配器）
	private String totalPrice;//总价
	private String integral;//积分
	
	public Activity_OrderDetail_Adapter(List<GetOrderDetailList> arrayList, String totalPrice,
			String integral,Context context) {
		this.ayList = arrayList;
		this.context = context;
		this.totalPrice = totalPrice;
		this.integral = integral;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null; 
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_orderdetail, null);
			viewHolder = new ViewHolder();
			viewHolder.item_OrderDetail_LList= (MyListView) convertView.findViewById(R.id.item_OrderDetail_LList);
			viewHolder.item_OrderDetail_IImg = (ImageView) convertView.findViewById(R.id.item_OrderDetail_IImg);
			viewHolder.item_OrderDetail_TPName = (TextView) convertView.findViewById(R.id.item_OrderDetail_TPName);
			viewHolder.item_OrderDetail_TNumber = (TextView) convertView.findViewById(R.id.item_OrderDetail_TNumber);
			viewHolder.item_comment = (TextView) convertView.findViewById(R.id.item_comment);
			viewHolder.item_totalPay = (TextView) convertView.findViewById(R.id.item_totalPay);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.item_OrderDetail_TPName.setText(ayList.get(position).getSname());
		// Counts goods entries, not quantities: a shop with three goods lines shows "(共3样)".
		viewHolder.item_OrderDetail_TNumber.setText("(共"+ayList.get(position).getGoods().size()+"样)");
		// The URL is StaticValue.domain_name followed by the shop's picture path. The placeholder
		// shows while the image loads, and SIZE_ORIGINAL keeps the image's own pixel size.
		Glide.with(context).load(StaticValue.domain_name+ayList.get(position).getPic())
		.placeholder(R.drawable.inside)
		 //添加占位图
		.override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
		.into(viewHolder.item_OrderDetail_IImg);	

		// Creating a new child adapter on every bind makes a recycled row's nested list switch to
		// this shop's goods.
		childAdapter = new Activity_OrderDetail_ChildAdapter(context, ayList.get(position).getGoods());
		viewHolder.item_OrderDetail_LList.setAdapter(childAdapter);
		viewHolder.item_comment.setText(ayList.get(position).getRemark());
		viewHolder.item_totalPay.setText(ayList.get(position).getTotal_amount()+"元");
		return convertView;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}
	/**
	 * Views found once when the row is inflated and then kept in the row's tag.
	 */
	class ViewHolder{
		MyListView item_OrderDetail_LList;//子项列表
		ImageView item_OrderDetail_IImg;//商家logo
		TextView item_OrderDetail_TPName;//商家名字
		TextView item_OrderDetail_TNumber;//选择商品样数
		TextView item_comment;//订单备注
		TextView item_totalPay;//总金额
	}
	
}
