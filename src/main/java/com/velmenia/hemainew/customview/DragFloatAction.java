/*
 * Image button that the user can drag around inside its parent and that still works as a normal
 * click. A press counts as a click until the finger moves beyond the system touch slop. From then
 * on the view follows the finger, clamped to the parent's bounds, and the rest of the gesture is
 * kept from the base click handling.
 */
package com.velmenia.hemainew.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 可拖动的悬浮按钮：在父布局内跟随手指移动，没有拖动时按普通点击处理
 */
public class DragFloatAction extends ImageView {

    /**
     * Touch slop scaled to the screen density. A move must exceed this distance before a drag
     * begins.
     */
    private final int touchSlop;
    private float downX, downY;
    private float startX, startY;
    private boolean isDrag;

    public DragFloatAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // Raw screen coordinates are used because the view moves under the finger, which
                // would distort view-relative coordinates.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!isDrag && Math.hypot(dx, dy) > touchSlop) {
                    isDrag = true;
                    // 开始拖动：取消按下状态，之后不再算点击
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    // This stops a scrolling parent from taking over the gesture once the drag has
                    // started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (isDrag) {
                    View parent = (View) getParent();
                    // The position is clamped to the range 0 to parent width minus view width. For
                    // example, with parent 1080, view 150, startX 900 and dx 100, the result is
                    // min(1000, 930) = 930.
                    setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight())));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Consuming UP after a drag keeps it from reaching the base class, which had
                // already been cancelled.
                if (isDrag) {
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
