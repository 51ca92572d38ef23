/*
 * Lists shops with their picture, name, a count label and an open or closed status, all taken from
 * the Shops at each position. getView inflates item_oldshop only for a new row and keeps its
 * children in a ViewHolder tag. On each call it sets the name, loads the image with
 * StaticValue.domain_name prefixed, sets the count, and then sets the status text and colour.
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
import com.velmenia.hemainew.model.Shops;
import com.velmenia.hemainew.model.StaticValue;

import java.util.List;

public class Activity_OldShop_list extends BaseAdapter{

	private Context context;
	private List<Shops> arrayList;
	/**
	 * Used only to colour the status label.
	 */
	private Resources resources;

	public Activity_OldShop_list(List<Shops> arrayList, Context context,Resources resources) {
		super();
		this.arrayList = arrayList;
		this.context = context;
		this.resources=resources;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		// Lookup of the children happens once per inflated row. Later binds of the same row read
		// them from the tag.
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.item_oldshop, null);
			viewHolder=new ViewHolder();
			viewHolder.item_OldShop_IImg=(ImageView)convertView.findViewById(R.id.item_OldShop_IImg);
			viewHolder.item_OldShop_TName=(TextView)convertView.findViewById(R.id.item_OldShop_TName);
			viewHolder.item_OldShop_TEdit=(TextView)convertView.findViewById(R.id.item_OldShop_TEdit);
			viewHolder.item_OldShop_ILiveGo=(ImageView)convertView.findViewById(R.id.item_OldShop_ILiveGo);
			viewHolder.item_OldShop_TLiveGo=(TextView)convertView.findViewById(R.id.item_OldShop_TLiveGo);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		viewHolder.item_OldShop_TName.setText(arrayList.get(position).getSname());
		// imageno shows until Glide finishes, and the picture is decoded at its original size.
		Glide.with(context).load(StaticValue.domain_name+arrayList.get(position).getPic())
				.placeholder(R.drawable.imageno)
				.override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
				.into(viewHolder.item_OldShop_IImg);
		viewHolder.item_OldShop_TEdit.setText(arrayList.get(position).getCount());
		// Status must be non-null, or equals throws. "0" sets the label to 营业 and "1" to 打烊,
		// both in the reset_text colour.
		if (arrayList.get(position).getStatus().equals("0")) {
			viewHolder.item_OldShop_TLiveGo.setText("营业");
			viewHolder.item_OldShop_TLiveGo.setTextColor(resources.getColor(R.color.reset_text));
		}else{
			// This check runs only when the status is not "0". Any status other than "0" or "1"
			// sets nothing, so the label keeps the text and colour it already had.
			if (arrayList.get(position).getStatus().equals("1")) {
				viewHolder.item_OldShop_TLiveGo.setText("打烊");
				viewHolder.item_OldShop_TLiveGo.setTextColor(resources.getColor(R.color.reset_text));
			}
		}
		return convertView;
	}
	/**
	 * Children of one row, found once at inflation and kept in the row's tag.
	 */
	class ViewHolder{
		ImageView item_OldShop_IImg,item_OldShop_ILiveGo;
		TextView item_OldShop_TName,item_OldShop_TEdit,item_OldShop_TLiveGo;
	}
}
