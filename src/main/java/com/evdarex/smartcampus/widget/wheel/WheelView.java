/*
 * Draws the current item at the centre between two lines, with the items around it shifted by
 * scrollOffset. currentItem is the only selection state. Each change goes through changeItem,
 * which notifies the listeners. Touch handling turns the drag distance into whole item steps,
 * keeps the rest in scrollOffset within half an item, and resets it to 0 on release, so the wheel
 * always comes to rest on an item. setAdapter clamps the index but does not notify.
 */
package com.evdarex.smartcampus.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker showing five items with the current one in the middle. Dragging moves the
 * current item (listeners hear each step), releasing snaps to it, and a tap above or below selects
 * the tapped item.
 */
public class WheelView extends View {

    /**
     * The height is sized for five rows; drawing reaches one row further each way so that rows
     * shifted by a drag come into view.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * 40dp per row; at density 3 that is 120 px, so five rows give 600 px plus padding.
     */
    private final int itemHeight;
    /**
     * A release within this distance of the press counts as a tap, not a drag.
     */
    private final int touchSlop;
    private WheelAdapter adapter;
    private int currentItem;
    /** Drag distance not yet turned into an item change; positive moves toward earlier items. */
    private float scrollOffset;
    private float downY, lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Sized in sp, so the user's font scale applies.
        textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
    }

    /**
     * Keeps the current item when the new adapter has it, else moves it (silently) to the last one.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A current item of 7 with a new 5-item adapter becomes 4. An empty adapter gives max(0,
        // -1) = 0.
        currentItem = Math.max(0, Math.min(currentItem, getCount() - 1));
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes are clamped; listeners hear the change.
     */
    public void setCurrentItem(int index) {
        // An empty wheel ignores the call.
        if (getCount() == 0) return;
        scrollOffset = 0;
        changeItem(Math.max(0, Math.min(index, getCount() - 1)));
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void changeItem(int index) {
        // Setting the same index notifies no one.
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        // The loop runs over a copy, so a listener may remove itself while it is being called.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is estimated as characters times text size, for example 6 × 48 px = 288 px
        // plus padding. Without an adapter, four characters are assumed.
        int maxLength = adapter == null ? 4 : adapter.getMaximumLength();
        int width = (int) (maxLength * textPaint.getTextSize()) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // ascent is negative, so this is the offset from the baseline to the glyphs' middle;
        // subtracting it centres the text on y.
        float textCenter = (textPaint.descent() + textPaint.ascent()) / 2;
        // With VISIBLE_ITEMS 5, i runs from -3 to 3.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            String text = adapter == null ? null : adapter.getItem(currentItem + i);
            if (text == null) continue;
            // With centerY 300, itemHeight 120, i = -1 and offset 30, the row's centre is at y =
            // 210.
            float y = centerY + i * itemHeight + scrollOffset;
            textPaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawText(text, centerX, y - textCenter, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel returns false, leaving the gesture to other views.
        if (!isEnabled() || getCount() == 0) return false;
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                // Keeps a scrolling parent from taking over vertical drags.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += y - lastY;
                lastY = y;
                // These loops move one item per half-row crossed. With itemHeight 120, an offset
                // of 70 passes 60, becomes -50 and moves to the earlier item. A fast move may step
                // several times.
                while (scrollOffset > itemHeight / 2f && currentItem > 0) {
                    scrollOffset -= itemHeight;
                    changeItem(currentItem - 1);
                }
                while (scrollOffset < -itemHeight / 2f && currentItem < getCount() - 1) {
                    scrollOffset += itemHeight;
                    changeItem(currentItem + 1);
                }
                // Past either end the drag stops at half an item.
                scrollOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scrollOffset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A tap picks the row under the finger. With height 600, itemHeight 120 and y 470:
                // (470 - 300) / 120 ≈ 1.42, which rounds to 1, the next item. setCurrentItem then
                // clamps and notifies.
                if (Math.abs(y - downY) < touchSlop) {
                    performClick();
                    setCurrentItem(currentItem + Math.round((y - getHeight() / 2f) / itemHeight));
                }
                // fall through: snap to the current item
            case MotionEvent.ACTION_CANCEL:
                // Reached after ACTION_UP too. Zeroing the offset snaps the drawing onto the
                // current item, with no animation.
                scrollOffset = 0;
                invalidate();
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
