/*
 * Lists unpaid orders, each row showing a store image, store name, shortened goods text, item
 * count, remark and total. Each row has a cancel button and a go-to-shop area. Clicks are
 * forwarded by position to two listener interfaces that the owner registers. A single flag, set
 * through setCancleBtn, shows or hides the cancel button on every row. Views are recycled through
 * a holder kept in the tag.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.model.UnpaidInfo;

import java.util.List;

public class ShopCarAdapter extends BaseAdapter {
    private List<UnpaidInfo> list;
    private Context context;

    /**
     * Starts false, so cancel buttons stay hidden until setCancleBtn(true) is called.
     */
    private boolean isCancleable = false;
    /**
     * Both listeners must be registered before the user can tap a row, because the click handlers
     * call them without checking.
     */
    private onItemDeleteListener mOnItemDeleteListener;
    private onItemIntentListener mOnItemIntentListener;

    public ShopCarAdapter(List<UnpaidInfo> list, Context context) {
        super();
        this.list = list;
        this.context = context;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_unpaidlist, null);
            viewHolder = new ViewHolder();

            viewHolder.shop_image = (ImageView) convertView.findViewById(R.id.store_image);
            viewHolder.shop_name = (TextView) convertView.findViewById(R.id.store_title);
            viewHolder.detail_goods = (TextView) convertView.findViewById(R.id.goods_title);
            viewHolder.detail_good_num = (TextView) convertView.findViewById(R.id.count);
            viewHolder.comment = (TextView) convertView.findViewById(R.id.txt_comment);
            viewHolder.money = (TextView) convertView.findViewById(R.id.money);
            viewHolder.cancle = (RelativeLayout) convertView.findViewById(R.id.cancle_order);
            viewHolder.go_to_shop = (RelativeLayout) convertView.findViewById(R.id.go_to_shop);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Loads StaticValue.domain_name plus the order's pic. The placeholder shows while loading
        // and the error drawable if the load fails, and SIZE_ORIGINAL keeps the image's own
        // dimensions.
        Glide.with(context).load(StaticValue.domain_name+list.get(position).getPic())
                .placeholder(R.drawable.inside)
                .error(R.drawable.load_image_fail)  //load image fail
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .into(viewHolder.shop_image);
        viewHolder.shop_name.setText(list.get(position).getSname());

        // Goods text longer than 15 characters is cut to its first 13 plus "...". A 20-character
        // string shows 13 characters plus "...". A 15-character string shows in full.
        if (list.get(position).getGoods().length()>15){
            viewHolder.detail_goods.setText(list.get(position).getGoods().substring(0,13)+"...");

        }else {
            viewHolder.detail_goods.setText(list.get(position).getGoods());
        }
        // Wraps the amount in fixed text before and after it, e.g. amount 3 gives "共3样".
        viewHolder.detail_good_num.setText("共"+String.valueOf(list.get(position).getAmount())+"样");
        viewHolder.comment.setText(list.get(position).getRemark());
        viewHolder.money.setText(list.get(position).getTotal()+"元");
        // The position captured here is the row's current one, because the listener is replaced on
        // every bind. The owner maps it back to list.get(position).
        viewHolder.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemDeleteListener.onDeleteClick(position);
            }
        });
        viewHolder.go_to_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemIntentListener.onIntentClick(position);
            }
        });
        // The flag is read on each bind, so a change through setCancleBtn shows on rows only when
        // they are next bound.
        if (getCancleBtn()){
            viewHolder.cancle.setVisibility(View.VISIBLE);
        }else {
            viewHolder.cancle.setVisibility(View.GONE);
        }
        return convertView;

    }


    class ViewHolder {
        ImageView shop_image;
        TextView  shop_name,detail_goods,detail_good_num,comment,money;
        RelativeLayout go_to_shop,cancle;

    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    public void setOnItemIntentClickListener(onItemIntentListener mOnItemIntentListener) {
        this.mOnItemIntentListener = mOnItemIntentListener;
    }

    /**
     * Receives the position of the row whose cancel button was tapped.
     */
    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }
    /**
     * Receives the position of the row whose go-to-shop area was tapped.
     */
    public interface onItemIntentListener {
        void onIntentClick(int i);
    }

    public void setCancleBtn(boolean isCancleable){
        this.isCancleable = isCancleable;
    }
    public Boolean getCancleBtn(){
        return this.isCancleable;
    }
}
