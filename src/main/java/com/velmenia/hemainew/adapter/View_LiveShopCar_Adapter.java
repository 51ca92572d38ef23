/*
 * Binds a list of Cart entries to rows of item_shopcar, one row per entry, showing the name, the
 * price to two decimals, the amount with its unit, and an action icon. The icon's picture and
 * click action follow the delete flag. With the flag off, a click calls
 * LiveActivity.UEditCart(position); with it on, a click calls
 * LiveActivity.DeleteShopCar(position). setDelete flips that flag and redraws the rows.
 * setButtonChoosed must be called before rows are drawn, because getView compares its value with
 * "1".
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

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.LiveActivity;
import com.velmenia.hemainew.model.Cart;

import java.util.List;

public class View_LiveShopCar_Adapter extends BaseAdapter {
    /**
     * Backing list, held by reference. The raw List given to the constructor must hold only Cart
     * objects, since getView reads each item as Cart.
     */
    private List<Cart> arrayList;
    private Context context;
    private LiveActivity liveActivity;
    private Resources resources;
    /**
     * getView's click listener reads this at click time, not bind time, so a tap acts on the mode
     * that is current when the icon is pressed.
     */
    private boolean isDelete = false;
    private String buttonChoosed;

    public View_LiveShopCar_Adapter(List arrayList, Context context, LiveActivity liveActivity, Resources  resources){
        this.arrayList = arrayList;
        this.context = context;
        this.liveActivity = liveActivity;
        this.resources = resources;
    }

    /**
     * notifyDataSetChanged makes the visible rows rebind, so their icon switches between the edit
     * and delete drawables at once.
     */
    public void setDelete(boolean b){
        this.isDelete = b;
        this.notifyDataSetChanged();
    }

    public void setButtonChoosed(String buttonChoosed){
        this.buttonChoosed = buttonChoosed;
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
    public long getItemId(final int position) {
        // Row ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }

    /**
     * Caches the row's child views in the row's tag, so a recycled convertView skips the
     * findViewById lookups.
     */
    class ViewHolder{
        TextView item_ShopCar_TCname;
        TextView item_ShopCar_TCmoney;
        TextView item_ShopCar_TNumber;
        TextView item_ShopCar_TAumont;
        ImageView item_ShopCar_TEdit;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcar,null);
            viewHolder = new ViewHolder();

            viewHolder.item_ShopCar_TCname = (TextView)convertView. findViewById(R.id.item_ShopCar_TCname);
            viewHolder.item_ShopCar_TCmoney = (TextView)convertView. findViewById(R.id.item_ShopCar_TCmoney);
            viewHolder.item_ShopCar_TNumber = (TextView)convertView. findViewById(R.id.item_ShopCar_TNumber);
            viewHolder.item_ShopCar_TAumont = (TextView)convertView. findViewById(R.id.item_ShopCar_TAumont);
            viewHolder.item_ShopCar_TEdit = (ImageView)convertView. findViewById(R.id.item_ShopCar_TEdit);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.item_ShopCar_TCname.setText(
                arrayList.get(position).getGname());   //菜名

        // getPrice must parse as a double, because Double.valueOf throws NumberFormatException
        // otherwise.
        double price = Double.valueOf(arrayList.get(position).getPrice());   //单价
        double aumont = Double.valueOf( arrayList.get(position).getAmount());   //数量

        // Either branch shows the price with two decimals: 3.5 becomes "3.50" and 12.345678
        // becomes "12.35".
        if (String.valueOf(price).length() > 5) {
            viewHolder.item_ShopCar_TCmoney.setText(
                    String.format("%1$.2f",price));
        } else {
            viewHolder.item_ShopCar_TCmoney.setText(
                    String.format("%1$.2f",price));
        }

        // Amounts longer than seven characters are cut to their first four plus "..". For example
        // "12.34567" (8 chars) shows as "12.3.." followed by the unit, while "2.5" shows in full
        // before the unit.
        if (arrayList.get(position).getAmount().length() > 7) {
            viewHolder.item_ShopCar_TNumber.setText(
                    arrayList.get(position).getAmount().substring(0,4) + ".." + arrayList.get(position).getUnit());   //数量
        } else {
            viewHolder.item_ShopCar_TNumber.setText(
                    arrayList.get(position).getAmount() + arrayList.get(position).getUnit());   //数量
        }

        // equals is called on buttonChoosed, so setButtonChoosed must already have run with a
        // non-null value.
        if (buttonChoosed.equals("1")) {
            viewHolder.item_ShopCar_TEdit.setVisibility(View.VISIBLE);
        }

        if (!isDelete) {
            viewHolder.item_ShopCar_TEdit.setImageDrawable(resources.getDrawable(R.drawable.liveedit));
        } else {
            viewHolder.item_ShopCar_TEdit.setImageDrawable(resources.getDrawable(R.drawable.livedelete));
        }
        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so position always matches the row as currently bound.
        viewHolder.item_ShopCar_TEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDelete){
                    liveActivity.DeleteShopCar(position);
                }else{
                    liveActivity.UEditCart(position);
                }
            }
        });
        return convertView;
    }
}
