/*
 * Lists stores with the total paid across each store's orders. getView sums the payments of the
 * store's order list on every bind and shows the sum with a currency suffix. Views are recycled
 * through a holder kept in the tag.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.EndShopDetailInfo;
import com.velmenia.hemainew.model.Order;

import java.math.BigDecimal;
import java.util.List;

public class View_Distribution_Adapter extends BaseAdapter {
    private Context context;
    private List<EndShopDetailInfo> arrayList;
    double Money;

    public View_Distribution_Adapter(List<EndShopDetailInfo> arrayList, Context context) {
          this.arrayList=arrayList;
        this.context=context;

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
        ViewHolder viewHolder;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_distribution,null);
            viewHolder=new ViewHolder();
            viewHolder.activity_Distrbution_TOrderDName= (TextView) convertView.findViewById(R.id.activity_Distrbution_TOrderDName);
            viewHolder.activity_Distrbution_TOrderMoney= (TextView) convertView.findViewById(R.id.activity_Distrbution_TOrderMoney);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        viewHolder.activity_Distrbution_TOrderDName.setText(arrayList.get(position).getSname());
        // The total is recomputed on every bind from the store's order list, and no running sum is
        // kept between rows.
        List<Order> list_order=arrayList.get(position).getOrder();
        Double Payment=0.0;
        for(int i=0;i<list_order.size();i++){
            // Each step goes through BigDecimal built from decimal strings, so adding 0.1 and 0.2
            // yields 0.3 rather than the binary double sum 0.30000000000000004.
            BigDecimal b1=new BigDecimal(Payment.toString());
            BigDecimal b2=new BigDecimal(Double.valueOf(list_order.get(i).getPayment()).toString());
            // The BigDecimal result is turned back into a double for the next step, so each
            // addition starts from a double again.
            Payment=b1.add(b2).doubleValue();

        }
        // A store with no orders shows "0.0元". The Double string form always has at least one
        // decimal digit, e.g. 15 shows as "15.0元".
        viewHolder.activity_Distrbution_TOrderMoney.setText(Payment+"元");
        return convertView;
    }


    class ViewHolder{
        TextView  activity_Distrbution_TOrderDName;
        TextView  activity_Distrbution_TOrderMoney;


    }
}
