/*
 * RecyclerView adapter that shows one shop review per row: avatar, nickname, a star rating with a
 * score label, optional comment text and up to three review pictures. The avatar and pictures are
 * loaded with Glide from StaticValue.domain_name joined with the stored path, showing the imageno
 * drawable while loading. Each bind sets the visibility of the comment and picture sections from
 * the review. A recycled holder therefore does not show sections the new review lacks.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.CommentShopList;
import com.velmenia.hemainew.model.StaticValue;

import java.util.List;

public class Activity_Evaluate2_Adapter extends RecyclerView.Adapter {


    private List<CommentShopList> list_all;
    private Context context;

    public Activity_Evaluate2_Adapter(List<CommentShopList> list_all, Context context) {
        this.list_all = list_all;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the RecyclerView's layout parameters without
        // attaching the view; RecyclerView attaches it itself.
        View views = LayoutInflater.from(context).inflate(R.layout.item_shopevaluate_img, parent, false);
        return new EvaLuateHolder(views);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only EvaLuateHolder instances.
        EvaLuateHolder viewHolder = (EvaLuateHolder) holder;
        // SIZE_ORIGINAL makes Glide decode the image at its full size instead of at the view's
        // size.
        Glide.with(context)
                .load(StaticValue.domain_name + list_all.get(position).getPic())
                .placeholder(R.drawable.imageno)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(viewHolder.item_ShopEvaluateImg_Ifong);
        // TextUtils.isEmpty treats both null and "" as no nickname, so either one shows "匿名用户".
        if (TextUtils.isEmpty(list_all.get(position).getNick())) {
            viewHolder.item_ShopEvaluateImg_TNickName.setText("匿名用户");
        } else {
            viewHolder.item_ShopEvaluateImg_TNickName.setText("" + list_all.get(position).getNick());
        }

        // The same value drives both the stars and the label: a score of 4.5 sets the rating to
        // 4.5 and shows "4.5分".
        viewHolder.item_ShopEvaluateImg_RScore.setRating(Float.valueOf(list_all.get(position).getTogether()));
        viewHolder.item_ShopEvaluateImg_TScore.setText(list_all.get(position).getTogether() + "分");

        // A review without comment text hides the comment views.
        if (list_all.get(position).getContent() != null) {
            viewHolder.item_ShopEvaluateImg_Txt2.setVisibility(View.VISIBLE);
            viewHolder.item_ShopEvaluateImg_TComment.setVisibility(View.VISIBLE);
            viewHolder.item_ShopEvaluateImg_TComment.setText(list_all.get(position).getContent());
        } else {
            viewHolder.item_ShopEvaluateImg_Txt2.setVisibility(View.GONE);
            viewHolder.item_ShopEvaluateImg_TComment.setVisibility(View.GONE);
        }
        // A null or empty picture list hides the label and the picture row. The image views keep
        // whatever they last loaded, but they are not visible.
        if (list_all.get(position).getPics() != null && list_all.get(position).getPics().size() != 0) {
            viewHolder.item_ShopEvaluateImg_Txt3.setVisibility(View.VISIBLE);
            viewHolder.item_ShopEvaluateImg_RImg.setVisibility(View.VISIBLE);

            // The slots first drop the previous review's pictures, then are filled in order for
            // one, two or three pictures. With four or more, the row shows but no picture is loaded.
            for (ImageView img : new ImageView[]{viewHolder.item_ShopEvaluateImg_IImg1, viewHolder.item_ShopEvaluateImg_IImg2, viewHolder.item_ShopEvaluateImg_IImg3}) {
                // Glide.clear cancels any pending load for the slot, so an earlier request cannot
                // finish into it after the new pictures are set.
                Glide.clear(img);
                img.setImageResource(R.drawable.imageno);
            }
            // Example: two pictures load into slots 1 and 2, and slot 3 keeps the imageno drawable
            // set just above.
            if (list_all.get(position).getPics().size() == 1) {
                Glide.with(context)
                        .load(StaticValue.domain_name + list_all.get(position).getPics().get(0))
                        .placeholder(R.drawable.imageno)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(viewHolder.item_ShopEvaluateImg_IImg1);
            } else if (list_all.get(position).getPics().size() == 2) {
                Glide.with(context)
                        .load(StaticValue.domain_name + list_all.get(position).getPics().get(0))
                        .placeholder(R.drawable.imageno)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(viewHolder.item_ShopEvaluateImg_IImg1);

                Glide.with(context)
                        .load(StaticValue.domain_name + list_all.get(position).getPics().get(1))
                        .placeholder(R.drawable.imageno)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(viewHolder.item_ShopEvaluateImg_IImg2);
            } else if (list_all.get(position).getPics().size() == 3) {
                Glide.with(context)
                        .load(StaticValue.domain_name + list_all.get(position).getPics().get(0))
                        .placeholder(R.drawable.imageno)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(viewHolder.item_ShopEvaluateImg_IImg1);

                Glide.with(context)
                        .load(StaticValue.domain_name + list_all.get(position).getPics().get(1))
                        .placeholder(R.drawable.imageno)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(viewHolder.item_ShopEvaluateImg_IImg2);
                Glide.with(context)
                        .load(StaticValue.domain_name + list_all.get(position).getPics().get(2))
                        .placeholder(R.drawable.imageno)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(viewHolder.item_ShopEvaluateImg_IImg3);
            }

        } else {
            viewHolder.item_ShopEvaluateImg_Txt3.setVisibility(View.GONE);
            viewHolder.item_ShopEvaluateImg_RImg.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        // One row per review in the list, which is held by reference.
        return list_all.size();
    }

    /**
     * Looks up the row's eleven views once, when the holder is created, so binding only sets
     * content.
     */
    public class EvaLuateHolder extends RecyclerView.ViewHolder {

        ImageView item_ShopEvaluateImg_Ifong;
        TextView item_ShopEvaluateImg_TNickName;
        RatingBar item_ShopEvaluateImg_RScore;
        TextView item_ShopEvaluateImg_TScore;
        TextView item_ShopEvaluateImg_Txt2;
        TextView item_ShopEvaluateImg_TComment;
        TextView item_ShopEvaluateImg_Txt3;
        RelativeLayout item_ShopEvaluateImg_RImg;
        ImageView item_ShopEvaluateImg_IImg1;
        ImageView item_ShopEvaluateImg_IImg2;
        ImageView item_ShopEvaluateImg_IImg3;

        public EvaLuateHolder(View convertView) {
            super(convertView);
            item_ShopEvaluateImg_Ifong = (ImageView) convertView.findViewById(R.id.item_ShopEvaluateImg_Ifong);
            item_ShopEvaluateImg_TNickName = (TextView) convertView.findViewById(R.id.item_ShopEvaluateImg_TNickName);
            item_ShopEvaluateImg_RScore = (RatingBar) convertView.findViewById(R.id.item_ShopEvaluateImg_RScore);
            item_ShopEvaluateImg_TScore = (TextView) convertView.findViewById(R.id.item_ShopEvaluateImg_TScore);
            item_ShopEvaluateImg_Txt2 = (TextView) convertView.findViewById(R.id.item_ShopEvaluateImg_Txt2);
            item_ShopEvaluateImg_TComment = (TextView) convertView.findViewById(R.id.item_ShopEvaluateImg_TComment);
            item_ShopEvaluateImg_Txt3 = (TextView) convertView.findViewById(R.id.item_ShopEvaluateImg_Txt3);
            item_ShopEvaluateImg_RImg = (RelativeLayout) convertView.findViewById(R.id.item_ShopEvaluateImg_RImg);
            item_ShopEvaluateImg_IImg1 = (ImageView) convertView.findViewById(R.id.item_ShopEvaluateImg_IImg1);
            item_ShopEvaluateImg_IImg2 = (ImageView) convertView.findViewById(R.id.item_ShopEvaluateImg_IImg2);
            item_ShopEvaluateImg_IImg3 = (ImageView) convertView.findViewById(R.id.item_ShopEvaluateImg_IImg3);
        }
    }


}
