/*
 * Binds the order items to be rated, one row each, with the item picture and name, a service and a
 * goods rating bar, a remark box and three photo slots with delete icons. Every edit goes back to
 * EvaluateOrderActivity keyed by row position: ratings through updateService and updateShop,
 * remark text through updateEdittext, photo taps through ClickPhoto, and deletions through a
 * confirm dialog and then DeleteImg. getView binds rows as the list asks for them, while
 * updateItem rebinds one row view already made by getView from a new list, which replaces the
 * adapter's list. Row views are reused, so each bind sets every listener again and swaps the
 * remark box's watcher so that typing reports to the row now shown.
 */
package com.velmenia.hemainew.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.EvaluateOrderActivity;
import com.velmenia.hemainew.customview.RatingBar;
import com.velmenia.hemainew.model.EvaluateOrderModel;
import com.velmenia.hemainew.model.StaticValue;

import java.util.List;

public class EvaluateOrder_Adapter extends BaseAdapter
{

    /**
     * Backing list; getCount, getItem and every bind read it, and updateItem replaces it.
     * Positions sent to the activity index into it.
     */
    private List<EvaluateOrderModel> arrayList;
    private EvaluateOrderActivity activity;
    private Context context;
    /**
     * Set only by updateItem, to the holder of the row it last refreshed.
     */
    private ViewHolder    holder;
    /**
     * Shared by all rows rather than kept per row: it holds whichever score was last loaded or
     * rated in any row. The activity gets the value passed directly in each call.
     */
    String                str_RServiceScore;                    //服务评分
    String                str_RCommodityScore;               //商品评分

    /**
     * Dialog state reused by each dialogWarn call; the buttons dismiss whichever dialog
     * alertDialog holds when they are clicked.
     */
    AlertDialog      alertDialog;
    AlertDialog.Builder builder;
    View view;
    TextView confirm, cancle;
    String imgStr1,imgStr2,imgStr3;


    /**
     * Keeps the given list itself, not a copy. The context inflates rows and loads images, and the
     * activity receives every edit.
     */
    public EvaluateOrder_Adapter(List<EvaluateOrderModel> arrayList, Context context, EvaluateOrderActivity activity) {
        this.arrayList = arrayList;
        this.context  = context;
        this.activity = activity;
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
        // The id is just the position, so ids follow the list order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluate_order, null);
            viewHolder  = new ViewHolder();
            viewHolder.item_EvaluateOrder_IShopImg = (ImageView) convertView.findViewById(R.id.item_EvaluateOrder_IShopImg);
            viewHolder.item_EvaluateOrder_TShopName = (TextView) convertView.findViewById(R.id.item_EvaluateOrder_TShopName);
            viewHolder.item_EvaluateOrder_RServiceScore = (RatingBar) convertView.findViewById(R.id.item_EvaluateOrder_RServiceScore);
            viewHolder.item_EvaluateOrder_RCommodityScore = (RatingBar) convertView.findViewById(R.id.item_EvaluateOrder_RCommodityScore);
            viewHolder.item_EvaluateOrder_TTxtScore = (EditText) convertView.findViewById(R.id.item_EvaluateOrder_TTxtScore);
            viewHolder.item_EvaluateOrder_IImg1 = (ImageView) convertView.findViewById(R.id.item_EvaluateOrder_IImg1);
            viewHolder.item_EvaluateOrder_IDelete1 = (ImageView) convertView.findViewById(R.id.item_EvaluateOrder_IDelete1);

            viewHolder.item_EvaluateOrder_IImg2 = (ImageView) convertView.findViewById(R.id.item_EvaluateOrder_IImg2);
            viewHolder.item_EvaluateOrder_IDelete2 = (ImageView) convertView.findViewById(R.id.item_EvaluateOrder_IDelete2);

            viewHolder.item_EvaluateOrder_IImg3 = (ImageView) convertView.findViewById(R.id.item_EvaluateOrder_IImg3);
            viewHolder.item_EvaluateOrder_IDelete3 = (ImageView) convertView.findViewById(R.id.item_EvaluateOrder_IDelete3);


            // Click and half-step settings are made once, when the row is created; recycled rows
            // keep them.
            viewHolder.item_EvaluateOrder_RCommodityScore.setClickable(true);
            viewHolder.item_EvaluateOrder_RServiceScore.setClickable(true);

            viewHolder.item_EvaluateOrder_RCommodityScore.setStepSize(RatingBar.StepSize.Half);
            viewHolder.item_EvaluateOrder_RServiceScore.setStepSize(RatingBar.StepSize.Half);

            // The remark watcher reads this tag when text changes, not a position fixed when the
            // watcher was made.
            viewHolder.item_EvaluateOrder_TTxtScore.setTag(Integer.valueOf(position));


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled row now shows another position, so the tag is refreshed. The watcher set
            // below then reports the row now displayed.
            viewHolder.item_EvaluateOrder_TTxtScore.setTag(Integer.valueOf(position));

        }
        // The picture URL is StaticValue.domain_name followed by the item's pic path; imageno
        // shows while it loads, and SIZE_ORIGINAL asks Glide for the full-size image.
        Glide.with(context).load(StaticValue.domain_name+arrayList.get(position).getPic()).placeholder(R.drawable.imageno).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(viewHolder.item_EvaluateOrder_IShopImg);
        viewHolder.item_EvaluateOrder_TShopName.setText(arrayList.get(position).getSname());

        // Scores arrive as strings and must not be null. An empty string means no score and empties
        // the bar. Any other value must parse as a float, or Float.valueOf throws
        // NumberFormatException.
        if(!arrayList.get(position).getSeverScore().equals("")){
            // Also records the loaded score in the shared field, so it holds the last row bound.
            str_RServiceScore = arrayList.get(position).getSeverScore();
            viewHolder.item_EvaluateOrder_RServiceScore.setStar(Float.valueOf(arrayList.get(position).getSeverScore()));
        }else{
            // Zero clears any stars a reused row still shows from another position.
            viewHolder.item_EvaluateOrder_RServiceScore.setStar(0);
        }
        if(!arrayList.get(position).getShopScore().equals("")){
            str_RCommodityScore = arrayList.get(position).getShopScore();
            viewHolder.item_EvaluateOrder_RCommodityScore.setStar(Float.valueOf(arrayList.get(position).getShopScore()));
        }else{
            viewHolder.item_EvaluateOrder_RCommodityScore.setStar(0);
        }

        //商品备注. The box drops the watcher of the row it showed before and shows this row's remark.
        viewHolder.item_EvaluateOrder_TTxtScore.removeTextChangedListener(viewHolder.watcher);
        // The text is set while no watcher is attached, so filling the box reports nothing: the
        // old watcher is gone and the new one is added only afterwards.
        viewHolder.item_EvaluateOrder_TTxtScore.setText(arrayList.get(position).getTxt());
        viewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The position comes from the tag at edit time; for example, a row made for 0 and
                // reused for 5 reports 5.
                Log.d("edit", "-------" + s.toString() + ((Integer) viewHolder.item_EvaluateOrder_TTxtScore.getTag()).intValue());
                activity.updateEdittext((Integer) viewHolder.item_EvaluateOrder_TTxtScore.getTag(), s.toString());
            }
        };
        viewHolder.item_EvaluateOrder_TTxtScore.addTextChangedListener(viewHolder.watcher);

        // An empty photo name means an empty slot. A filled slot loads domain_name + "/upload/" +
        // name and shows its delete icon; an empty one shows the inside drawable, and INVISIBLE
        // hides the icon but keeps its space.
        if(!arrayList.get(position).getImgPic1().equals("")) {
            viewHolder.item_EvaluateOrder_IDelete1.setVisibility(View.VISIBLE);
            Glide.with(context).load(StaticValue.domain_name + "/upload/"+arrayList.get(position).getImgPic1()).placeholder(R.drawable.imageno).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(viewHolder.item_EvaluateOrder_IImg1);
        }else {
            viewHolder.item_EvaluateOrder_IImg1.setImageResource(R.drawable.inside);
            viewHolder.item_EvaluateOrder_IDelete1.setVisibility(View.INVISIBLE);
        }

        if(!arrayList.get(position).getImgPic2().equals("")) {
            viewHolder.item_EvaluateOrder_IDelete2.setVisibility(View.VISIBLE);
            Glide.with(context).load(StaticValue.domain_name + "/upload/"+arrayList.get(position).getImgPic2()).placeholder(R.drawable.imageno).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(viewHolder.item_EvaluateOrder_IImg2);
        }else{
            viewHolder.item_EvaluateOrder_IDelete2.setVisibility(View.INVISIBLE);
            viewHolder.item_EvaluateOrder_IImg2.setImageResource(R.drawable.inside);
        }

        if(!arrayList.get(position).getImgPic3().equals("")) {
            viewHolder.item_EvaluateOrder_IDelete3.setVisibility(View.VISIBLE);
            Glide.with(context).load(StaticValue.domain_name + "/upload/"+arrayList.get(position).getImgPic3()).placeholder(R.drawable.imageno).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(viewHolder.item_EvaluateOrder_IImg3);
        }else {
            viewHolder.item_EvaluateOrder_IDelete3.setVisibility(View.INVISIBLE);
            viewHolder.item_EvaluateOrder_IImg3.setImageResource(R.drawable.inside);
        }


        //服务评分
        viewHolder.item_EvaluateOrder_RServiceScore.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The float becomes a string for the activity, for example 3.5f gives "3.5".
                str_RServiceScore = String.valueOf(ratingCount);
                activity.updateService(position,str_RServiceScore);
            }
        });

        //商品评分
        viewHolder.item_EvaluateOrder_RCommodityScore.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                str_RCommodityScore = String.valueOf(ratingCount);
                activity.updateShop(position,str_RCommodityScore);
            }
        });

        // 评论照片1
        viewHolder.item_EvaluateOrder_IImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slots are numbered 1 to 3, matching the numbers dialogWarn and DeleteImg
                // receive.
                activity.ClickPhoto(position,1);
            }
        });

        //评论照片2
        viewHolder.item_EvaluateOrder_IImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.ClickPhoto(position,2);
            }
        });

        //评论照片3
        viewHolder.item_EvaluateOrder_IImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.ClickPhoto(position,3);
            }
        });

        //删除照片. Each delete icon asks to confirm removing its own slot of this row.
        View.OnClickListener delete = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the clicked icon to its slot: icon 1 gives 1, icon 2 gives 2, and any other
                // view gives 3.
                dialogWarn(position, v == viewHolder.item_EvaluateOrder_IDelete1 ? 1 : v == viewHolder.item_EvaluateOrder_IDelete2 ? 2 : 3);
            }
        };
        viewHolder.item_EvaluateOrder_IDelete1.setOnClickListener(delete);
        viewHolder.item_EvaluateOrder_IDelete2.setOnClickListener(delete);
        viewHolder.item_EvaluateOrder_IDelete3.setOnClickListener(delete);

        return convertView;
    }

    class ViewHolder {
        ImageView item_EvaluateOrder_IShopImg;                //商品图片
        TextView item_EvaluateOrder_TShopName;                //商品名称
        EditText item_EvaluateOrder_TTxtScore;                //商品备注
        RatingBar item_EvaluateOrder_RServiceScore;           //服务评分
        RatingBar item_EvaluateOrder_RCommodityScore;         //商品评分

        ImageView item_EvaluateOrder_IImg1;                   //评论照片1
        ImageView item_EvaluateOrder_IDelete1;               //删除按钮1
        ImageView item_EvaluateOrder_IImg2;                   //评论照片2
        ImageView item_EvaluateOrder_IDelete2;               //删除按钮2
        ImageView item_EvaluateOrder_IImg3;                  //评论照片3
        ImageView item_EvaluateOrder_IDelete3;               //删除按钮3
        TextWatcher watcher;                                 //备注框当前的监听
    }

    /**
     * Inflates a new define_dialog view on each call, so no button listener outlives its dialog.
     * Cancel only dismisses; confirm dismisses and then asks the activity to delete photo pic of
     * row pos.
     */
    public void dialogWarn(final int pos, final int pic){

        view = LayoutInflater.from(context).inflate(R.layout.define_dialog,null);
        builder =new AlertDialog.Builder(context);
        cancle = (TextView) view.findViewById(R.id.cancel);
        confirm = (TextView) view.findViewById(R.id.confirm);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                activity.DeleteImg(pos, pic);
            }
        });
        builder.setView(view);
        // alertDialog is assigned before show, so it is set by the time a button can be clicked.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Refreshes one row in place without a list redraw. The view must be a row built by getView,
     * whose tag is its ViewHolder. Unlike getView, an empty score or photo leaves the bar or slot
     * as it was, the remark text is not set, and the box's tag is not changed.
     */
    public void updateItem(final int refreshItemPostion, View view, List<EvaluateOrderModel> list_new) {
        arrayList = list_new;
        holder = (EvaluateOrder_Adapter.ViewHolder) view.getTag();
        Glide.with(context).load(StaticValue.domain_name + arrayList.get(refreshItemPostion).getPic()).placeholder(R.drawable.imageno).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.item_EvaluateOrder_IShopImg);
        holder.item_EvaluateOrder_TShopName.setText(arrayList.get(refreshItemPostion).getSname());

        if(!arrayList.get(refreshItemPostion).getSeverScore().equals("")){
            str_RServiceScore = arrayList.get(refreshItemPostion).getSeverScore();
            holder.item_EvaluateOrder_RServiceScore.setStar(Float.valueOf(arrayList.get(refreshItemPostion).getSeverScore()));
        }
        if(!arrayList.get(refreshItemPostion).getShopScore().equals("")){
            str_RCommodityScore = arrayList.get(refreshItemPostion).getShopScore();
            holder.item_EvaluateOrder_RCommodityScore.setStar(Float.valueOf(arrayList.get(refreshItemPostion).getShopScore()));
        }

        // Removing before adding leaves this row's box with one watcher from this adapter.
        holder.item_EvaluateOrder_TTxtScore.removeTextChangedListener(holder.watcher);
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                Log.d("editrupdata", "-----------" + s.toString());
                // Unlike getView, this watcher captures refreshItemPostion directly rather than
                // reading the box's tag; getView removes it when the row is rebound.
                activity.updateEdittext(refreshItemPostion, s.toString());
            }
        };
        holder.item_EvaluateOrder_TTxtScore.addTextChangedListener(holder.watcher);

        // Only slots whose photo name is non-empty are reloaded and have their delete icon shown.
        if(!arrayList.get(refreshItemPostion).getImgPic1().equals("")) {
            holder.item_EvaluateOrder_IDelete1.setVisibility(View.VISIBLE);
            Glide.with(context).load(StaticValue.domain_name + "/upload/"+arrayList.get(refreshItemPostion).getImgPic1()).placeholder(R.drawable.imageno).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.item_EvaluateOrder_IImg1);
        }

        if(!arrayList.get(refreshItemPostion).getImgPic2().equals("")) {
            holder.item_EvaluateOrder_IDelete2.setVisibility(View.VISIBLE);
            Glide.with(context).load(StaticValue.domain_name + "/upload/"+arrayList.get(refreshItemPostion).getImgPic2()).placeholder(R.drawable.imageno).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.item_EvaluateOrder_IImg2);
        }

        if(!arrayList.get(refreshItemPostion).getImgPic3().equals("")) {
            holder.item_EvaluateOrder_IDelete3.setVisibility(View.VISIBLE);
            Glide.with(context).load(StaticValue.domain_name + "/upload/"+arrayList.get(refreshItemPostion).getImgPic3()).placeholder(R.drawable.imageno).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.item_EvaluateOrder_IImg3);
        }

        //服务评分
        holder.item_EvaluateOrder_RServiceScore.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                str_RServiceScore = String.valueOf(ratingCount);
                activity.updateService(refreshItemPostion,str_RServiceScore);
            }
        });

        //商品评分
        holder.item_EvaluateOrder_RCommodityScore.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                str_RCommodityScore = String.valueOf(ratingCount);
                activity.updateShop(refreshItemPostion,str_RCommodityScore);
            }
        });

        // 评论照片1
        holder.item_EvaluateOrder_IImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.ClickPhoto(refreshItemPostion,1);
            }
        });

        //评论照片2
        holder.item_EvaluateOrder_IImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.ClickPhoto(refreshItemPostion,2);
            }
        });

        //评论照片3
        holder.item_EvaluateOrder_IImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.ClickPhoto(refreshItemPostion,3);
            }
        });

        // The delete icons ask for confirmation of their own slot, as getView sets them.
        holder.item_EvaluateOrder_IDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogWarn(refreshItemPostion,1);
            }
        });

        holder.item_EvaluateOrder_IDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogWarn(refreshItemPostion,2);
            }
        });

        holder.item_EvaluateOrder_IDelete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogWarn(refreshItemPostion,3);
            }
        });

    }

}
