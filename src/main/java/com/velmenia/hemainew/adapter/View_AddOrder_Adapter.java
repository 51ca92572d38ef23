/*
 * Lists the cart lines of an order being placed, showing each line's goods name, price and amount.
 * Views are recycled through a holder kept in the tag.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.AddOrderActivity;
import com.velmenia.hemainew.model.Cart;

import java.util.List;

public class View_AddOrder_Adapter extends BaseAdapter {
    private Context context;
    private List<Cart> arrayList;
    private AddOrderActivity addOrderActivity;

    /**
     * The list arrives as a raw List, so elements are cast to Cart only when read in getView.
     */
    public View_AddOrder_Adapter(List arrayList, Context context,AddOrderActivity addOrderActivity){
        this.arrayList=arrayList;
        this.context=context;
        this.addOrderActivity=addOrderActivity;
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
        final ViewHolder viewHolder;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_addorder,null);
            viewHolder=new ViewHolder();
            viewHolder.item_Addorder_TMoney= (TextView) convertView.findViewById(R.id.item_Addorder_TMoney);
            viewHolder.item_Addorder_TAumont= (TextView) convertView.findViewById(R.id.item_Addorder_TAumont);
            viewHolder.item_Addorder_TNumber= (TextView) convertView.findViewById(R.id.item_Addorder_TNumber);
            viewHolder.item_Addorder_TCname= (TextView) convertView.findViewById(R.id.item_Addorder_TCname);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Goods name is shown as returned, with no shortening.
        viewHolder.item_Addorder_TCname.setText(arrayList.get(position).getGname());
        // The price is what the row costs (the amount is the weight). It is parsed as a double, so
        // a non-numeric value throws NumberFormatException, and "4.50" shows as "4.5".
        Double Price=Double.valueOf(arrayList.get(position).getPrice());
        // The empty-string concatenation formats through Double's string form, so a price of "12"
        // appears as "12.0".
        viewHolder.item_Addorder_TMoney.setText(""+Price);
        // Amount text is placed as returned by getAmount.
        viewHolder.item_Addorder_TNumber.setText(arrayList.get(position).getAmount());

        return convertView;
    }

    /**
     * Holds the four text views of a row, found once at inflation.
     */
    class ViewHolder{

        TextView item_Addorder_TMoney;
        TextView item_Addorder_TAumont;
        TextView item_Addorder_TNumber;
        TextView item_Addorder_TCname;


    }
}
