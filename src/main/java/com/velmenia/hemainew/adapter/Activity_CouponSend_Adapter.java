/*
 * ListView adapter that shows every coupon in the item_coupon_type1 layout with its start and end
 * times, whatever the coupon's type. Rows whose state is not 0 get an overlay at alpha 0.32. A
 * null list entry clears both time views.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.Coupon;

import java.util.List;

public class Activity_CouponSend_Adapter extends BaseAdapter{

	private List<Coupon> list_Coupon;
	private Context context;
	
	
	public Activity_CouponSend_Adapter(List<Coupon> list_Coupon, Context context) {
		super();
		this.list_Coupon = list_Coupon;
		this.context = context;
		
	}

	@Override
	public int getCount() {
		return list_Coupon.size();
	}
	@Override
	public Object getItem(int position) {
		return list_Coupon.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 viewHolder=null;
		// A row is inflated only when no recycled view is given. Its three views are then cached
		// in the tag.
		if (convertView==null) {
            convertView= LayoutInflater.from(context).inflate(R.layout.item_coupon_type1,null);
            viewHolder=new ViewHolder1();
            viewHolder.item_CouponType1_TStartTime =(TextView) convertView.findViewById(R.id.item_CouponType1_TStartTime);
            viewHolder.item_CouponType1_TEndTime=(TextView) convertView.findViewById(R.id.item_CouponType1_TEndTime);
            viewHolder.item_CouponType1_RState2=(RelativeLayout) convertView.findViewById(R.id.item_CouponType1_RState2);
            convertView.setTag(viewHolder);
		}else{
            viewHolder=(ViewHolder1) convertView.getTag();
		}
        // Logs the list size at error level on every row bind.
        Log.e("List_cou",""+list_Coupon.size());
		if (list_Coupon.get(position) !=null) {
			// State 0 hides the overlay with alpha 0; any other state, such as 2, shows it at
			// 0.32. Both branches set alpha, so recycled rows do not keep an old value.
			if (list_Coupon.get(position).getState() == 0) {
                viewHolder.item_CouponType1_RState2.setAlpha(0.0f);
            }else{
                viewHolder.item_CouponType1_RState2.setAlpha((float) 0.32);
            }
            viewHolder.item_CouponType1_TStartTime.setText(list_Coupon.get(position).getStart_time());
            viewHolder.item_CouponType1_TEndTime.setText(list_Coupon.get(position).getEnd_time());
		}else{
            viewHolder.item_CouponType1_TStartTime.setText("");
            viewHolder.item_CouponType1_TEndTime.setText("");
		}
		return convertView;
	}
	
	public class ViewHolder1{
        TextView item_CouponType1_TStartTime;
        TextView item_CouponType1_TEndTime;
        RelativeLayout item_CouponType1_RState2;
	}
}
