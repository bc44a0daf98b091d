/*
 * Draws itemCount circles in a centred row, sized from the view's own height. The circle at
 * currentItem uses the fill paint and the rest use a one-dp stroke. setViewPager registers the
 * view as the pager's listener and copies the pager's current page, after which each page
 * selection redraws. The count is not taken from the pager and must be set with setItemCount.
 */
package com.evdazo.f3.android.util.udview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, centred; the dot of the current page is filled, the others are
 * rings. Set to a ViewPager, it follows the pager's page changes.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private int itemCount;
	private int currentItem;
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		fillPaint.setColor(Color.WHITE);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setColor(Color.WHITE);
		strokePaint.setStyle(Paint.Style.STROKE);
		// A stroke width equal to the density is one dp in pixels.
		strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
	}

	public void setViewPager(ViewPager viewPager) {
		// setOnPageChangeListener holds a single listener, so this replaces any listener the pager
		// had before.
		viewPager.setOnPageChangeListener(this);
		setCurrentItem(viewPager.getCurrentItem());
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
		invalidate();
	}

	public void setCurrentItem(int currentItem) {
		this.currentItem = currentItem;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn until a count is set, and the early return also keeps the modulo below
		// from dividing by zero.
		if (itemCount == 0) {
			return;
		}
		// Example: height 16, width 100 and 3 items give radius 4 and spacing 12. The first centre
		// is then (100 - 24) / 2 = 38, so the centres fall at 38, 50 and 62.
		float radius = getHeight() / 4f;
		float spacing = radius * 3;
		float x = (getWidth() - spacing * (itemCount - 1)) / 2f;
		float y = getHeight() / 2f;
		for (int i = 0; i < itemCount; i++) {
			// The modulo maps a position past the count back onto a dot; position 5 with 3 items
			// fills index 2.
			canvas.drawCircle(x + i * spacing, y, radius, i == currentItem % itemCount ? fillPaint : strokePaint);
		}
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentItem(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
