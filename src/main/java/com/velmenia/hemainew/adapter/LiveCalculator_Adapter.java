/*
 * Shows one image per key of a number keypad. Each list entry is an integer code that getView maps
 * to a drawable, and views are recycled through a holder kept in the tag.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velmenia.hemainew.R;

import java.util.List;

public class LiveCalculator_Adapter extends BaseAdapter {
    private Context context;
    /**
     * Key codes in display order. Their position in the list is their position in the grid.
     */
    private List<Integer> list;

    public LiveCalculator_Adapter(List<Integer> list,Context context){
        this.list=list;
        this.context=context;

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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_view_livebuynumber,null);
            viewHolder=new ViewHolder();
            viewHolder.Number= (ImageView) convertView.findViewById(R.id.Number);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Codes 0 to 9 map to the digit images. 11 maps to the point image and 12 to the delete
        // key. Any other code, including 10, leaves the image unset by this method.
        if(list.get(position)==0) {
            viewHolder.Number.setImageResource(R.drawable.zero);
        }else if(list.get(position)==1) {
            viewHolder.Number.setImageResource(R.drawable.one);
        }else if(list.get(position)==2) {
            viewHolder.Number.setImageResource(R.drawable.two);
        }else if(list.get(position)==3) {
            viewHolder.Number.setImageResource(R.drawable.three);
        }else if(list.get(position)==4) {
            viewHolder.Number.setImageResource(R.drawable.four);
        }else if(list.get(position)==5) {
            viewHolder.Number.setImageResource(R.drawable.five);
        }else if(list.get(position)==6) {
            viewHolder.Number.setImageResource(R.drawable.six);
        }else if(list.get(position)==7) {
            viewHolder.Number.setImageResource(R.drawable.seven);
        }else if(list.get(position)==8) {
            viewHolder.Number.setImageResource(R.drawable.eight);
        }else if(list.get(position)==9) {
            viewHolder.Number.setImageResource(R.drawable.nine);
        }else if(list.get(position)==11) {
            viewHolder.Number.setImageResource(R.drawable.point);
        }else if(list.get(position)==12){
            viewHolder.Number.setImageResource(R.drawable.delete_keyboard);
        }
        return convertView;
    }

    /**
     * Holds the single ImageView of a key cell, found once at inflation.
     */
    class ViewHolder{
        ImageView Number;

    }


}
