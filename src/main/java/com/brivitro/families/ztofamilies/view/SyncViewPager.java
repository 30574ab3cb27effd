/*
 * Links two pagers through setViewPager so that they move together: touches and page changes on
 * one are replayed on the other. Before forwarding, a pager locks its partner so the partner does
 * not forward the call back, then unlocks it. Attachment to a window turns acceptEvents on and
 * detachment turns it off, and while it is off this pager consumes touches without scrolling.
 * linkedPager must be set before any touch or setCurrentItem reaches an unlocked pager.
 */
package com.brivitro.families.ztofamilies.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SyncViewPager extends ViewPager {
    public SyncViewPager linkedPager;
    /**
     * All three flags start false. disallowIntercept mirrors the last
     * requestDisallowInterceptTouchEvent call.
     */
    public boolean locked, acceptEvents, disallowIntercept = false;

    public SyncViewPager(Context context) {
        super(context);
    }

    public SyncViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(SyncViewPager viewPager) {
        linkedPager = viewPager;
    }

    // 设置滑动状态
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    // 设置是否接受触摸事件
    public void setAcceptEvents(boolean acceptEvents) {
        this.acceptEvents = acceptEvents;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean touch_handled = false;
        try {
            // With several pointers while a child has disallowed interception, interception is
            // re-allowed just long enough to dispatch the event through the pager, then disallowed
            // again. That dispatch result is kept only as the fallback return value.
            if (ev.getPointerCount() > 1 && disallowIntercept) {
                requestDisallowInterceptTouchEvent(false);
                touch_handled = super.dispatchTouchEvent(ev);
                requestDisallowInterceptTouchEvent(true);
            } else if (!locked) {
                linkedPager.setLocked(true);
                linkedPager.onInterceptTouchEvent(ev);
                linkedPager.setLocked(false);
            }
            return super.onInterceptTouchEvent(ev);
        } catch (Exception ex) {
            // A failure returns touch_handled, which is false unless the multi-pointer branch ran.
            ex.printStackTrace();
        } catch (Throwable t) {
            // An exception has occurred when it gets here.
        }
        return touch_handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!locked) {
            linkedPager.setLocked(true);
            linkedPager.onTouchEvent(ev);
            linkedPager.setLocked(false);
        }
        // While acceptEvents is false the event is still reported as handled, so the pager neither
        // scrolls nor lets the event pass on.
        if (acceptEvents) {
            return super.onTouchEvent(ev);
        }
        return true;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Locking the partner first stops it from calling setCurrentItem back on this pager, which
        // would recurse.
        if (!locked) {
            linkedPager.setLocked(true);
            linkedPager.setCurrentItem(item, smoothScroll);
            linkedPager.setLocked(false);
        }
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Same lock, forward, unlock order as the two-argument form.
        if (!locked) {
            linkedPager.setLocked(true);
            linkedPager.setCurrentItem(item);
            linkedPager.setLocked(false);
        }
        super.setCurrentItem(item);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        acceptEvents = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        acceptEvents = false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
