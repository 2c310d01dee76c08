/*
 * Tab layout whose touch-driven tab switching can be turned off at runtime; it starts enabled.
 */
package net.brasatix.recommender.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockableTabLayout extends TabLayout {
    private boolean isTabSwitchEnabled = true;

    public LockableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isTabSwitchEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning true claims every touch for this layout, so tab views get no taps while it
            // is locked.
            return true;
        }
    }

    public void setTabSwitchEnabled(boolean enabled) {
        isTabSwitchEnabled = enabled;
    }
}
