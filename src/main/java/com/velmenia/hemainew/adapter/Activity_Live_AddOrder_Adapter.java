/*
 * Lists the cart lines of an order. Each row shows the goods name, the unit price, and the amount
 * followed by its unit, all taken from the Cart at that position. Rows reuse their views through a
 * ViewHolder stored in the tag, so each bind overwrites the name, price and amount text.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.Cart;

import java.util.List;

public class Activity_Live_AddOrder_Adapter extends BaseAdapter{

	private Context context;
	private List<Cart> arrayList;

	public Activity_Live_AddOrder_Adapter(List arrayList, Context context) {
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
		// Only a new row is inflated and has its text views looked up. A reused row gets them back
		// from its tag.
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.item_addorder, null);
			viewHolder=new ViewHolder();
			viewHolder.item_Addorder_TMoney=(TextView)convertView.findViewById(R.id.item_Addorder_TMoney);
			viewHolder.item_Addorder_TAumont=(TextView)convertView.findViewById(R.id.item_Addorder_TAumont);
			viewHolder.item_Addorder_TNumber=(TextView)convertView.findViewById(R.id.item_Addorder_TNumber);
			viewHolder.item_Addorder_TCname=(TextView)convertView.findViewById(R.id.item_Addorder_TCname);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		viewHolder.item_Addorder_TCname.setText(arrayList.get(position).getGname());
		// The price is parsed with Double.valueOf and shown by string concatenation, so a price of
		// 12 displays as 12.0 and 12.5 as 12.5.
		Double Price=Double.valueOf(arrayList.get(position).getPrice());
		Double cash=Price*Double.valueOf(arrayList.get(position).getAmount());
		viewHolder.item_Addorder_TMoney.setText(""+Price);
		// Amount and unit are joined with no space between them, e.g. 3 and kg give 3kg.
		viewHolder.item_Addorder_TNumber.setText(arrayList.get(position).getAmount()+arrayList.get(position).getUnit());

		return convertView;
	}
	class ViewHolder{
		TextView item_Addorder_TCname,item_Addorder_TMoney,item_Addorder_TAumont,item_Addorder_TNumber;
	}
}
