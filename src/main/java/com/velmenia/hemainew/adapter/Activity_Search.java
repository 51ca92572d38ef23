/*
 * Binds shop search results, where each row shows the shop name, its picture, a fixed comment
 * count text, and an open or closed label chosen from the status code. getView inflates
 * item_searchshop once per row and caches the views in a ViewHolder tag. It colors the label using
 * the Resources given to the constructor.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.SearchListModel;
import com.velmenia.hemainew.model.StaticValue;

import java.util.List;

public class Activity_Search extends BaseAdapter {
	private Context context;
	private List<SearchListModel> arrayList;
	/**
	 * Supplied by the caller and used only to resolve the label color in getView.
	 */
	private Resources resources;

	public Activity_Search(List<SearchListModel> arrayList, Context context, Resources resources) {
		this.arrayList = arrayList;
		this.context = context;
		this.resources = resources;
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_searchshop, null);
			viewHolder = new ViewHolder();
			viewHolder.item_SearchShop_IImg = (ImageView) convertView.findViewById(R.id.item_SearchShop_IImg);
			viewHolder.item_SearchShop_TName = (TextView) convertView.findViewById(R.id.item_SearchShop_TName);
			viewHolder.item_SearchShop_TEdit = (TextView) convertView.findViewById(R.id.item_SearchShop_TEdit);
			viewHolder.item_SearchShop_ILiveGo = (ImageView) convertView.findViewById(R.id.item_SearchShop_ILiveGo);
			viewHolder.item_SearchShop_TLiveGo = (TextView) convertView.findViewById(R.id.item_SearchShop_TLiveGo);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		viewHolder.item_SearchShop_TName.setText(arrayList.get(position).getSname());
		// The relative picture path is prefixed with the domain, and imageno shows while the image
		// loads.
		Glide.with(context).load(StaticValue.domain_name+arrayList.get(position).getPic())
		.placeholder(R.drawable.imageno)              //添加占位图
		.override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
		.into(viewHolder.item_SearchShop_IImg);
		// Always the literal "0个评论"; no model value feeds this count.
		viewHolder.item_SearchShop_TEdit.setText("0个评论");
		// Status "0" shows open and "1" shows closed, both in the reset_text color. Any other
		// status leaves the label's earlier text and color, and a null status throws on equals.
		if (arrayList.get(position).getStatus().equals("0")) {
			viewHolder.item_SearchShop_TLiveGo.setText("营业");
			viewHolder.item_SearchShop_TLiveGo.setTextColor(resources.getColor(R.color.reset_text));
		} else if (arrayList.get(position).getStatus().equals("1")) {
			viewHolder.item_SearchShop_TLiveGo.setText("打烊");
			viewHolder.item_SearchShop_TLiveGo.setTextColor(resources.getColor(R.color.reset_text));
		}
		return convertView;
	}

	class ViewHolder {
		ImageView item_SearchShop_IImg;
		TextView item_SearchShop_TName;
		TextView item_SearchShop_TEdit;
		ImageView item_SearchShop_ILiveGo;
		TextView item_SearchShop_TLiveGo;
	}

}
