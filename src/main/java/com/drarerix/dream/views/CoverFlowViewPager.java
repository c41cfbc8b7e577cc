/*
 * Wraps a ViewPager inflated from widget_cover_flow into a cover-flow widget whose pages come from
 * setViewList. One CoverFlowAdapter acts as both the pager's adapter and its page-change listener.
 * The adapter calls back onSelected here, which passes the index on to the listener set through
 * setOnPageSelectListener.
 */
package com.drarerix.dream.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import core.dream.app.adapter.CoverFlowAdapter;
import ui.picker.CoverFlowTouchListener;
import ui.picker.SelectionListener;

import com.drarerix.dream.client.R;

import java.util.ArrayList;
import java.util.List;

public class CoverFlowViewPager extends RelativeLayout implements SelectionListener {
	public ViewPager viewPager;
	public SelectionListener pageSelectListener;
	/**
	 * The adapter is given this same list instance, so setViewList changes it in place and then
	 * refreshes rather than replacing it.
	 */
	public List<View> viewList = new ArrayList<View>();
	public CoverFlowAdapter adapter;

	public CoverFlowViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflate(context, R.layout.widget_cover_flow, this);

		viewPager = this.findViewById(R.id.vp_conver_flow);

		adapter = new CoverFlowAdapter(viewList, this.getContext());
		adapter.selectionListener = this;
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(adapter);

		// Keeps up to five pages on each side of the current one attached, so nearby covers stay
		// built while swiping.
		viewPager.setOffscreenPageLimit(5);

		setOnTouchListener(new CoverFlowTouchListener(this));
	}

	@Override
	public void onSelected(int index) {
		// With no listener set, selections are dropped.
		if(pageSelectListener != null) {
			pageSelectListener.onSelected(index);
		}
	}

	public int getCurrentIndex() {
		return viewPager.getCurrentItem();
	}

	public void setCurrentIndex(int index) {
		viewPager.setCurrentItem(index);
	}

	public void setOnPageSelectListener(SelectionListener listener) {
		this.pageSelectListener = listener;
	}

	/**
	 * A null list is ignored and the current pages stay. Otherwise each view is wrapped in a new
	 * FrameLayout padded with the adapter's static paddings. Each view therefore must not already
	 * have a parent, or addView throws.
	 */
	public void setViewList(List<View> viewList) {
		if(viewList == null) {
			return;
		}
		this.viewList.clear();
		for(View v: viewList) {
			FrameLayout root = new FrameLayout(this.getContext());
			root.setPadding(CoverFlowAdapter.paddingHorizontal,CoverFlowAdapter.paddingVertical,CoverFlowAdapter.paddingHorizontal,CoverFlowAdapter.paddingVertical);
			root.addView(v);

			this.viewList.add(root);
		}
		adapter.refresh();
	}
}
