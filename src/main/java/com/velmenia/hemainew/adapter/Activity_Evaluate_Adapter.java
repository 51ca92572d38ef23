/*
 * Binds a list of shop reviews to list rows. Each row shows the reviewer's avatar, nickname, score
 * as stars and as text, the comment text and up to three review photos. getView inflates
 * item_shopevaluate_img only when no row is offered for reuse, and caches the row's child views in
 * a ViewHolder stored as the row's tag. On every call it then rewrites each of those views from
 * the CommentShopList at the given position. Image paths from the model get
 * StaticValue.domain_name prefixed before Glide loads them.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class Activity_Evaluate_Adapter extends BaseAdapter{

	private Context context;
	/**
	 * Backing data, held by reference rather than copied. getCount, getItem and getView all read
	 * it directly, so it must be non-null, and edits made by the caller show once the adapter is
	 * told to refresh.
	 */
	private List<CommentShopList> list_all;

	public Activity_Evaluate_Adapter(List<CommentShopList> list_all,Context context) {
		super();
		this.list_all = list_all;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list_all.size();

	}

	@Override
	public Object getItem(int position) {
		return list_all.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when entries before it are
		// inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder=null;
		// A null convertView means there is no row to reuse. The layout is inflated and each child
		// is looked up once, then kept in the tag so later binds of this row skip findViewById.
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.item_shopevaluate_img, null);
			viewHolder=new ViewHolder();
			viewHolder.item_ShopEvaluateImg_Ifong=(ImageView)convertView.findViewById(R.id.item_ShopEvaluateImg_Ifong);
			viewHolder.item_ShopEvaluateImg_TNickName=(TextView)convertView.findViewById(R.id.item_ShopEvaluateImg_TNickName);
			viewHolder.item_ShopEvaluateImg_RScore=(RatingBar)convertView.findViewById(R.id.item_ShopEvaluateImg_RScore);
			viewHolder.item_ShopEvaluateImg_TScore=(TextView)convertView.findViewById(R.id.item_ShopEvaluateImg_TScore);
			viewHolder.item_ShopEvaluateImg_Txt2=(TextView)convertView.findViewById(R.id.item_ShopEvaluateImg_Txt2);
			viewHolder.item_ShopEvaluateImg_TComment=(TextView)convertView.findViewById(R.id.item_ShopEvaluateImg_TComment);
			viewHolder.item_ShopEvaluateImg_Txt3=(TextView)convertView.findViewById(R.id.item_ShopEvaluateImg_Txt3);
			viewHolder.item_ShopEvaluateImg_RImg=(RelativeLayout)convertView.findViewById(R.id.item_ShopEvaluateImg_RImg);
			viewHolder.item_ShopEvaluateImg_IImg1=(ImageView)convertView.findViewById(R.id.item_ShopEvaluateImg_IImg1);
			viewHolder.item_ShopEvaluateImg_IImg2=(ImageView)convertView.findViewById(R.id.item_ShopEvaluateImg_IImg2);
			viewHolder.item_ShopEvaluateImg_IImg3=(ImageView)convertView.findViewById(R.id.item_ShopEvaluateImg_IImg3);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder)convertView.getTag();
		}
		// Target.SIZE_ORIGINAL on both sides makes Glide decode at the image's own size rather
		// than the view's, and imageno shows until the load completes.
		Glide.with(context).load(StaticValue.domain_name+list_all.get(position).getPic())
				.placeholder(R.drawable.imageno)
				.override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
				.into(viewHolder.item_ShopEvaluateImg_Ifong);

		// isEmpty treats null and "" alike, so both show 匿名用户. In the else branch the "" + only
		// turns the nick into a String.
		if (TextUtils.isEmpty(list_all.get(position).getNick())) {
			viewHolder.item_ShopEvaluateImg_TNickName.setText("匿名用户");
		}else{
			viewHolder.item_ShopEvaluateImg_TNickName.setText(""+list_all.get(position).getNick());
		}

		// One getTogether value drives both the stars and the label, e.g. 4.5 sets four and a half
		// stars and shows 4.5分.
		viewHolder.item_ShopEvaluateImg_RScore.setRating(Float.valueOf(list_all.get(position).getTogether()));
		viewHolder.item_ShopEvaluateImg_TScore.setText(list_all.get(position).getTogether()+"分");

		// Only null hides the comment heading and text. An empty string keeps both visible with
		// nothing in them. Both branches set visibility because a reused row keeps whatever the
		// previous row set.
		if (list_all.get(position).getContent()!=null) {
			viewHolder.item_ShopEvaluateImg_Txt2.setVisibility(View.VISIBLE);
			viewHolder.item_ShopEvaluateImg_TComment.setVisibility(View.VISIBLE);
			viewHolder.item_ShopEvaluateImg_TComment.setText(list_all.get(position).getContent());

		}else{
			viewHolder.item_ShopEvaluateImg_Txt2.setVisibility(View.GONE);
			viewHolder.item_ShopEvaluateImg_TComment.setVisibility(View.GONE);
		}

		// A null or empty picture list hides the photo heading and container. The three slots
		// first drop the previous row's pictures; only sizes one to three are then mapped onto
		// them, in list order.
		if (list_all.get(position).getPics()!=null&&list_all.get(position).getPics().size()!=0) {
			viewHolder.item_ShopEvaluateImg_Txt3.setVisibility(View.VISIBLE);
			viewHolder.item_ShopEvaluateImg_RImg.setVisibility(View.VISIBLE);
			for (ImageView img : new ImageView[]{viewHolder.item_ShopEvaluateImg_IImg1,viewHolder.item_ShopEvaluateImg_IImg2,viewHolder.item_ShopEvaluateImg_IImg3}) {
				Glide.clear(img);
				img.setImageResource(R.drawable.imageno);
			}

			if (list_all.get(position).getPics().size()==1) {
				Glide.with(context).load(StaticValue.domain_name+list_all.get(position).getPics().get(0))
						.placeholder(R.drawable.imageno)
						.override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
						.into(viewHolder.item_ShopEvaluateImg_IImg1);
			} else if(list_all.get(position).getPics().size()==2){
				Glide.with(context).load(StaticValue.domain_name+list_all.get(position).getPics().get(0))
						.placeholder(R.drawable.imageno)
						.override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
						.into(viewHolder.item_ShopEvaluateImg_IImg1);
				Glide.with(context).load(StaticValue.domain_name+list_all.get(position).getPics().get(1))
						.placeholder(R.drawable.imageno)
						.override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
						.into(viewHolder.item_ShopEvaluateImg_IImg2);
			}else if(list_all.get(position).getPics().size()==3){
				Glide.with(context).load(StaticValue.domain_name+list_all.get(position).getPics().get(0))
						.placeholder(R.drawable.imageno)
						.override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
						.into(viewHolder.item_ShopEvaluateImg_IImg1);
				Glide.with(context).load(StaticValue.domain_name+list_all.get(position).getPics().get(1))
						.placeholder(R.drawable.imageno)
						.override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
						.into(viewHolder.item_ShopEvaluateImg_IImg2);
				Glide.with(context).load(StaticValue.domain_name+list_all.get(position).getPics().get(2))
						.placeholder(R.drawable.imageno)
						.override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
						.into(viewHolder.item_ShopEvaluateImg_IImg3);
			}

		} else{
			// With no pictures, only the heading and container are hidden. The three image slots
			// keep their last content but are not visible.
			viewHolder.item_ShopEvaluateImg_Txt3.setVisibility(View.GONE);
			viewHolder.item_ShopEvaluateImg_RImg.setVisibility(View.GONE);
		}

		// The same row view that came in, or the newly inflated one, is returned so the list can
		// reuse it later.
		return convertView;
	}
	/**
	 * Child views of one inflated row, found once and kept in the row's tag. The fields have
	 * package access, so getView sets them directly.
	 */
	public class ViewHolder{
		ImageView item_ShopEvaluateImg_Ifong,item_ShopEvaluateImg_IImg1,item_ShopEvaluateImg_IImg2,item_ShopEvaluateImg_IImg3;
		TextView item_ShopEvaluateImg_TNickName,item_ShopEvaluateImg_TScore,item_ShopEvaluateImg_Txt2,item_ShopEvaluateImg_TComment,item_ShopEvaluateImg_Txt3;
		RatingBar item_ShopEvaluateImg_RScore;
		RelativeLayout item_ShopEvaluateImg_RImg;
	}
}
