/*
 * ScrollView that shows one column of text rows, offset·2+1 rows tall once the row height is
 * known. setItems pads the list with offset blank rows at each end, so every real item can sit in
 * the middle row. Scrolling recolours the middle row. When the finger lifts, a task polls until
 * scrolling stops, snaps to a whole row and reports the middle row's index in the padded list.
 * setOffset must come before setItems, because the padding uses the offset at that time.
 */
package com.velmenia.hemainew.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：显示 offset*2+1 行，中间一行为选中项，滚动停止后对齐到整行并回调。
 * 列表首尾各补 offset 个空行，回调的 selectedIndex 含这 offset 行
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int COLOR_SELECTED = 0xFF06A380;
    private static final int COLOR_NORMAL = 0xFFBBBBBB;

    private final LinearLayout views;
    private List<String> items = new ArrayList<>();
    /**
     * Blank rows added at each end. It also sets the visible height in onMeasure.
     */
    private int offset = 1;
    /**
     * Height of one row, taken from the first row created and used for every row. It is 0 until
     * setItems has created a view.
     */
    private int itemHeight;
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;

    /**
     * 每 50ms 检查一次，滚动停下后对齐到最近的一行
     */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            // Snapping waits until two checks 50 ms apart see the same scroll position.
            int y = getScrollY();
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            if (itemHeight == 0) return;
            // The top visible row is rounded to the nearest whole row. For example, with
            // itemHeight 90 and y 130 the row is 1, so the view snaps to 90.
            int row = Math.round((float) y / itemHeight);
            if (y != row * itemHeight) smoothScrollTo(0, row * itemHeight);
            if (onWheelViewListener != null) {
                // The middle row is the top row plus offset. With offset 1 and padded list ["", a,
                // b, c, ""], row 1 reports index 2 and "b". The callback runs before the snap
                // animation ends.
                onWheelViewListener.onSelected(row + offset, items.get(row + offset));
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<>();
        // The padding keeps the first and last real items reachable in the middle row.
        for (int i = 0; i < offset; i++) items.add("");
        items.addAll(list);
        for (int i = 0; i < offset; i++) items.add("");
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        // Recolours the rows for the current position, and requestLayout applies the row height
        // that may have just been measured.
        refreshItemView(getScrollY());
        requestLayout();
    }

    /**
     * 选中第 position 项（不含补的空行）
     */
    public void setSeletion(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                // Scrolling to position·itemHeight puts real item position in the middle row,
                // because offset blank rows sit above it. It is posted so it runs after the
                // pending layout.
                smoothScrollTo(0, position * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setText(item);
        if (itemHeight == 0) {
            // Measuring with an unspecified spec gives the row's natural height. The rows are
            // single-line with the same padding, so they share it.
            tv.measure(0, 0);
            itemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    /**
     * 中间一行高亮
     */
    private void refreshItemView(int y) {
        if (itemHeight == 0) return;
        // This uses the same rounding as the snap task, so the highlighted row matches the
        // reported one.
        int position = Math.round((float) y / itemHeight) + offset;
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            // The height is forced to exactly offset·2+1 rows. Before a row height exists, the
            // parent's spec is used unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Polling starts from where the finger lifted and covers any fling that follows.
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }
}
