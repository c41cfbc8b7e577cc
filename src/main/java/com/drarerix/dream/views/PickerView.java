/*
 * Draws a vertical wheel picker: the selected item sits in the centre, and items above and below
 * shrink and fade with distance. Dragging shifts scrollOffset, and each time it passes half an
 * item spacing the items list rotates by one, so selectedIndex stays fixed while the content
 * moves. On release, a Timer task posts a message every 10 ms to the Handler, which steps the
 * offset 2 px toward zero and redraws until it settles. onMeasure sets the sizes that drawing
 * uses.
 */
package com.drarerix.dream.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {
	public static class PickerItem {
		public int normalColor = Color.WHITE;
		public int selectedColor = Color.rgb(144,190,255);
		public String text;
		public String code;

		public PickerItem(String text, String code) {
			this.text = text;
			this.code = code;
		}
	}

	public interface OnSelectListener {
	}

	// text size
	public float maxTextSize = 80;
	public float minTextSize = 40;
	// text alpha
	public float maxAlpha = 255;
	public float minAlpha = 120;
	// text paint
	public Paint paint;
	public int viewWidth;
	public int viewHeight;
	public float lastTouchY;
	/**
	 * Pixel shift applied to every drawn item; during a drag it stays within half the item
	 * spacing, which is 2.8 times minTextSize.
	 */
	public float scrollOffset = 0;
	public Timer timer;
	public SmoothScrollTask scrollTask;
	public boolean measured = false;

	public List<PickerItem> items;
	public int selectedIndex;

	public PickerView(Context context) {
		super(context);
		init();
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if(measured) {
			// With a height of 600, r is 150 and the text sizes are 100 and 50, so at offset 0 the
			// centre item gets scale 1, size 100 and alpha 255.
			float scale = computeScale(viewHeight / 4.0F, scrollOffset);
			paint.setTextSize((maxTextSize - minTextSize) * scale + minTextSize);
			paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
			float x = (float )(viewWidth / 2.0);
			double y = (float) (viewHeight / 2.0 + scrollOffset);
			FontMetricsInt fmi = paint.getFontMetricsInt();
			// Subtracting the midpoint of the font's top and bottom centres the glyphs vertically
			// on y instead of resting them on it.
			y = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
			PickerItem item = items.get(selectedIndex);
			paint.setColor(item.selectedColor);
			canvas.drawText(item.text, x, (float) y, paint);

			paint.setColor(item.normalColor);
			for (int i = 1; (selectedIndex - i) >= 0; i++) {
				drawItem(canvas, i, -1);
			}
			for (int i = 1; (selectedIndex + i) < items.size(); i++) {
				drawItem(canvas, i, 1);
			}
		}
	}

	/**
	 * itemFlag is -1 for items above and 1 for items below, so y works out to the centre plus
	 * itemFlag times the spacing times offsetItem, plus scrollOffset, and every item moves
	 * together. At height 600 the spacing is 140. The first neighbour at rest has d 140 and scale
	 * 1 - (140/150)^2, about 0.13, so size about 56. The second has d 280, clamped to scale 0:
	 * size 50, alpha 120.
	 */
	public final void drawItem(Canvas canvas, int offsetItem, int itemFlag) {
		float d = minTextSize * 2.8f * offsetItem + scrollOffset * itemFlag;
		float scale = computeScale(viewHeight / 4.0F, d);
		paint.setTextSize((maxTextSize - minTextSize) * scale + minTextSize);
		paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
		float y = (float) (viewHeight / 2.0 + itemFlag * d);
		FontMetricsInt fmi = paint.getFontMetricsInt();

		y = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
		PickerItem item = items.get(selectedIndex + itemFlag * offsetItem);
		paint.setColor(item.normalColor);
		canvas.drawText(item.text, (float) (viewWidth / 2.0), y, paint);
	}

	/**
	 * @param r   半径
	 * @param d   当前偏移距离
	 */
	public final float computeScale(float r, float d) {
		// Inverted parabola: 1 at d = 0, 0 at d = r and clamped at 0 beyond, so every item farther
		// than a quarter of the height gets the minimum size and alpha.
		float scale = (float) (1.0 - Math.pow(d / r, 2.0));
		return scale < 0 ? 0.0f : scale;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// A new touch stops any running settle task so the finger continues from the
				// current offset.
				if(scrollTask != null) {
					scrollTask.cancel();
					scrollTask = null;
				}
				lastTouchY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				scrollOffset += event.getY() - lastTouchY;
				// Past half a spacing the list rotates and one full spacing is taken off the
				// offset. With minTextSize 50, an offset of 75 rotates backward and becomes -65.
				// At most one rotation happens per move event.
				if(scrollOffset > 2.8f * minTextSize / 2) {
					rotateBackward();
					scrollOffset -= 2.8f * minTextSize;
				} else if(scrollOffset < 2.8f * (-minTextSize/2)){
					rotateForward();
					scrollOffset += 2.8f * minTextSize;
				}
				lastTouchY = event.getY();
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				startSmoothScroll();
				break;
		}
		return true;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewHeight = getMeasuredHeight();
		viewWidth = getMeasuredWidth();
		// Text sizes follow the height and replace the field defaults; a 600 px view gives 100 and
		// 50.
		maxTextSize = viewHeight / 6.0F;
		minTextSize = maxTextSize / 2;
		measured = true;
		invalidate();
	}

	// 初始化
	public final void init() {
		timer = new Timer();

		items = new ArrayList<>();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);

		paint.setTextAlign(Paint.Align.CENTER);

	}

	/**
	 * Moves the first item to the end, so the item just below the centre becomes the centre.
	 */
	public final void rotateForward() {
		PickerItem firstItem = items.get(0);
		items.remove(0);
		items.add(firstItem);
	}

	public final void rotateBackward() {
		PickerItem lastItem = items.get(items.size() - 1);
		items.remove(items.size() - 1);
		items.add(0, lastItem);
	}

	// 开始自动滚动
	public final void startSmoothScroll() {
		if(Math.abs(scrollOffset) < 0.0001) {
			scrollOffset = 0;
			return;
		}

		// Cancels any earlier task so two tasks never step the offset at the same time.
		if(scrollTask != null) {
			scrollTask.cancel();
			scrollTask = null;
		}

		scrollTask = new SmoothScrollTask(handler);
		timer.schedule(scrollTask, 0, 10);
	}
	//平滑移动
	public Handler handler = new Handler() {
		// Runs on the thread whose Looper the Handler was built with, so the Timer thread never
		// changes the offset itself. Each message moves the offset 2 px toward zero; below 2 px it
		// snaps to 0 and cancels the task. An offset of 7 goes 5, 3, 1, 0.
		public void handleMessage(android.os.Message msg) {
			if(Math.abs(scrollOffset) < 2) {
				scrollOffset = 0;
				if(scrollTask != null) {
					scrollTask.cancel();
					scrollTask = null;
				}
			} else {
				scrollOffset -= (scrollOffset / Math.abs(scrollOffset) * 2);
			}
			invalidate();
		}
	};

	/**
	 * Keeps the caller's list and later rotations reorder it. The middle index becomes selected,
	 * so 5 items select index 2.
	 */
	public void setData(List<PickerItem> data) {
		items = data;
		selectedIndex = data.size() / 2;
		invalidate();
	}

	public PickerItem getSelectedItem(){
		return items.get(selectedIndex);

	}

	/**
	 * Rotates the list so the chosen item lands in the middle slot, items.size() / 2, where
	 * selectedIndex ends up. With 5 items and index 4, delta is -2: two forward rotations turn
	 * a,b,c,d,e into c,d,e,a,b and selectedIndex goes from 4 to 2.
	 */
	public void setSelected(int index) {
		selectedIndex = index;
		int delta = (items.size() / 2 - selectedIndex);
		if (delta < 0) {
			for (int i = 0; i < -delta; i++) {
				PickerItem firstItem = items.get(0);
				items.remove(0);
				items.add(firstItem);
				selectedIndex--;
			}
		} else if (delta > 0) {
			for (int i = 0; i < delta; i++) {
				PickerItem lastItem = items.get(items.size() - 1);
				items.remove(items.size() - 1);
				items.add(0, lastItem);
				selectedIndex++;
			}
		}
		invalidate();
	}
	/**
	 * Selects the first item whose text matches; with no match the selection is unchanged.
	 */
	public void setSelected(String text) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).text.equals(text)) {
				setSelected(i);
				break;
			}
		}
	}

	public void setOnSelectListener(OnSelectListener l) {

	}

	public class SmoothScrollTask extends TimerTask {
		public Handler handler;
		public SmoothScrollTask(Handler handler) {
			this.handler = handler;
		}

		@Override
		public void run() {
			// Only posts a message; the offset update happens in the Handler on its own thread.
			handler.sendMessage(handler.obtainMessage());
		}
	}
}
