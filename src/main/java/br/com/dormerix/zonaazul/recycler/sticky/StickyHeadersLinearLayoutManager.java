/*
 * Extends LinearLayoutManager to pin the header row of the current section at the leading edge of
 * a list backed by HistoryAdapter. HeaderPositionsObserver keeps headerPositions, an ascending
 * list of header adapter positions that the three binary searches rely on. The pinned view is a
 * real child marked as ignored, so the inherited scroll, layout, focus-search and
 * scroll-measurement calls are wrapped in detachStickyHeader/attachStickyHeader to hide it from
 * the base class. After a layout, or a scroll that moved, updateStickyHeader picks, rebinds and
 * translates the pinned view. Scrolling to a position makes room for the pinned header, and the
 * pending scroll target is saved and restored with the instance state.
 */
package br.com.dormerix.zonaazul.recycler.sticky;

import app.listeners.BaseListAdapter;

import android.content.Context;
import android.graphics.PointF;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.BaseActivity;


import app.fuel.ui.HistoryAdapter;

import java.util.ArrayList;

import app.state.ParcelableEntry;
import stickyheaders.StickyLayoutListener;

public class StickyHeadersLinearLayoutManager<T extends HistoryAdapter> extends LinearLayoutManager {

	/**
	 * Null when the adapter is not a HistoryAdapter; headerPositions is then empty and no header
	 * is pinned.
	 */
	public HistoryAdapter stickyAdapter;
	public View stickyView;
	/**
	 * Adapter positions of header rows in ascending order, because the observer scans positions
	 * upward.
	 */
	public ArrayList headerPositions;
	/**
	 * Adapter position bound to stickyView, or -1 when nothing is pinned.
	 */
	public int stickyPosition;
	public RecyclerView.AdapterDataObserver adapterObserver;
	/**
	 * Target of a scroll that landed under a section whose header was not pinned, or -1. Together
	 * with pendingScrollOffset it survives the instance state, and when it is not -1 a rebind
	 * attaches a StickyLayoutListener.
	 */
	public int pendingScrollPosition;
	public int pendingScrollOffset;

	public StickyHeadersLinearLayoutManager(Context context) {
		super(context);
		headerPositions = new ArrayList(0);
		adapterObserver = new HeaderPositionsObserver();
		stickyPosition = -1;
		pendingScrollPosition = -1;
		pendingScrollOffset = 0;
	}

	public StickyHeadersLinearLayoutManager(BaseActivity activity) {
		// Orientation 1 is vertical, and reverse layout is off.
		super(activity, 1, false);
		headerPositions = new ArrayList(0);
		adapterObserver = new HeaderPositionsObserver();
		stickyPosition = -1;
		pendingScrollPosition = -1;
		pendingScrollOffset = 0;
	}

	// Index of the first header at or after the given adapter position, or -1.
	public static int findHeaderIndexOrNext(StickyHeadersLinearLayoutManager manager, int position) {
		int start = 0;
		ArrayList arraylist = manager.headerPositions;
		// Example with headers [0, 5, 9] and position 6: at mid 1 the value 5 is below 6, so start
		// moves to 2; at mid 2 the value before it (5) is below 6 and 9 is at least 6, so it
		// returns 2. The check on mid - 1 makes the search stop only at the first qualifying
		// index.
		for(int end = arraylist.size() - 1; start <= end;) {
			int mid = (start + end) / 2;
			if(mid > 0 && ((Integer)arraylist.get(mid - 1)).intValue() >= position) {
				end = mid - 1;
				continue;
			}
			if(((Integer)arraylist.get(mid)).intValue() >= position)
				return mid;
			start = mid + 1;
		}

		return -1;
	}

	@Override
	public final void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter adapter) {
		super.onAdapterChanged(oldAdapter, adapter);
		// Moves the data observer to the new adapter and recomputes the header positions.
		setStickyAdapter(adapter);
	}

	@Override
	public final void onAttachedToWindow(RecyclerView recyclerView) {
		super.onAttachedToWindow(recyclerView);
		// Picks up an adapter that was set before this manager was attached.
		setStickyAdapter(recyclerView.getAdapter());
	}

	@Override
	public final View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
		// The pinned header is detached around the inherited call so the base class sees only list
		// rows, then reattached for drawing; the scroll and measurement overrides below repeat
		// this wrapping.
		detachStickyHeader();
		View result;
		result = super.onFocusSearchFailed(focused, direction, recycler, state);
		attachStickyHeader();
		return result;
	}

	@Override
	public final PointF computeScrollVectorForPosition(int targetPosition) {
		detachStickyHeader();
		PointF result;
		result = super.computeScrollVectorForPosition(targetPosition);
		attachStickyHeader();
		return result;
	}

	@Override
	public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		detachStickyHeader();
		super.onLayoutChildren(recycler, state);
		attachStickyHeader();
		// After a full layout the header is rebound (recreate is true), except in a pre-layout
		// pass.
		if(!state.isPreLayout()) {
			updateStickyHeader(recycler, true);
		}
	}

	@Override
	public final int computeHorizontalScrollExtent(RecyclerView.State state) {
		detachStickyHeader();
		int result;
		result = super.computeHorizontalScrollExtent(state);
		attachStickyHeader();
		return result;
	}

	@Override
	public final void scrollToPositionWithOffset(int position, int offset) {
		// Any earlier pending target is cleared; 0x80000000 is Integer.MIN_VALUE, the value
		// LinearLayoutManager treats as no offset.
		pendingScrollPosition = -1;
		pendingScrollOffset = 0x80000000;
		int index = findHeaderIndexOrBefore(position);
		// Only items that sit below some header without being headers themselves are adjusted;
		// items before the first header, and header rows, scroll unchanged.
		if(index != -1 && findHeaderIndex(position) == -1) {
			// For the first item of a section, scrolling to its header instead keeps the header
			// row in view above it.
			if(findHeaderIndex(position - 1) != -1)
				super.scrollToPositionWithOffset(position - 1, offset);
			else
			if(stickyView != null && index == findHeaderIndex(stickyPosition)) {
				// The no-offset marker is first turned into 0, since adding a height to it would
				// no longer mean no offset.
				if(offset == 0x80000000)
					offset = 0;
				super.scrollToPositionWithOffset(position, offset + stickyView.getHeight());
			} else {
				// The header for this section is not pinned yet, so the target is kept for the
				// layout listener that updateStickyHeader adds when it rebinds the header.
				pendingScrollPosition = position;
				pendingScrollOffset = offset;
				super.scrollToPositionWithOffset(position, offset);
			}
		} else {
			super.scrollToPositionWithOffset(position, offset);
		}
	}

	@Override
	public final int computeHorizontalScrollOffset(RecyclerView.State state) {
		detachStickyHeader();
		int result;
		result = super.computeHorizontalScrollOffset(state);
		attachStickyHeader();
		return result;
	}

	@Override
	public final void onRestoreInstanceState(Parcelable state) {
		// A ParcelableEntry written by onSaveInstanceState carries the pending target around the
		// base state; any other Parcelable goes to the superclass unchanged.
		if(state instanceof ParcelableEntry) {
			ParcelableEntry entry = (ParcelableEntry)state;
			pendingScrollPosition = entry.first;
			pendingScrollOffset = entry.second;
			state = entry.data;
		}
		super.onRestoreInstanceState(state);
	}

	@Override
	public final int computeHorizontalScrollRange(RecyclerView.State state) {
		detachStickyHeader();
		int result;
		result = super.computeHorizontalScrollRange(state);
		attachStickyHeader();
		return result;
	}

	@Override
	public final Parcelable onSaveInstanceState() {
		ParcelableEntry parcelableEntry = new ParcelableEntry();
		// The base state is wrapped rather than replaced, so onRestoreInstanceState can unwrap it.
		parcelableEntry.data = super.onSaveInstanceState();
		parcelableEntry.first = pendingScrollPosition;
		parcelableEntry.second = pendingScrollOffset;
		return parcelableEntry;
	}

	@Override
	public final int computeVerticalScrollExtent(RecyclerView.State state) {
		detachStickyHeader();
		int result;
		result = super.computeVerticalScrollExtent(state);
		attachStickyHeader();
		return result;
	}

	@Override
	public final int computeVerticalScrollOffset(RecyclerView.State state) {
		detachStickyHeader();
		int result;
		result = super.computeVerticalScrollOffset(state);
		attachStickyHeader();
		return result;
	}

	@Override
	public final int computeVerticalScrollRange(RecyclerView.State state) {
		detachStickyHeader();
		int result;
		result = super.computeVerticalScrollRange(state);
		attachStickyHeader();
		return result;
	}

	public final void attachStickyHeader() {
		if(stickyView != null)
			attachView(stickyView);
	}

	public final void detachStickyHeader() {
		if(stickyView != null) {
			detachView(stickyView);
		}
	}

	// Index of the header exactly at the given adapter position, or -1.
	public final int findHeaderIndex(int position) {
		// Example with headers [0, 5, 9]: position 5 returns 1, and position 6 returns -1.
		int start = 0;
		ArrayList arraylist = headerPositions;
		for(int end = arraylist.size() - 1; start <= end;) {
			int mid = (start + end) / 2;
			if(((Integer)arraylist.get(mid)).intValue() > position) {
				end = mid - 1;
				continue;
			}
			if(((Integer)arraylist.get(mid)).intValue() >= position)
				return mid;
			start = mid + 1;
		}

		return -1;
	}

	// Index of the last header at or before the given adapter position, or -1.
	public final int findHeaderIndexOrBefore(int position) {
		int start = 0;
		ArrayList arraylist = headerPositions;
		for(int end = arraylist.size() - 1; start <= end;) {
			int mid = (start + end) / 2;
			// Example with headers [0, 5, 9]: position 6 stops at mid 1 because the next header,
			// 9, lies past it, so it returns 1; any position below 0 returns -1.
			if(((Integer)arraylist.get(mid)).intValue() > position)
				end = mid - 1;
			else
			if(mid >= arraylist.size() - 1 || ((Integer)arraylist.get(mid + 1)).intValue() > position)
				return mid;
			else
				start = mid + 1;
		}

		return -1;
	}

	public final void measureAndLayout(View header) {
		// Laid out at the leading edge, spanning the padded cross axis; updateStickyHeader then
		// shifts it by translation, not by layout.
		measureChildWithMargins(header, 0, 0);
		if(getOrientation() == VERTICAL)
			header.layout(getPaddingLeft(), 0, getWidth() - getPaddingRight(), header.getMeasuredHeight());
		else
			header.layout(0, getPaddingTop(), header.getMeasuredWidth(), getHeight() - getPaddingBottom());
	}

	@Override
	public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
		detachStickyHeader();
		int result;
		result = super.scrollHorizontallyBy(dx, recycler, state);
		attachStickyHeader();
		// A scroll that consumed nothing cannot change the pinned section, so the update is
		// skipped; false rebinds only when the header position changed.
		if(result != 0)
			updateStickyHeader(recycler, false);
		return result;
	}

	/**
	 * Expects stickyView to be non-null, which callers check first. The fields are cleared before
	 * removal so the view no longer counts as pinned.
	 */
	public final void scrapStickyHeader(RecyclerView.Recycler recycler) {
		View stickyView = this.stickyView;
		this.stickyView = null;
		stickyPosition = -1;
		// Translation is reset so the view does not keep its offset if it is reused as an ordinary
		// row.
		stickyView.setTranslationX(0.0F);
		stickyView.setTranslationY(0.0F);
		// RecyclerView refuses to recycle an ignored view, so ignoring stops before removal and
		// recycling; with a null recycler, as from the observer, the view is only removed.
		stopIgnoringView(stickyView);
		removeView(stickyView);
		if(recycler != null)
			recycler.recycleView(stickyView);
	}

	@Override
	public final void scrollToPosition(int position) {
		// The no-offset marker sends plain scrolls through the header-aware logic above.
		scrollToPositionWithOffset(position, 0x80000000);
	}

	public final void setStickyAdapter(RecyclerView.Adapter adapter) {
		RecyclerView.AdapterDataObserver dataObserver = adapterObserver;
		BaseListAdapter previousAdapter = stickyAdapter;
		if(previousAdapter != null)
			previousAdapter.unregisterAdapterDataObserver(dataObserver);
		// Only a HistoryAdapter gets sticky headers; onChanged runs at once so the positions are
		// ready before the next layout.
		if(adapter instanceof HistoryAdapter) {
			stickyAdapter = (HistoryAdapter)adapter;
			adapter.registerAdapterDataObserver(dataObserver);
			dataObserver.onChanged();
		} else {
			stickyAdapter = null;
			headerPositions.clear();
		}
	}

	@Override
	public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
		detachStickyHeader();
		int result;
		result = super.scrollVerticallyBy(dy, recycler, state);
		attachStickyHeader();
		if(result != 0)
			updateStickyHeader(recycler, false);
		return result;
	}

	// Pins the header of the first visible child and pushes it aside when the next header reaches it.
	public final void updateStickyHeader(RecyclerView.Recycler recycler, boolean recreate) {
		ArrayList headerPositions = this.headerPositions;
		int headerCount = headerPositions.size();
		int childCount = getChildCount();
		if(headerCount > 0 && childCount > 0) {
			View anchorView = null;
			int anchorIndex = -1;
			int i;
			// Finds the first child, in child order, that is neither removed nor invalid and whose
			// trailing edge, after translation, is still inside the viewport; i keeps that child's
			// index for locating the next header.
			for(i = 0; i < childCount; i++) {
				View child = getChildAt(i);
				RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)child.getLayoutParams();
				if(!lp.isItemRemoved() && !lp.isViewInvalid())
					if(getOrientation() == VERTICAL) {
						if(getReverseLayout()) {
							if(child.getTop() + child.getTranslationY() <= (float)getHeight() + 0.0F) {
								anchorIndex = lp.getBindingAdapterPosition();
								anchorView = child;
								break;
							}
						} else
						if(child.getBottom() - child.getTranslationY() >= 0.0F) {
							anchorIndex = lp.getBindingAdapterPosition();
							anchorView = child;
							break;
						}
					} else
					if(getReverseLayout()) {
						if(child.getLeft() + child.getTranslationX() <= (float)getWidth() + 0.0F) {
							anchorIndex = lp.getBindingAdapterPosition();
							anchorView = child;
							break;
						}
					} else
					if(child.getRight() - child.getTranslationX() >= 0.0F) {
						anchorIndex = lp.getBindingAdapterPosition();
						anchorView = child;
						break;
					}
			}

			if(anchorView != null && anchorIndex != -1) {
				int headerIndex = findHeaderIndexOrBefore(anchorIndex);
				int headerPosition = headerIndex != -1 ? ((Integer)headerPositions.get(headerIndex)).intValue() : -1;
				int nextHeaderPosition = headerCount > headerIndex + 1 ? ((Integer)headerPositions.get(headerIndex + 1)).intValue() : -1;
				if(headerPosition != -1)
					if(headerPosition != anchorIndex || (getOrientation() == VERTICAL ? getReverseLayout() ? anchorView.getBottom() - anchorView.getTranslationY() > (float)getHeight() + 0.0F : anchorView.getTop() + anchorView.getTranslationY() < 0.0F : getReverseLayout() ? anchorView.getRight() - anchorView.getTranslationX() > (float)getWidth() + 0.0F : anchorView.getLeft() + anchorView.getTranslationX() < 0.0F)) {
						// If the next header directly follows this one, the section is empty and
						// nothing is pinned.
						if(nextHeaderPosition != headerPosition + 1) {
							// A view of a different type than the new header's is scrapped, so a
							// view of the right type is fetched below.
							if(stickyView != null && getItemViewType(stickyView) != stickyAdapter.getItemViewType(headerPosition))
								scrapStickyHeader(recycler);
							if(stickyView == null) {
								View newStickyView = recycler.getViewForPosition(headerPosition);
								addView(newStickyView);
								measureAndLayout(newStickyView);
								// Ignored by the layout manager, so the pinned view is neither laid out nor
								// recycled as a list row.
								ignoreView(newStickyView);
								stickyView = newStickyView;
								stickyPosition = headerPosition;
							}
							// recreate is true only from a full layout; otherwise rebinding
							// happens only when the section changes.
							if(recreate || getPosition(stickyView) != headerPosition) {
								recycler.bindViewToPosition(stickyView, headerPosition);
								stickyPosition = headerPosition;
								measureAndLayout(stickyView);
								if(pendingScrollPosition != -1) {
									ViewTreeObserver viewTreeObserver = stickyView.getViewTreeObserver();
									viewTreeObserver.addOnGlobalLayoutListener(new StickyLayoutListener(this, viewTreeObserver));
								}
							}
							View nextHeaderView = null;
							if(nextHeaderPosition != -1) {
								// Relies on children following adapter order: with anchor position
								// 6 at child 1 and the next header at 9, the next header is child
								// 4.
								View nextView = getChildAt((nextHeaderPosition - anchorIndex) + i);
								if(nextView != stickyView)
									nextHeaderView = nextView;
							}
							View checkView = stickyView;
							float translationX = 0.0F;
							float translationY = 0.0F;
							// Horizontal only; vertical layouts keep translationX at 0.
							if(getOrientation() != VERTICAL) {
								float lowestHeaderEndPosition = 0.0F;
								if(getReverseLayout())
									lowestHeaderEndPosition = (float)getWidth() - (float)checkView.getWidth() + 0.0F;
								if(nextHeaderView != null)
									if(getReverseLayout()) {
										float headerEndPosition = nextHeaderView.getRight();
										lowestHeaderEndPosition = Math.max(headerEndPosition, lowestHeaderEndPosition);
									} else {
										float headerTopPosition = (float)nextHeaderView.getLeft() - (float)checkView.getWidth();
										lowestHeaderEndPosition = Math.min(headerTopPosition, lowestHeaderEndPosition);
									}
								translationX = lowestHeaderEndPosition;
							}
							checkView.setTranslationX(translationX);
							if(getOrientation() == VERTICAL) {
								float lowestHeaderEndPosition = 0.0F;
								// In reverse layout the resting place is the bottom edge, and the
								// next header's bottom pushes the pinned view down.
								if(getReverseLayout())
									lowestHeaderEndPosition = (float)getHeight() - (float)checkView.getHeight() + 0.0F;
								if(nextHeaderView != null)
									if(getReverseLayout()) {
										float headerEndPosition = nextHeaderView.getBottom();
										lowestHeaderEndPosition = Math.max(headerEndPosition, lowestHeaderEndPosition);
									} else {
										// Pushes the pinned header up as the next header reaches
										// it: with a 48-pixel header and the next header's top at
										// 30, translationY is min(30 - 48, 0) = -18; once that top
										// is 48 or more it stays at 0.
										float headerTopPosition = (float)nextHeaderView.getTop() - (float)checkView.getHeight();
										lowestHeaderEndPosition = Math.min(headerTopPosition, lowestHeaderEndPosition);
									}
								translationY = lowestHeaderEndPosition;
							}
							checkView.setTranslationY(translationY);
							return;
						}
					}
			}
		}
		// Reached with no headers or children, no anchor, an anchor before the first header, a
		// fully visible header, or an empty section; any pinned header is then removed.
		if(stickyView != null)
			scrapStickyHeader(recycler);
	}

	/**
	 * Keeps headerPositions in step with the adapter: the header rows are the month headers (view
	 * type 998) of the history adapter. A pinned header whose row is gone is dropped.
	 */
	public final class HeaderPositionsObserver extends RecyclerView.AdapterDataObserver {
		@Override
		public void onChanged() {
			// Each change triggers a full rescan of all positions, which is why the range
			// callbacks below simply delegate here.
			headerPositions.clear();
			if (stickyAdapter != null) {
				int count = stickyAdapter.getItemCount();
				for (int position = 0; position < count; position++) {
					if (stickyAdapter.getItemViewType(position) == 998) headerPositions.add(position);
				}
			}
			// A pinned view whose position is no longer a header is removed without recycling,
			// since no recycler is available here.
			if (stickyView != null && !headerPositions.contains(stickyPosition)) scrapStickyHeader(null);
		}

		@Override
		public void onItemRangeChanged(int positionStart, int itemCount) {
			onChanged();
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			onChanged();
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			onChanged();
		}

		@Override
		public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
			onChanged();
		}
	}
}
