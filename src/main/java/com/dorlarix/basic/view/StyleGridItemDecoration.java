/*
 * RecyclerView decoration that leaves a band of headerHeight pixels above grid items that start a
 * titled group, then draws the group title in that band, optionally over a background.
 * getItemOffsets picks which items get the band by adding up span sizes within a group. It keeps
 * this running total in a field, so its result depends on being called in adapter order, and it
 * caches the positions that qualified. onDraw paints titles for visible children whose title
 * differs from the previous item's. The items list is indexed by position and must match the
 * adapter.
 */
package com.dorlarix.basic.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StyleGridItemDecoration extends RecyclerView.ItemDecoration {

	/**
	 * Header style defaults: no background, a 40 px band and 40 px bold text.
	 */
	static class Config {
		boolean enabled = false;
		int textColor = Color.parseColor("#4e5864");
		int headerHeight = 40;
		int textSize = 40;
		int bgColor = Color.TRANSPARENT;
	}

	public static class Builder {}

	private boolean showHeaderBackground;
	private int headerHeight;
	private int headerBgColor;
	private int headerTextColor;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int textSize;

	private Rect textBounds = new Rect();
	private float textX;
	/**
	 * Number of spans in one row. A group's items get the band until their spans exceed it.
	 */
	private int maxWidth;

	private int accumulatedWidth;

	private List<? extends StyleGridItem> items;

	/**
	 * Positions already given a band, so a later layout pass returns the same offset without
	 * recounting spans.
	 */
	private List<Integer> headerPositions = new ArrayList<>();

	/**
	 * items must follow the adapter's order; maxWidth is the span count of a row. The header style
	 * is Config's.
	 */
	public StyleGridItemDecoration(List<? extends StyleGridItem> items, int maxWidth) {
		final Config config = new Config();
		this.items = items;
		this.maxWidth = maxWidth;
		showHeaderBackground = config.enabled;
		headerHeight = config.headerHeight;
		headerBgColor = config.bgColor;
		headerTextColor = config.textColor;
		textSize = config.textSize;
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		final int position = parent.getChildAdapterPosition(view);
		if (position == RecyclerView.NO_POSITION) {
			return;
		}
		final StyleGridItem item = items.get(position);
		if (item == null || !item.isHeader()) {
			return;
		}

		final String groupName = item.getTitle();

		// The first item always starts a group, so it gets the band and resets the running total.
		if (position == 0) {
			outRect.set(0, headerHeight, 0, 0);
			accumulatedWidth = item.getSpanSize();

		} else {
			if (!headerPositions.isEmpty()) {
				if (headerPositions.contains(position)) {
					outRect.set(0, headerHeight, 0, 0);
					return;
				}
			}

			// A blank title, or the same title as the previous item, continues the group; any
			// other title starts a new total. Take maxWidth 4 and items of span 2 titled A:
			// position 0 sets the total to 2, position 1 reaches 4 and gets the band, and position
			// 2 reaches 6 and gets none.
			if (TextUtils.isEmpty(groupName) || groupName.equals(items.get(position - 1).getTitle())) {
				accumulatedWidth += item.getSpanSize();
			} else {
				accumulatedWidth = item.getSpanSize();
			}

			if (accumulatedWidth <= maxWidth) {
				outRect.set(0, headerHeight, 0, 0);
				headerPositions.add(position);
			}
		}
	}

	@Override
	public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.onDraw(c, parent, state);
		final int left = parent.getPaddingLeft();
		final int right = parent.getPaddingRight();
		final int count = parent.getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// Drawing uses the layout position while offsets use the adapter position; the two
			// match when no adapter change is pending.
			final int position = params.getViewLayoutPosition();
			final StyleGridItem item = items.get(position);
			if (item == null || !item.isHeader() || item.getTitle().isEmpty()) {
				continue;
			}

			// The first visible child draws its title even if its group began above the screen.
			if (i == 0) {
				drawHeader(c, left, right, child, params, position, parent);
			} else {
				final StyleGridItem previous = items.get(position - 1);
				if (previous != null && !item.getTitle().equals(previous.getTitle())) {
					drawHeader(c, left, right, child, params, position, parent);
				}
			}
		}
	}

	private void drawHeader(
			Canvas c, int left, int right,
			View child, RecyclerView.LayoutParams params,
			int position, RecyclerView parent
	) {
		if (showHeaderBackground) {
			paint.setColor(headerBgColor);
			// The background spans from the left padding to the right padding edge, covering the
			// headerHeight pixels above the child's top margin.
			c.drawRect(
					left,
					child.getTop() - params.topMargin - headerHeight,
					parent.getRight() - parent.getPaddingEnd(),
					child.getTop() - params.topMargin,
					paint
			);
		}

		final String name = items.get(position).getTitle();
		if (TextUtils.isEmpty(name)) {
			return;
		}

		paint.setColor(headerTextColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.getTextBounds(name, 0, name.length(), textBounds);
		// Centres the text bounds vertically in the band. With a 40 px band and 28 px high text,
		// the baseline sits 6 px above the child's top margin.
		c.drawText(
				name, textX, child.getTop() - params.topMargin - ((headerHeight - textBounds.height()) >> 1), paint
		);
	}
}
