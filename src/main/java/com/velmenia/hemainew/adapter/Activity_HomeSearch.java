/*
 * Binds market search results to rows showing a picture, name, shop count, size, score and a
 * distance. For each row, getView asks the HomeSearchActivity for a distance from the row's
 * latitude and longitude and shows it in kilometres. Beyond 2.5, it swaps the join area for an
 * update area. The row's buttons call back into the activity: the join and shopping buttons call
 * JoinMarket with the row's position, and the update button calls modifyAddress. Rows are reused
 * through a ViewHolder kept in each row's tag, so every bind resets all text, visibility and
 * listeners.
 */
package com.velmenia.hemainew.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.HomeSearchActivity;
import com.velmenia.hemainew.model.SearchListModel;
import com.velmenia.hemainew.model.StaticValue;

import java.util.List;

/**
 * Activity_HomeSearch 【首页搜索列表】
 */
public class Activity_HomeSearch extends BaseAdapter {
	private Context context;
	private List<SearchListModel> arrayList;
	private HomeSearchActivity homeSearchActivity;
	/**
	 * Scratch value for the row being bound. It is overwritten on every getView call, so it
	 * carries nothing from one row to the next.
	 */
	private float fDistance;


	/**
	 * The activity is kept so that binding can call its Distance method and the buttons can call
	 * JoinMarket and modifyAddress.
	 */
	public Activity_HomeSearch(List<SearchListModel> arrayList, Context context,HomeSearchActivity homeSearchActivity) {
		super();
		this.arrayList = arrayList;
		this.context = context;
		this.homeSearchActivity=homeSearchActivity;
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int i) {
		return arrayList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {

		ViewHolder viewHolder;
		// Inflation and child lookup happen only for a new row. A reused row brings its ViewHolder
		// back through the tag.
		if (convertView==null) {
			convertView= LayoutInflater.from(context).inflate(R.layout.item_homesearch, null);
			viewHolder=new ViewHolder();
			viewHolder.item_HomeSearch_IImg=(ImageView)convertView.findViewById(R.id.item_HomeSearch_IImg);
			viewHolder.item_HomeSearch_TName=(TextView)convertView.findViewById(R.id.item_HomeSearch_TName);
			viewHolder.item_HomeSearch_TDistance=(TextView)convertView.findViewById(R.id.item_HomeSearch_TDistance);
			viewHolder.item_HomeSearch_TDistanceTxt=(TextView)convertView.findViewById(R.id.item_HomeSearch_TDistanceTxt);
			viewHolder.item_HomeSearch_TAreaArea=(TextView)convertView.findViewById(R.id.item_HomeSearch_TAreaArea);
			viewHolder.item_HomeSearch_TAreaNumber=(TextView)convertView.findViewById(R.id.item_HomeSearch_TAreaNumber);
			viewHolder.item_HomeSearch_TIntegral=(TextView)convertView.findViewById(R.id.item_HomeSearch_TIntegral);
			viewHolder.item_HomeSearch_RJoinMarket=(RelativeLayout)convertView.findViewById(R.id.item_HomeSearch_RJoinMarket);
			viewHolder.item_HomeSearch_BJoinMarket=(Button)convertView.findViewById(R.id.item_HomeSearch_BJoinMarket);

			viewHolder.item_HomeSearch_RUpdate=(RelativeLayout)convertView.findViewById(R.id.item_HomeSearch_RUpdate);
			viewHolder.item_HomeSearch_BUpdate=(Button)convertView.findViewById(R.id.item_HomeSearch_BUpdate);
			viewHolder.item_HomeSearch_BShopping=(Button)convertView.findViewById(R.id.item_HomeSearch_BShopping);
			convertView.setTag(viewHolder);

		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// toString is called on getShop_num, so it must be non-null for every item.
		viewHolder.item_HomeSearch_TAreaNumber.setText(arrayList.get(position).getShop_num().toString());
		viewHolder.item_HomeSearch_TName.setText(arrayList.get(position).getEname());

		Glide.with(context).load(StaticValue.domain_name+arrayList.get(position).getMarket_pic())
				.placeholder(R.drawable.imageno)
				.override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
				.into(viewHolder.item_HomeSearch_IImg);


		// Distance is computed only when both coordinates are non-empty; otherwise it is 0. They
		// must parse as numbers, or Double.valueOf throws NumberFormatException.
		if (!TextUtils.isEmpty(arrayList.get(position).getLatitude())&&!TextUtils.isEmpty(arrayList.get(position).getLongitude())) {
			fDistance=homeSearchActivity.Distance(Double.valueOf(arrayList.get(position).getLatitude()),Double.valueOf(arrayList.get(position).getLongitude()));

		}else{
			fDistance=0;
		}
		// The Distance result is divided by 1000 to give the kilometre figure shown. For example,
		// 3200 gives 3.2 and the label 3.2公里. A missing coordinate leaves 0, which shows as 0.0公里.
		float Km=fDistance/1000;
		viewHolder.item_HomeSearch_TDistance.setText((Km+"公里"));
		viewHolder.item_HomeSearch_TAreaArea.setText(""+arrayList.get(position).getSize());
		viewHolder.item_HomeSearch_TIntegral.setText(arrayList.get(position).getScore()+"分");
		// Only values strictly above 2.5 count as far. A value of 3.2 shows the distance note and
		// the update area, while exactly 2.5, or the 0 default, shows the join area instead.
		if (Km>2.5) {
			viewHolder.item_HomeSearch_TDistanceTxt.setVisibility(View.VISIBLE);
			viewHolder.item_HomeSearch_RJoinMarket.setVisibility(View.GONE);
			viewHolder.item_HomeSearch_RUpdate.setVisibility(View.VISIBLE);
		} else{
			viewHolder.item_HomeSearch_TDistanceTxt.setVisibility(View.GONE);
			viewHolder.item_HomeSearch_RJoinMarket.setVisibility(View.VISIBLE);
			viewHolder.item_HomeSearch_RUpdate.setVisibility(View.GONE);

		}


		// Listeners are set on every bind, not only on inflation. This way a reused row's buttons
		// act on the position it now shows, not the one it was first built for.
		viewHolder.item_HomeSearch_BJoinMarket.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				homeSearchActivity.JoinMarket(position);
			}
		});
		viewHolder.item_HomeSearch_BUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				homeSearchActivity.modifyAddress();
			}
		});
		viewHolder.item_HomeSearch_BShopping.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				homeSearchActivity.JoinMarket(position);
			}
		});
		return convertView;
	}

	/**
	 * Child views of one row, looked up once at inflation and then reached through the row's tag.
	 */
	class ViewHolder {
		ImageView item_HomeSearch_IImg;
		TextView item_HomeSearch_TName,item_HomeSearch_TDistanceTxt,item_HomeSearch_TDistance,item_HomeSearch_TAreaArea, item_HomeSearch_TAreaNumber, item_HomeSearch_TIntegral;
		Button item_HomeSearch_BJoinMarket,item_HomeSearch_BUpdate,item_HomeSearch_BShopping;
		RelativeLayout item_HomeSearch_RJoinMarket,item_HomeSearch_RUpdate;
	}
}
