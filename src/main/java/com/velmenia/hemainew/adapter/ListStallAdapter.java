/*
 * Shows a grid of stalls, each with a shortened name, a picture loaded from a URL, a rating line
 * and an open or closed label. Rows are recycled through a holder kept in the view's tag. Tapping
 * a row's rating text passes that stall's pid to the SecondActivityFragment given to the
 * constructor, through its Evaluate method.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.fragment.SecondActivityFragment;
import com.velmenia.hemainew.model.GetListStallList;
import com.velmenia.hemainew.model.StaticValue;

import java.util.ArrayList;
import java.util.List;

public class ListStallAdapter extends BaseAdapter {
    private Context context;
    private int weight;
    private int height;
    private Resources resources;
    private SecondActivityFragment secondActivity;
    /**
     * The empty ArrayList is replaced by whatever list the constructor receives. The constructor
     * takes a raw List, so its elements are cast to GetListStallList only when read.
     */
    private List<GetListStallList> arrayList = new ArrayList<>();

    public ListStallAdapter(List arrayList, Context context, Resources resources,SecondActivityFragment secondActivity) {
        this.arrayList = arrayList;
        this.context = context;
        this.resources = resources;
        this.secondActivity=secondActivity;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_liststall_gridview, null);
            viewHolder = new ViewHolder();
            viewHolder.item_liststall_IImg= (ImageView) convertView.findViewById(R.id.item_liststall_IImg);
            viewHolder.item_liststall_TName= (TextView) convertView.findViewById(R.id.item_liststall_TName);
            viewHolder.item_liststall_TEdit=(TextView)convertView.findViewById(R.id.item_liststall_TEdit);
            viewHolder.item_liststall_ILiveGo= (ImageView) convertView.findViewById(R.id.item_liststall_ILiveGo);
            viewHolder.item_liststall_TLiveGo= (TextView) convertView.findViewById(R.id.item_liststall_TLiveGo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Names longer than 8 characters are cut to their first 9 and get "...". A 12-character
        // name shows 9 characters plus "...". A 9-character name shows all 9 plus "...". Names of
        // 8 or fewer show in full.
        if(arrayList.get(position).getSname().length()>8) {
            String name = arrayList.get(position).getSname().substring(0, 9);
            viewHolder.item_liststall_TName.setText(name+"...");
        }else{
            viewHolder.item_liststall_TName.setText(arrayList.get(position).getSname());
        }


        // The URL is StaticValue.domain_name plus the stall's pic. The placeholder drawable shows
        // until Glide finishes, and SIZE_ORIGINAL asks Glide to load at the image's own size
        // instead of the view's.
        Glide.with(context).load(StaticValue.domain_name+arrayList.get(position).getPic())
                .placeholder(R.drawable.imageno)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .into(viewHolder.item_liststall_IImg);

        // Puts the stall's count between a fixed prefix and suffix, e.g. count 4 gives prefix +
        // "4" + suffix.
        viewHolder.item_liststall_TEdit.setText("综合评论"+arrayList.get(position).getCount()+"分");
        // Status "0" and "1" each set their own label text. Both use the same color resource.
        if(arrayList.get(position).getStatus().equals("0")){
            viewHolder.item_liststall_TLiveGo.setText("营业");
            viewHolder.item_liststall_TLiveGo.setTextColor(resources.getColor(R.color.reset_text));
        }else if(arrayList.get(position).getStatus().equals("1")){
            viewHolder.item_liststall_TLiveGo.setText("打烊");
            viewHolder.item_liststall_TLiveGo.setTextColor(resources.getColor(R.color.reset_text));
        }

        // A new listener is attached on every bind, so a recycled view reports the stall now at
        // this position, not the one it first showed.
        viewHolder.item_liststall_TEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondActivity.Evaluate(String.valueOf(arrayList.get(position).getPid()));
            }
        });
        return convertView;
    }

    class ViewHolder {

        ImageView item_liststall_IImg;
        TextView item_liststall_TName;
        TextView item_liststall_TEdit;
        ImageView item_liststall_ILiveGo;
        TextView item_liststall_TLiveGo;

    }

}
