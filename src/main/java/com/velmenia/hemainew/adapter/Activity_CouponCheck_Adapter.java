/*
 * ListView adapter for choosing a coupon, drawing each coupon with one of two row layouts picked
 * from its type. Type "0" rows show a coupon picture loaded with Picasso and a single validity
 * line. Other types show the start and end times in separate views. Every row shows a check mark
 * only at selectedPosition, and rows whose state is not 0 get a partly visible overlay.
 * setSelectedPosition only stores the index, so a row changes only when it is next bound.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.Coupon;
import com.velmenia.hemainew.model.StaticValue;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Activity_CouponCheck_Adapter extends BaseAdapter {

    private List<Coupon> list_Coupon;
    private Context context;
    /**
     * View type ids returned by getItemViewType. They must stay in the range 0 to
     * getViewTypeCount() - 1.
     */
    final int TYPE_0 = 0;
    final int TYPE_1 = 1;
    /**
     * Index of the chosen coupon. Positions start at 0, so -1 matches no row and nothing is marked
     * until a position is set.
     */
    int selectedPosition = -1;

    public Activity_CouponCheck_Adapter(List<Coupon> list_Coupon, Context context) {
        this.list_Coupon = list_Coupon;
        this.context = context;
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    @Override
    public int getItemViewType(int position) {
        // Only a type string equal to "0" gives TYPE_0. "1", "2" or any other text gives TYPE_1,
        // and a null type throws.
        return list_Coupon.get(position).getType().equals("0") ? TYPE_0 : TYPE_1;
    }

    @Override
    public int getViewTypeCount() {
        // Tells the ListView to keep one recycle pool per type. A convertView passed in was
        // therefore built for this position's type, which the tag casts below rely on.
        return 2;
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
        ViewHolder0 viewHolder0 = null;
        ViewHolder1 viewHolder1 = null;
        int type = getItemViewType(position);
        // Only the holder for the row's type is created or fetched; the other holder stays null
        // and is not touched below.
        if (convertView == null) {
            switch (type) {
                case TYPE_0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_type0, null);
                    viewHolder0 = new ViewHolder0();
                    viewHolder0.imag_type0 = (ImageView) convertView.findViewById(R.id.type0_check_tag);
                    viewHolder0.item_CouponType0_TCouponMoney = (ImageView) convertView.findViewById(R.id.item_CouponType0_TCouponMoney);
                    viewHolder0.item_CouponType0_TStartTime = (TextView) convertView.findViewById(R.id.item_CouponType0_TStartTime);
                    viewHolder0.item_CouponType2_RState2 = (RelativeLayout) convertView.findViewById(R.id.item_CouponType2_RState2);
                    convertView.setTag(viewHolder0);
                    break;
                case TYPE_1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_type1, null);
                    viewHolder1 = new ViewHolder1();
                    viewHolder1.imag_type1 = (ImageView) convertView.findViewById(R.id.coupon_check_tag);
                    viewHolder1.item_CouponType1_TStartTime = (TextView) convertView.findViewById(R.id.item_CouponType1_TStartTime);
                    viewHolder1.item_CouponType1_TEndTime = (TextView) convertView.findViewById(R.id.item_CouponType1_TEndTime);
                    viewHolder1.item_CouponType1_RState2 = (RelativeLayout) convertView.findViewById(R.id.item_CouponType1_RState2);
                    convertView.setTag(viewHolder1);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_0:
                    viewHolder0 = (ViewHolder0) convertView.getTag();
                    break;
                case TYPE_1:
                    viewHolder1 = (ViewHolder1) convertView.getTag();
                    break;
            }
        }
        // Both branches set visibility and selection, so a recycled row never keeps a mark from
        // the row it showed before.
        if (type == TYPE_0) {
            if (selectedPosition == position) {
                viewHolder0.imag_type0.setVisibility(View.VISIBLE);
                viewHolder0.imag_type0.setSelected(true);
            } else {
                viewHolder0.imag_type0.setVisibility(View.INVISIBLE);
                viewHolder0.imag_type0.setSelected(false);
            }
        }
        if (type == TYPE_1) {
            if (selectedPosition == position) {
                viewHolder1.imag_type1.setVisibility(View.VISIBLE);
                viewHolder1.imag_type1.setSelected(true);
            } else {
                viewHolder1.imag_type1.setVisibility(View.INVISIBLE);
                viewHolder1.imag_type1.setSelected(false);
            }
        }

        switch (type) {
            case TYPE_0:
                if (list_Coupon.get(position) != null) {
                    if (list_Coupon.get(position).getState() == 0) {
                        // State 0 makes the overlay fully transparent; any other state, such as 1,
                        // shows it at alpha 0.32.
                        viewHolder0.item_CouponType2_RState2.setAlpha(0.0f);
                    } else {
                        viewHolder0.item_CouponType2_RState2.setAlpha((float) 0.32);
                    }
                    // The image URL is StaticValue.IMAGE_PATH followed by the coupon's pic value.
                    Picasso.with(context)
                            .load(StaticValue.IMAGE_PATH + list_Coupon.get(position).getPic())
                            .into(viewHolder0.item_CouponType0_TCouponMoney);
                    // Example: start time "A" and end time "B" give "有效期:A-B".
                    viewHolder0.item_CouponType0_TStartTime.setText("有效期:" + list_Coupon.get(position).getStart_time() + "-" + list_Coupon.get(position).getEnd_time());
                } else {
                    viewHolder0.item_CouponType0_TStartTime.setText("");
                }
                break;
            case TYPE_1:
                if (list_Coupon.get(position) != null) {
                    if (list_Coupon.get(position).getState() == 0) {
                        System.out.println("----------------------------------------------rrrrrrrrrrrrrrrrrr");
                        viewHolder1.item_CouponType1_RState2.setAlpha(0.0f);
                    } else {
                        viewHolder1.item_CouponType1_RState2.setAlpha((float) 0.32);
                    }
                    // Type 1 rows show the two times exactly as stored, with no label added.
                    viewHolder1.item_CouponType1_TStartTime.setText(list_Coupon.get(position).getStart_time());
                    viewHolder1.item_CouponType1_TEndTime.setText(list_Coupon.get(position).getEnd_time());
                } else {
                    viewHolder1.item_CouponType1_TStartTime.setText("");
                    viewHolder1.item_CouponType1_TEndTime.setText("");
                }
                break;
        }
        return convertView;
    }

    /**
     * Holder for TYPE_0 rows, filled from item_coupon_type0.
     */
    public class ViewHolder0 {
        ImageView imag_type0;
        ImageView item_CouponType0_TCouponMoney;
        TextView item_CouponType0_TStartTime;
        RelativeLayout item_CouponType2_RState2;
    }

    /**
     * Holder for TYPE_1 rows, filled from item_coupon_type1.
     */
    public class ViewHolder1 {
        ImageView imag_type1;
        TextView item_CouponType1_TStartTime;
        TextView item_CouponType1_TEndTime;
        RelativeLayout item_CouponType1_RState2;
    }
}
