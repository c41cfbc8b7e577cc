/*
 * Forwards every touch on the view it is attached to into pager.viewPager and reports whether that
 * pager consumed the event.
 */
package ui.picker;

import android.view.MotionEvent;
import android.view.View;

import com.drarerix.dream.views.CoverFlowViewPager;

public class CoverFlowTouchListener implements View.OnTouchListener {
    public final CoverFlowViewPager pager;

    public CoverFlowTouchListener(CoverFlowViewPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.pager.viewPager.dispatchTouchEvent(event);
    }
}
