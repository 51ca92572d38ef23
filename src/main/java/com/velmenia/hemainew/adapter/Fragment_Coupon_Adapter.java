/*
 * Fills a list with coupon rows drawn from one of two layouts, picked by each coupon's type
 * string. getItemViewType and getViewTypeCount tell the ListView to keep a separate pool of
 * reusable rows for each layout. getView inflates a row once per pool slot and caches its child
 * views in a holder stored as the view's tag. On each later bind it only reads the holder back and
 * fills it. A coupon's state sets how opaque a cover layer over the row is.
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

public class Fragment_Coupon_Adapter extends BaseAdapter {

    /**
     * Each coupon must return a non-null getType, since getItemViewType calls equals on it.
     */
    private List<Coupon> list_Coupon;
    private Context context;
    /**
     * The type values 0 and 1 must stay within 0 to getViewTypeCount() - 1, as the ListView uses
     * them as indexes into its recycling pools.
     */
    final int TYPE_0 = 0;
    final int TYPE_1 =1;

    public Fragment_Coupon_Adapter(List<Coupon> list_Coupon, Context context) {
        this.list_Coupon = list_Coupon;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Only the exact string "0" selects TYPE_0. Any other value, such as "1", "2" or "", falls
        // through to TYPE_1.
        if(list_Coupon.get(position).getType().equals("0"))
            return TYPE_0;
        else return TYPE_1;
    }

    @Override
    public int getViewTypeCount()
    {
        // Must equal the number of distinct values getItemViewType can return. With it, a recycled
        // view handed to getView always comes from the same type's pool.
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
    public View getView(int position, View converView, ViewGroup parent) {
        ViewHolder0 viewHolder0 = null;
        ViewHolder1 viewHolder1 = null;
        int type = getItemViewType(position);

        // A new row is inflated with the layout for its type. Its child views are looked up once
        // and kept in a holder set as the tag, so later binds skip findViewById.
        if (converView == null) {
            switch (type) {
                case TYPE_0:
                    converView = LayoutInflater.from(context).inflate(R.layout.item_coupon_type0,
                            null);
                    viewHolder0 = new ViewHolder0();
                    viewHolder0.item_CouponType0_TCouponMoney = (ImageView) converView.findViewById(R.id.item_CouponType0_TCouponMoney);
                    viewHolder0.item_CouponType0_TStartTime = (TextView) converView.findViewById(R.id.item_CouponType0_TStartTime);
                    viewHolder0.item_CouponType2_RState2 = (RelativeLayout) converView.findViewById(R.id.item_CouponType2_RState2);

                    converView.setTag(viewHolder0);
                    break;
                case TYPE_1:
                    converView = LayoutInflater.from(context).inflate(R.layout.item_coupon_type1,
                            null);
                    viewHolder1 = new ViewHolder1();
                    viewHolder1.item_CouponType1_TStartTime = (TextView) converView.findViewById(R.id.item_CouponType1_TStartTime);
                    viewHolder1.item_CouponType1_TEndTime = (TextView) converView.findViewById(R.id.item_CouponType1_TEndTime);
                    viewHolder1.item_CouponType1_RState2 = (RelativeLayout) converView.findViewById(R.id.item_CouponType1_RState2);
                    converView.setTag(viewHolder1);
                    break;
            }
        } else {
            // Because recycling is per type, the tag of a reused view is the holder class for this
            // type, so the cast matches.
            switch (type) {
                case TYPE_0:
                    viewHolder0 = (ViewHolder0) converView.getTag();
                    break;
                case TYPE_1:
                    viewHolder1 = (ViewHolder1) converView.getTag();
                    break;
            }
        }
        switch (type) {
            case TYPE_0:
                if (list_Coupon.get(position) != null) {
                    // State 0 sets the cover's alpha to 0, making it invisible. Any other state,
                    // for example 1, shows it at 0.32 opacity over the row.
                    if (list_Coupon.get(position).getState() == 0) {
                        viewHolder0.item_CouponType2_RState2.setAlpha(0);
                    } else viewHolder0.item_CouponType2_RState2.setAlpha((float) 0.32);
                    // The image URL is StaticValue.IMAGE_PATH followed directly by the coupon's
                    // pic value. Picasso loads it into the ImageView asynchronously.
                    Picasso.with(context).load(StaticValue.IMAGE_PATH+list_Coupon.get(position).getPic())
                            .into(viewHolder0.item_CouponType0_TCouponMoney);
                    // Shows a single line: the fixed prefix, then start time, "-" and end time,
                    // e.g. start "A" and end "B" give prefix + "A-B".
                    viewHolder0.item_CouponType0_TStartTime.setText("有效期:" + list_Coupon.get(position).getStart_time() + "-" +
                            list_Coupon.get(position).getEnd_time());
                } else {
                    viewHolder0.item_CouponType0_TStartTime.setText("");
                }
                break;
            case TYPE_1:
                if (list_Coupon.get(position) != null) {
                    if (list_Coupon.get(position).getState() == 0) {
                        viewHolder1.item_CouponType1_RState2.setAlpha(0);
                    } else viewHolder1.item_CouponType1_RState2.setAlpha((float) 0.32);
                    // Type 1 rows show the start and end times in two separate text views instead
                    // of one joined line.
                    viewHolder1.item_CouponType1_TStartTime.setText(list_Coupon.get(position).getStart_time());
                    viewHolder1.item_CouponType1_TEndTime.setText(list_Coupon.get(position).getEnd_time());
                } else {
                    viewHolder1.item_CouponType1_TStartTime.setText("");
                    viewHolder1.item_CouponType1_TEndTime.setText("");
                }
                break;
        }
        return converView;
    }

    /**
     * Holds the three child views of a type 0 row, found once at inflation.
     */
    public class ViewHolder0 {
        ImageView item_CouponType0_TCouponMoney;
        TextView item_CouponType0_TStartTime;
        RelativeLayout item_CouponType2_RState2;

    }

    public class ViewHolder1 {
        TextView item_CouponType1_TStartTime;
        TextView item_CouponType1_TEndTime;
        RelativeLayout item_CouponType1_RState2;
    }
}
