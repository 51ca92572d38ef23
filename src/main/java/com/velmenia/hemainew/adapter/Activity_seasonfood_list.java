/*
 * Binds a list of shops, with each row showing the name, address and picture plus a review icon. A
 * click on that icon calls back into the owning SeasonfoodActivity with the row's list position,
 * and the activity decides what happens next. Views are cached in a ViewHolder tag and rebound on
 * every getView call.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.SeasonfoodActivity;
import com.velmenia.hemainew.model.Shops;
import com.velmenia.hemainew.model.StaticValue;

import java.util.List;

/**
 * 适配器美食list
 */
public class Activity_seasonfood_list extends BaseAdapter {

	private List<Shops> arrayList;
	private Context context;
	/**
	 * The screen that receives review-icon clicks through ClickEvaluate.
	 */
	private SeasonfoodActivity seasonfoodActivity;

	public Activity_seasonfood_list(List<Shops> arrayList, Context context,
			SeasonfoodActivity seasonfoodActivity) {
		this.arrayList = arrayList;
		this.context = context;
		this.seasonfoodActivity = seasonfoodActivity;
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
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_seasonfood, null);
			viewHolder = new ViewHolder();
			viewHolder.item_Seasonfood_Img = (ImageView) convertView
					.findViewById(R.id.item_Seasonfood_Img);
			viewHolder.item_Seasonfood_TName = (TextView) convertView
					.findViewById(R.id.item_Seasonfood_TName);
			viewHolder.item_Seasonfood_TAddress = (TextView) convertView
					.findViewById(R.id.item_Seasonfood_TAddress);
			viewHolder.item_Seasonfood_Ievaluate = (ImageView) convertView
					.findViewById(R.id.item_Seasonfood_Ievaluate);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.item_Seasonfood_TName.setText(arrayList.get(position)
				.getSname());
		viewHolder.item_Seasonfood_TAddress.setText(arrayList.get(position)
				.getAddress());
		// Domain prefix plus picture path, with imageno shown while loading and no resizing to the
		// view.
		Glide.with(context)
				.load(StaticValue.domain_name + arrayList.get(position).getPic())
				// 添加占位图
				.placeholder(R.drawable.imageno)
				.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
				.into(viewHolder.item_Seasonfood_Img);

		// 评论
		viewHolder.item_Seasonfood_Ievaluate
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						seasonfoodActivity.ClickEvaluate(position);
					}
				});
		return convertView;
	}

	class ViewHolder {
		ImageView item_Seasonfood_Img;
		TextView item_Seasonfood_TName;
		TextView item_Seasonfood_TAddress;
		ImageView item_Seasonfood_Ievaluate;
	}
}
