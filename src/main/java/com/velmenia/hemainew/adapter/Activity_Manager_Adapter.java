/*
 * Shows one row per order: its picture, a name, how many goods it holds, the goods' names joined
 * into one label, and the payment with 元 appended. getView reuses row views through a ViewHolder
 * kept in the tag. On every call it rebuilds the goods label from the Order_list2's goods list.
 * The image path is prefixed with StaticValue.domain_name before Glide loads it.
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
import com.velmenia.hemainew.model.Order_list2;
import com.velmenia.hemainew.model.StaticValue;

import java.util.List;

public class Activity_Manager_Adapter extends BaseAdapter{
	private Context context;
	private List<Order_list2> arrayList;

	public Activity_Manager_Adapter(List<Order_list2> arrayList, Context context) {
		super();
		this.arrayList = arrayList;
		this.context = context;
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
		// A new row is inflated and its children cached in the tag. Otherwise the cached
		// ViewHolder is read back.
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.item_manager, null);
			viewHolder=new ViewHolder();
			viewHolder.item_Manager_IImg=(ImageView)convertView.findViewById(R.id.item_Manager_IImg);
			viewHolder.item_Manager_TPName=(TextView)convertView.findViewById(R.id.item_Manager_TPName);
			viewHolder.item_Manager_TNumber=(TextView)convertView.findViewById(R.id.item_Manager_TNumber);
			viewHolder.item_Manager_TCName=(TextView)convertView.findViewById(R.id.item_Manager_TCName);
			viewHolder.item_Manager_TMoney=(TextView)convertView.findViewById(R.id.item_Manager_TMoney);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// The label is built fresh on each call, so a reused row never keeps names from the order
		// it showed before.
		String goodsNames="";
		// load_image_fail replaces the placeholder when the load fails. The image is decoded at
		// its original size rather than the view's.
		Glide.with(context).load(StaticValue.domain_name+arrayList.get(position).getPic())
				.placeholder(R.drawable.imageno)
				.error(R.drawable.load_image_fail)
				.override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
				.into(viewHolder.item_Manager_IImg);
		viewHolder.item_Manager_TPName.setText(arrayList.get(position).getSname());
		// getGoods must be non-null here and in the loop below. Its size is the count shown, so
		// three goods show 3.
		viewHolder.item_Manager_TNumber.setText(arrayList.get(position).getGoods().size()+"");
		// Names get "+" only between them, e.g. A, B, C gives "A+B+C". An empty goods list gives
		// an empty label and a count of 0.
		for (int i = 0; i < arrayList.get(position).getGoods().size(); i++) {
			goodsNames=goodsNames+arrayList.get(position).getGoods().get(i).getGname();
			if (i!=arrayList.get(position).getGoods().size()-1) {
				goodsNames=goodsNames+"+";
			}
		}
		viewHolder.item_Manager_TCName.setText(goodsNames);
		// The payment is shown as it is, with 元 appended, e.g. 25.5 shows 25.5元.
		viewHolder.item_Manager_TMoney.setText(arrayList.get(position).getPayment()+"元");
		return convertView;
	}

	class ViewHolder{
		ImageView item_Manager_IImg;
		TextView item_Manager_TPName,item_Manager_TCName,item_Manager_TMoney,item_Manager_TNumber;
	}
}
