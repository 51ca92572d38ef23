package com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.sharesdk.onekeyshare.CustomerLogo;

import java.util.ArrayList;

import cn.sharesdk.wechat.friends.Wechat;

/**
 * 平台列表的适配器：格子（平台名或 CustomerLogo）每 lineSize 个排成一行，点击交给页面
 */
public class PlatformPageAdapter extends BaseAdapter implements View.OnClickListener {
	private final PlatformPage page;
	private final ArrayList<Object> cells;
	private final int lineSize;

	public PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells, int lineSize) {
		this.page = page;
		this.cells = cells;
		this.lineSize = lineSize;
	}

	public int getCount() {
		return (cells.size() + lineSize - 1) / lineSize;
	}

	public Object getItem(int position) {
		return cells.subList(position * lineSize, Math.min(cells.size(), (position + 1) * lineSize));
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = page.getContext();
		int iconSize = (int) (40 * context.getResources().getDisplayMetrics().density);
		LinearLayout row = new LinearLayout(context);
		for (int i = position * lineSize; i < (position + 1) * lineSize; i++) {
			LinearLayout cell = new LinearLayout(context);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER_HORIZONTAL);
			cell.setPadding(0, iconSize / 4, 0, iconSize / 4);
			if (i < cells.size()) {
				Object item = cells.get(i);
				ImageView icon = new ImageView(context);
				TextView label = new TextView(context);
				if (item instanceof CustomerLogo) {
					icon.setImageBitmap(((CustomerLogo) item).logo);
					label.setText(((CustomerLogo) item).label);
				} else {
					icon.setImageResource(R.drawable.ic_action);
					label.setText(Wechat.NAME.equals(item) ? "微信好友" : String.valueOf(item));
				}
				cell.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
				cell.addView(label);
				cell.setTag(item);
				cell.setOnClickListener(this);
			}
			row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		return row;
	}

	public void onClick(View v) {
		Object item = v.getTag();
		if (item instanceof CustomerLogo) {
			page.onCustomerLogoClick(v, (CustomerLogo) item);
		} else {
			page.onPlatformClick((String) item);
		}
	}
}
