/*
 * Serves a fixed list of prebuilt page views to a ViewPager and, when registered as the pager's
 * page listener, rescales every page on each scroll step and passes page selections on to an
 * optional SelectionListener. Pages are added to and removed from the container directly, and each
 * view is its own key.
 */
package core.dream.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ui.picker.SelectionListener;

import java.util.List;

/**
 * Pages of a cover flow: the selected page is reported, and pages shrink as they move aside.
 */
public class CoverFlowAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    /** Padding in pixels around each page's content. */
    public static int paddingHorizontal = 40;
    public static int paddingVertical = 20;
    /** How much a page one place aside is shrunk. */
    public static final float SIDE_SHRINK = 0.2f;

    public final List<View> views;
    public final Context context;
    public SelectionListener selectionListener;

    public CoverFlowAdapter(List<View> views, Context context) {
        this.views = views;
        this.context = context;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object is handed out for a position each time, so it must have no parent
        // when the pager asks again; destroyItem removing it keeps that true.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float current = position + positionOffset;
        for (int i = 0; i < views.size(); i++) {
            // current is the fractional page in view, and a page shrinks with its distance from
            // it, capped at 1: at position 1 with offset 0.5, pages 1 and 2 are 0.5 away and scale
            // to 0.9, while page 3 is 1.5 away and stays at the 0.8 floor.
            float scale = 1f - SIDE_SHRINK * Math.min(1f, Math.abs(i - current));
            views.get(i).setScaleX(scale);
            views.get(i).setScaleY(scale);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // With no listener set, selections are dropped.
        if (selectionListener != null) {
            selectionListener.onSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
