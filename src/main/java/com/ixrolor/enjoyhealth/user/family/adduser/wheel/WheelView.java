/*
 * Draws rows of adapter text around currentItem, shifted by scrollingOffset, over a colored band
 * that marks the middle row. Turning works in two layers. doScroll adds pixel deltas to
 * scrollingOffset, and each time a whole item height builds up it moves currentItem and takes that
 * height off again. justify then animates the leftover offset through the Scroller. Animation
 * steps go through animationHandler, and setNextMessage clears pending messages first so only one
 * kind is queued. startScrolling and finishScrolling bracket a turn and notify listeners once
 * each, guarded by isScrollingPerformed.
 */
package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. The item in the middle is the current one; dragging or flinging
 * turns the wheel and it settles on the nearest item. Scrolling is driven by WheelScrollHandler
 * (message 0 scrolls then justifies, message 1 justifies then finishes) and by
 * WheelGestureListener.
 */
public class WheelView extends View {

    // -----------------------------------------------------------------------------------------
    // Configuration
    // -----------------------------------------------------------------------------------------

    private static final int VISIBLE_ITEMS = 5;
    /**
     * Milliseconds for both the scrollItems and the justify animations.
     */
    private static final int SCROLLING_DURATION = 400;
    /** Offsets up to this many pixels are left as they are instead of being justified. */
    private static final int MIN_DELTA_FOR_SCROLLING = 1;
    /**
     * Message codes sent to animationHandler; setNextMessage removes both before it sends one.
     */
    private static final int MESSAGE_SCROLL = 0;
    private static final int MESSAGE_JUSTIFY = 1;

    // -----------------------------------------------------------------------------------------
    // State
    // -----------------------------------------------------------------------------------------

    WheelItemProvider adapter;
    /**
     * The index of the item drawn in the middle row; setAdapter leaves it unchanged.
     */
    int currentItem = 0;
    /** Pixels the items are drawn away from their rest position; positive moves them down. */
    int scrollingOffset;
    /**
     * True between startScrolling and finishScrolling, and it also makes doScroll stop at the end
     * items.
     */
    boolean isScrollingPerformed;
    /**
     * Nothing in this class sets it, so the wheel wraps only if code in the package changes it.
     */
    boolean isCyclic = false;
    Scroller scroller;
    /**
     * The Scroller's start position: scrollItems sets it to the current offset and justify sets it
     * to 0.
     */
    int lastScrollY;
    Handler animationHandler;
    GestureDetector gestureDetector;
    /**
     * Each listener is told once when a turn starts and once when it ends.
     */
    private List<WheelScrollListener> scrollingListeners = new ArrayList<WheelScrollListener>();

    private Paint textPaint;
    private Paint bandPaint;
    /**
     * Twice the text size; the rows, the band and the measured height all derive from it.
     */
    private int itemHeight;

    // -----------------------------------------------------------------------------------------
    // Construction
    // -----------------------------------------------------------------------------------------

    public WheelView(Context context) {
        super(context);
        initialize();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * Sets up the gesture detector, the scroller and the animation handler.
     */
    public void initialize() {
        // Called from every constructor; WheelView4 overrides it and swaps in its own detector and
        // handler after this runs.
        gestureDetector = new GestureDetector(getContext(), new WheelGestureListener(this));
        // With long press off, a finger held still before dragging still produces scroll
        // callbacks.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(getContext(), new DecelerateInterpolator());
        animationHandler = new WheelScrollHandler(this);
        // scaledDensity follows the user's font-size setting; for example, 20 × 1.5 gives 30-pixel
        // text and a 60-pixel itemHeight.
        float scale = getResources().getDisplayMetrics().scaledDensity;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(20 * scale);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bandPaint = new Paint();
        bandPaint.setColor(0x2200A0E9);
        // Computed after setTextSize because it reads the text size.
        itemHeight = (int) (textPaint.getTextSize() * 2);
    }

    // -----------------------------------------------------------------------------------------
    // Items and listeners
    // -----------------------------------------------------------------------------------------

    public void setAdapter(WheelItemProvider adapter) {
        this.adapter = adapter;
        // Only the pixel offset is reset; currentItem stays as it was even when the new list is
        // shorter.
        scrollingOffset = 0;
        // A new layout pass is needed because the measured width depends on the longest item text.
        requestLayout();
        invalidate();
    }

    public void addScrollingListener(WheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Shows the item at index without animation and without telling the listeners. An index out
     * of range is ignored unless the wheel is cyclic.
     */
    public void setCurrentItem(int index) {
        // Without items there is nothing to select, so the call does nothing.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int count = adapter.getItemCount();
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Cyclic example with count 5: index -7 becomes 3 after the loop, and index 12 becomes
            // 12 % 5 = 2.
            while (index < 0) {
                index += count;
            }
            index %= count;
        }
        // Setting the same index leaves any current offset in place.
        if (index != currentItem) {
            scrollingOffset = 0;
            currentItem = index;
            invalidate();
        }
    }

    /**
     * Turns the wheel by the given number of items with an animation; negative turns it back.
     */
    public void scrollItems(int itemsToScroll) {
        // Stopping the running animation first makes the new scroll start from the current offset.
        scroller.forceFinished(true);
        lastScrollY = scrollingOffset;
        // The target offset in pixels: for example, 2 items × 60 = 120, which from an offset of 10
        // gives a scroll of 110.
        int offset = itemsToScroll * getItemHeight();
        scroller.startScroll(0, lastScrollY, 0, offset - lastScrollY, SCROLLING_DURATION);
        // The scroll message starts the handler's stepping, and startScrolling notifies listeners
        // unless a turn is already running.
        setNextMessage(MESSAGE_SCROLL);
        startScrolling();
    }

    // -----------------------------------------------------------------------------------------
    // Scrolling, used by the handler and the gesture listener
    // -----------------------------------------------------------------------------------------

    int getItemHeight() {
        return itemHeight;
    }

    void doScroll(int delta) {
        // Integer division truncates toward zero, so with a height of 60 an offset of 130 gives
        // count 2 and an offset of -130 gives -2.
        scrollingOffset += delta;
        int count = scrollingOffset / getItemHeight();
        // A positive offset, with the items moved down, lowers the index.
        int pos = currentItem - count;
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        if (isCyclic && itemCount > 0) {
            while (pos < 0) {
                pos += itemCount;
            }
            pos %= itemCount;
        } else if (isScrollingPerformed) {
            // Past either end the wheel stops on the end item.
            if (pos < 0) {
                // Before the first item, count is cut so that currentItem lands on 0; for example,
                // currentItem 1 and count 3 give pos -2, so count becomes 1 and pos 0.
                count = currentItem;
                pos = 0;
            } else if (pos >= itemCount) {
                // Past the last item, count is chosen so that currentItem - count equals itemCount
                // - 1.
                count = currentItem - itemCount + 1;
                pos = itemCount - 1;
            }
        } else {
            // Outside a turn, pos is only clamped and count keeps its value; with no items pos
            // becomes -1.
            pos = Math.max(pos, 0);
            pos = Math.min(pos, itemCount - 1);
        }
        // Only the whole-item part is taken off the offset, for example 130 - 2 × 60 = 10. When an
        // end clamps count, more offset stays, and the items are drawn pulled past the end.
        int offset = scrollingOffset;
        // The pos >= 0 test keeps the -1 of an empty list out of currentItem.
        if (pos != currentItem && pos >= 0) {
            currentItem = pos;
        }
        scrollingOffset = offset - count * getItemHeight();
        int wheelHeight = getItemHeight() * VISIBLE_ITEMS;
        // Caps only a large positive offset; for example, with a wheel height of 300, an offset of
        // 650 becomes 650 % 300 + 300 = 350.
        if (scrollingOffset > wheelHeight) {
            scrollingOffset = scrollingOffset % wheelHeight + wheelHeight;
        }
        invalidate();
    }

    /**
     * Settles on the nearest item: a part-way offset is scrolled away, otherwise scrolling ends.
     */
    void justify() {
        if (adapter == null) {
            return;
        }
        // The justify scroll always starts from 0 and runs by the leftover offset.
        lastScrollY = 0;
        int offset = scrollingOffset;
        int height = getItemHeight();
        boolean needToIncrease = offset > 0 ? currentItem < adapter.getItemCount() : currentItem > 0;
        // More than half an item moves on to the neighboring item; with a height of 60, an offset
        // of 40 becomes 40 - 61 = -21, while 20 stays 20.
        if ((isCyclic || needToIncrease) && Math.abs((float) offset) > (float) height / 2) {
            if (offset < 0) {
                offset += height + MIN_DELTA_FOR_SCROLLING;
            } else {
                offset -= height + MIN_DELTA_FOR_SCROLLING;
            }
        }
        // What is left is animated over SCROLLING_DURATION, followed by a justify message; once
        // nothing is left, the turn ends.
        if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING) {
            scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
            setNextMessage(MESSAGE_JUSTIFY);
        } else {
            finishScrolling();
        }
    }

    void startScrolling() {
        // The guard makes onScrollStart fire once per turn, even when dragging and scrollItems
        // both call this.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (WheelScrollListener listener : scrollingListeners) {
                listener.onScrollStart(this);
            }
        }
    }

    void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (WheelScrollListener listener : scrollingListeners) {
                // A ParseException from one listener is printed, and the remaining listeners are
                // still called.
                try {
                    listener.onScrollEnd(this);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // Always redraws, so the final offset and the centered color appear even when no turn was
        // running.
        invalidate();
    }

    void clearMessages() {
        animationHandler.removeMessages(MESSAGE_SCROLL);
        animationHandler.removeMessages(MESSAGE_JUSTIFY);
    }

    void startFlingAnimation() {
        // Only queues the scroll message, so the Scroller must already be running.
        setNextMessage(MESSAGE_SCROLL);
    }

    private void setNextMessage(int message) {
        // Removing pending messages first keeps scroll and justify from both being queued.
        clearMessages();
        animationHandler.sendEmptyMessage(message);
    }

    // -----------------------------------------------------------------------------------------
    // View
    // -----------------------------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                String text = adapter.getItemText(i);
                if (text != null) {
                    width = Math.max(width, (int) textPaint.measureText(text));
                }
            }
        }
        // The width is the widest item text plus one itemHeight of margin and the padding.
        width += getItemHeight() + getPaddingLeft() + getPaddingRight();
        // The height fits exactly VISIBLE_ITEMS rows, for example 5 × 60 = 300 plus padding.
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most spec from the parent override these sizes.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getItemHeight();
        int centerY = getHeight() / 2;
        // The band is drawn before the empty check, so a wheel with no items still shows it.
        canvas.drawRect(0, centerY - height / 2, getWidth(), centerY + height / 2, bandPaint);
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int count = adapter.getItemCount();
        float textMiddle = (textPaint.descent() + textPaint.ascent()) / 2;
        // half is 3, so seven rows are drawn, one beyond each visible edge, and rows sliding in
        // during a scroll are already drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                // The double modulo keeps the index non-negative; for example, -1 with count 5
                // gives 4.
                index = ((index % count) + count) % count;
            }
            if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItemText(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * height + scrollingOffset;
            // Only a row within half an item of the middle gets the dark color.
            boolean centered = Math.abs(y - centerY) < height / 2;
            textPaint.setColor(centered ? 0xFF222222 : 0xFF999999);
            // ascent is negative, so subtracting the average of descent and ascent centers the
            // glyphs on y.
            canvas.drawText(text, getWidth() / 2, y - textMiddle, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no adapter, touches are consumed and ignored.
        if (adapter == null) {
            return true;
        }
        // An up event that the detector did not consume makes justify settle the wheel on the
        // nearest item.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }
}
