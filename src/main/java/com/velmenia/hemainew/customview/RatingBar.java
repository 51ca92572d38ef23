/*
 * Draws five stars side by side and fills each one left to right in proportion to the rating, so
 * 2.5 shows two full stars and one half star. setStar sets the rating from code. When the view is
 * clickable, each touch event maps the finger's x position to a star and a fraction of it, rounds
 * that up to the step size, and stores and redraws the value, notifying the listener only when it
 * changed.
 */
package com.velmenia.hemainew.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五颗星的评分条：可点击（setClickable(true)）时点按或拖动设置分数，按半颗或整颗取值并回调监听
 */
public class RatingBar extends View {

    /**
     * 评分步长：半颗星或整颗星
     */
    public enum StepSize {
        /**
         * The step is the unit that touch values are rounded up to.
         */
        Half(0.5f), Full(1f);

        final float step;

        StepSize(float step) {
            this.step = step;
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = 0xFFFFB300;
    private static final int COLOR_EMPTY = 0xFFE0E0E0;

    /**
     * Star size and gap are 24 dp and 4 dp converted to pixels, so the pitch from star to star is
     * starSize plus starPadding.
     */
    private final float starSize;
    private final float starPadding;
    private final Path starPath = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;
    private StepSize stepSize = StepSize.Full;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 24 * density;
        starPadding = 4 * density;
        // 五角星：外顶点与内顶点交替
        float r = starSize / 2;
        for (int k = 0; k < 10; k++) {
            // Ten points 36° apart start at the top point (-90°). Even k uses the outer radius and
            // odd k uses 0.4 times it, all inside a starSize by starSize box.
            double angle = Math.toRadians(-90 + k * 36);
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (k == 0) starPath.moveTo(x, y);
            else starPath.lineTo(x, y);
        }
        starPath.close();
    }

    public void setStar(float star) {
        // The value is clamped to 0 to 5. setStar does not round to the step and does not call the
        // listener.
        rating = Math.max(0, Math.min(star, STAR_COUNT));
        invalidate();
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the width is 5·48 + 4·8 = 272 px plus horizontal padding, and the height is
        // 48 px plus vertical padding.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (starSize + starPadding), getPaddingTop());
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(starPath, paint);
            // The fill is the part of star i covered by the rating. With rating 2.5, stars 0 and 1
            // get 1, star 2 gets 0.5 and the others get 0.
            float fill = Math.max(0, Math.min(rating - i, 1));
            if (fill > 0) {
                // Clipping to the left fraction of the box paints only that part of the star in
                // the filled colour, on top of the empty one.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(COLOR_FILLED);
                canvas.drawPath(starPath, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-clickable bar does not consume touches, so it stays display-only.
        if (!isClickable()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // This keeps a scrolling parent from taking the horizontal drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // 触点所在的星及其在星内的比例，按步长向上取整
        float x = event.getX() - getPaddingLeft();
        int index = (int) Math.floor(x / (starSize + starPadding));
        float inStar = Math.max(0, Math.min((x - index * (starSize + starPadding)) / starSize, 1));
        // Example at density 2 with a 56 px pitch: x = 70 gives index 1 and inStar 14/48 ≈ 0.29.
        // Half gives ceil(2.58)·0.5 = 1.5 and Full gives 2. A touch in the gap clamps inStar to 1.
        float value = (float) Math.ceil((index + inStar) / stepSize.step) * stepSize.step;
        value = Math.max(0, Math.min(value, STAR_COUNT));
        // Dragging within one step does not call the listener again.
        if (value != rating) {
            rating = value;
            invalidate();
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChange(rating);
            }
        }
        return true;
    }
}
