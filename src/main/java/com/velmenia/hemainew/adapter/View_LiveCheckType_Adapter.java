/*
 * Lists goods for sale, each row showing the name and a price-per-unit line. Tapping a row's image
 * hands that Goodslist item to the LiveActivity given to the constructor, through its CheckAmount
 * method. Views are recycled through a holder kept in the tag.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.LiveActivity;
import com.velmenia.hemainew.model.Goodslist;

import java.util.List;

public class View_LiveCheckType_Adapter extends BaseAdapter {
    private Context context;
    private List<Goodslist> arrayList;
    private LiveActivity liveActivity;

    /**
     * The list arrives as a raw List, and elements are cast to Goodslist only when read.
     */
    public View_LiveCheckType_Adapter(List arrayList, Context context,LiveActivity liveActivity){
          this.arrayList=arrayList;
        this.context=context;
        this.liveActivity=liveActivity;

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
        ViewHolder viewHolder;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_live,null);
            viewHolder=new ViewHolder();
            viewHolder.item_live_TCname= (TextView) convertView.findViewById(R.id.item_live_TCname);
            viewHolder.item_live_TCmoney= (TextView) convertView.findViewById(R.id.item_live_TCmoney);
            viewHolder.item_live_TCnumber= (ImageView) convertView.findViewById(R.id.item_live_TCnumber);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        viewHolder.item_live_TCname.setText(arrayList.get(position).getGname());
        // Joins price, a fixed currency-per text and the unit, e.g. price "3.5" and unit "kg" give
        // "3.5元/kg".
        viewHolder.item_live_TCmoney.setText(arrayList.get(position).getPrice()+"元/"+arrayList.get(position).getUnit());
        // The listener is replaced on every bind, so a recycled row passes the item now at this
        // position. The final position parameter lets the anonymous class capture it.
        viewHolder.item_live_TCnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveActivity.CheckAmount(arrayList.get(position));

            }
        });

        return convertView;
    }


    class ViewHolder{

        TextView item_live_TCname;
        TextView item_live_TCmoney;
        ImageView item_live_TCnumber;

    }
}
