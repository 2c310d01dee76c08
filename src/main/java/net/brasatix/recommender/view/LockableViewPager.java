package net.brasatix.recommender.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * View pager that ignores swipes between pages while locked; the pages' own views still get their
 * touches.
 */
public class LockableViewPager extends ViewPager {
    private boolean isTabSwitchEnabled = true;

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never intercepting while locked leaves every touch to the page's children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, super is never called, so the pager never starts a drag.
        return isTabSwitchEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while locked means the pager consumes no touch that reaches it.
        return isTabSwitchEnabled && super.onTouchEvent(ev);
    }

    /**
     * Unlocked by default; lock state persists until changed. Same name as LockableTabLayout's.
     */
    public void setTabSwitchEnabled(boolean enabled) {
        isTabSwitchEnabled = enabled;
    }
}
