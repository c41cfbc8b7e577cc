/*
 * Pager adapter over a list of prebuilt views, where each page is the view itself. A page is added
 * to the container when shown and removed when destroyed, and addView appends a page and notifies
 * the pager.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPage 幻灯片的适配器
 */
public class ViewPagerAdapter extends PagerAdapter
{
    public List<View> views;

    @Override
    public int getCount()
    {
        // A null list, before the first addView, counts as zero pages.
        return this.views == null ? 0 : this.views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // Inserted at index 0 of the container. The same view object is returned, and
        // isViewFromObject matches it by identity.
        container.addView(this.views.get(position), 0);
        return this.views.get(position);
    }

    /**
     * 添加页面并刷新
     */
    public void addView(View view)
    {
        if (this.views == null)
        {
            this.views = new ArrayList<>();
        }
        this.views.add(view);
        notifyDataSetChanged();
    }

    /**
     * 移除页面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Removes by position, so views must still hold this page at that position.
        container.removeView(this.views.get(position));
    }
}
