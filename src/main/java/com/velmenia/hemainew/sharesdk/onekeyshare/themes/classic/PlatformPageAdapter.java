/*
 * Lays out share platforms in rows for a list view. Each list item is one row of lineSize
 * equal-width text cells. Each cell shows a CustomerLogo's label, a fixed Chinese label for the
 * WeChat platform name, or the item's string value.
 */
package com.velmenia.hemainew.sharesdk.onekeyshare.themes.classic;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmenia.hemainew.sharesdk.onekeyshare.CustomerLogo;

import java.util.ArrayList;

import cn.sharesdk.wechat.friends.Wechat;

/**
 * 平台列表的适配器：格子（平台名或 CustomerLogo）每 lineSize 个排成一行
 */
public class PlatformPageAdapter extends BaseAdapter {
	private final ArrayList<Object> cells;
	private final int lineSize;

	public PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells, int lineSize) {
		this.cells = cells;
		this.lineSize = lineSize;
	}

	public int getCount() {
		// Rounds up so that a partial last row still counts. For example, 10 cells at lineSize 4
		// give (10+3)/4 = 3 rows. lineSize must be positive, since 0 makes this division throw
		// ArithmeticException.
		return (cells.size() + lineSize - 1) / lineSize;
	}

	public Object getItem(int position) {
		// Returns a view of that row's cells, capped at the list size. For example, row 2 of 10
		// cells at lineSize 4 is subList(8, min(10, 12)) = 2 cells.
		return cells.subList(position * lineSize, Math.min(cells.size(), (position + 1) * lineSize));
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(parent.getContext());
		// Always creates lineSize cells, even past the end of the list, so the last row keeps the
		// same column widths as full rows.
		for (int i = position * lineSize; i < (position + 1) * lineSize; i++) {
			TextView cell = new TextView(parent.getContext());
			cell.setGravity(Gravity.CENTER);
			// Cells past the end get no text and stay blank. With 10 cells in rows of 4, row 2
			// shows 2 labels and 2 blanks.
			if (i < cells.size()) {
				Object item = cells.get(i);
				cell.setText(item instanceof CustomerLogo ? ((CustomerLogo) item).label
						: Wechat.NAME.equals(item) ? "微信好友" : String.valueOf(item));
			}
			// Width 0 with weight 1 splits the row width evenly among the lineSize cells.
			row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		return row;
	}
}
