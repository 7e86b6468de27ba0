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
import androidx.recyclerview.widget.b2_2;
import androidx.recyclerview.widget.d2_2;
import androidx.recyclerview.widget.g1_2;
import androidx.recyclerview.widget.i2_2;
import androidx.recyclerview.widget.m2_2;
import androidx.recyclerview.widget.u1;

import app.listeners2.BaseActivity;

import booking.ui.CommonUtils;

import app.errors.ErrorReporter;
import app.fuel.ui.HistoryAdapter;

import java.util.ArrayList;

import stickyheaders.ParcelableEntry;
import stickyheaders.StickyLayoutListener;

/**
 * Pins the header of the current section over the list. headerPositions holds the adapter
 * positions of header items in ascending order, and every search below is a binary search that
 * relies on that order.
 */
public class StickyHeadersLinearLayoutManager<T extends g1_2 & HistoryAdapter> extends LinearLayoutManager {

	public HistoryAdapter stickyAdapter;
	public View stickyView;
	public ArrayList headerPositions;
	public int stickyPosition;
	public d2_2 adapterObserver;
	public int pendingScrollPosition;
	public int pendingScrollOffset;

	public StickyHeadersLinearLayoutManager(Context context) {
		super(context);
	}

	/**
	 * -1 means there is no sticky header and no pending scroll.
	 */
	public StickyHeadersLinearLayoutManager(BaseActivity activity) {
		super(activity, 1, false);
		headerPositions = new ArrayList(0);
		adapterObserver = new d2_2(this, 3);
		stickyPosition = -1;
		pendingScrollPosition = -1;
		pendingScrollOffset = 0;
	}

	// Index of the first header at or after the given adapter position, or -1.
	public static int findHeaderIndexOrNext(StickyHeadersLinearLayoutManager manager, int position) {
		// With headers at [0, 5, 9]: position 6 gives 2, position 5 gives 1, and position 10 gives
		// -1.
		int start = 0;
		ArrayList arraylist = manager.headerPositions;
		for(int end = arraylist.size() - 1; start <= end;) {
			int mid = (start + end) / 2;
			// Moves left while the previous header also qualifies, so the first match is the one
			// returned.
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
	public final void W(g1_2 adapter) {
		setStickyAdapter(adapter);
	}

	@Override
	public final void X(RecyclerView recyclerView) {
		setStickyAdapter(recyclerView.getAdapter());
	}

	@Override
	public final View Z(View focused, int direction, b2_2 recycler, i2_2 state) {
		// Like every wrapper here, this detaches the pinned view before calling the base class and
		// reattaches it afterwards, so the base class does not count or move it as an ordinary
		// child.
		detachStickyHeader();
		View result;
		result = super.Z(focused, direction, recycler, state);
		attachStickyHeader();
		return result;
	}

	@Override
	public final PointF a(int targetPosition) {
		detachStickyHeader();
		PointF result;
		result = super.a(targetPosition);
		attachStickyHeader();
		return result;
	}

	@Override
	public final void j0(b2_2 recycler, i2_2 state) {
		detachStickyHeader();
		super.j0(recycler, state);
		attachStickyHeader();
		// After a full layout the header is rebound (recreate is true), except when state.g is
		// set.
		if(!state.g) {
			updateStickyHeader(recycler, true);
		}
	}

	@Override
	public final int k(i2_2 state) {
		detachStickyHeader();
		int result;
		result = M0(state);
		attachStickyHeader();
		return result;
	}

	@Override
	public final void k1(int position, int offset) {
		// Any earlier pending scroll is dropped. 0x80000000 is Integer.MIN_VALUE, used here to
		// mean "no offset given".
		pendingScrollPosition = -1;
		pendingScrollOffset = 0x80000000;
		int index = findHeaderIndexOrBefore(position);
		// Only targets inside a section that are not headers themselves get special handling.
		if(index != -1 && findHeaderIndex(position) == -1) {
			// An item directly after a header scrolls to that header instead, so the header stays
			// visible above it.
			if(findHeaderIndex(position - 1) != -1)
				super.k1(position - 1, offset);
			else
			if(stickyView != null && index == findHeaderIndex(stickyPosition)) {
				// The sentinel is replaced before the height is added to it.
				if(offset == 0x80000000)
					offset = 0;
				super.k1(position, offset + stickyView.getHeight());
			} else {
				// Otherwise the target is remembered. It is saved with the instance state and,
				// while set, adds a layout listener when the header is rebound.
				pendingScrollPosition = position;
				pendingScrollOffset = offset;
				super.k1(position, offset);
			}
		} else {
			super.k1(position, offset);
		}
	}

	@Override
	public final int l(i2_2 state) {
		detachStickyHeader();
		int result;
		result = N0(state);
		attachStickyHeader();
		return result;
	}

	@Override
	public final void l0(Parcelable state) {
		// Only state written by m0 carries the pending scroll; any other state goes to the base
		// class unchanged.
		if(state instanceof ParcelableEntry) {
			ParcelableEntry entry = (ParcelableEntry)state;
			pendingScrollPosition = entry.scrollPosition;
			pendingScrollOffset = entry.scrollOffset;
			state = entry.superState;
		}
		super.l0(state);
	}

	@Override
	public final int m(i2_2 state) {
		detachStickyHeader();
		int result;
		result = O0(state);
		attachStickyHeader();
		return result;
	}

	@Override
	public final Parcelable m0() {
		ParcelableEntry parcelableEntry = new ParcelableEntry();
		parcelableEntry.superState = super.m0();
		parcelableEntry.scrollPosition = pendingScrollPosition;
		parcelableEntry.scrollOffset = pendingScrollOffset;
		return parcelableEntry;
	}

	@Override
	public final int n(i2_2 state) {
		detachStickyHeader();
		int result;
		result = M0(state);
		attachStickyHeader();
		return result;
	}

	@Override
	public final int o(i2_2 state) {
		detachStickyHeader();
		int result;
		result = N0(state);
		attachStickyHeader();
		return result;
	}

	@Override
	public final int p(i2_2 state) {
		detachStickyHeader();
		int result;
		result = O0(state);
		attachStickyHeader();
		return result;
	}

	public final void attachStickyHeader() {
		if(stickyView != null)
			d(-1, stickyView);
	}

	public final void detachStickyHeader() {
		if(stickyView != null) {
			int position = a.G(stickyView);
			if(position >= 0)
				a.r(position);
		}
	}

	// Index of the header exactly at the given adapter position, or -1.
	public final int findHeaderIndex(int position) {
		// Exact match only. With headers [0, 5, 9]: 5 gives 1 and 6 gives -1.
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
		// With headers [0, 5, 9]: 6 gives 1, 9 gives 2, and anything below 0 gives -1.
		int start = 0;
		ArrayList arraylist = headerPositions;
		for(int end = arraylist.size() - 1; start <= end;) {
			int mid = (start + end) / 2;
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

	/**
	 * The header is always laid out at the start edge. Its pinned position comes only from the
	 * translation set in updateStickyHeader.
	 */
	public final void measureAndLayout(View header) {
		T(header);
		if(p == 1)
			header.layout(I(), 0, n - J(), header.getMeasuredHeight());
		else
			header.layout(0, K(), header.getMeasuredWidth(), o - H());
	}

	@Override
	public final int w0(int dx, b2_2 recycler, i2_2 state) {
		detachStickyHeader();
		int result;
		result = super.w0(dx, recycler, state);
		attachStickyHeader();
		// The header is updated only if the scroll actually moved, and it is not rebound.
		if(result != 0)
			updateStickyHeader(recycler, false);
		return result;
	}

	public final void scrapStickyHeader(b2_2 recycler) {
		// Precondition: stickyView is non-null, and both callers check this first. The fields are
		// cleared before the view is handed back.
		View stickyView = this.stickyView;
		this.stickyView = null;
		stickyPosition = -1;
		// Translation is reset because the view may be reused for an ordinary row.
		stickyView.setTranslationX(0.0F);
		stickyView.setTranslationY(0.0F);
		m2_2 viewHolder = RecyclerView.N(stickyView);
		viewHolder.stopIgnoring();
		viewHolder.resetInternal();
		viewHolder.addFlags(4);
		s0(stickyView);
		if(recycler != null)
			recycler.i(stickyView);
	}

	@Override
	public final void x0(int position) {
		k1(position, 0x80000000);
	}

	public final void setStickyAdapter(g1_2 adapter) {
		d2_2 dataObserver = adapterObserver;
		BaseListAdapter previousAdapter = stickyAdapter;
		// The observer is unregistered from the old adapter first, so it never listens to two
		// adapters at once.
		if(previousAdapter != null)
			previousAdapter.unregisterAdapterDataObserver(dataObserver);
		if(adapter instanceof HistoryAdapter) {
			stickyAdapter = (HistoryAdapter)adapter;
			adapter.registerAdapterDataObserver(dataObserver);
			dataObserver.a();
		} else {
			// Any other adapter clears headerPositions. That turns pinning off, since
			// updateStickyHeader needs at least one header.
			stickyAdapter = null;
			headerPositions.clear();
		}
	}

	@Override
	public final int y0(int dy, b2_2 recycler, i2_2 state) {
		detachStickyHeader();
		int result;
		result = super.y0(dy, recycler, state);
		attachStickyHeader();
		if(result != 0)
			updateStickyHeader(recycler, false);
		return result;
	}

	// Pins the header of the first visible child and pushes it aside when the next header reaches it.
	public final void updateStickyHeader(b2_2 recycler, boolean recreate) {
		ArrayList headerPositions = this.headerPositions;
		int headerCount = headerPositions.size();
		int childCount = w();
		// With no headers or no children, control falls through and the pinned view is scrapped.
		if(headerCount > 0 && childCount > 0) {
			View anchorView = null;
			int anchorIndex = -1;
			int i;
			for(i = 0; i < childCount; i++) {
				View child = v(i);
				RecyclerView.a_2 lp = (RecyclerView.a_2)child.getLayoutParams();
				// The anchor is the first child that passes the edge test; removed or invalid
				// holders are skipped.
				if(!lp.a.isRemoved() && !lp.a.isInvalid())
					if(p == 1) {
						if(t) {
							if(child.getTop() + child.getTranslationY() <= (float)o + 0.0F) {
								anchorIndex = lp.a.getBindingAdapterPosition();
								anchorView = child;
								break;
							}
						} else
						if(child.getBottom() - child.getTranslationY() >= 0.0F) {
							anchorIndex = lp.a.getBindingAdapterPosition();
							anchorView = child;
							break;
						}
					} else
					if(t) {
						if(child.getLeft() + child.getTranslationX() <= (float)n + 0.0F) {
							anchorIndex = lp.a.getBindingAdapterPosition();
							anchorView = child;
							break;
						}
					} else
					if(child.getRight() - child.getTranslationX() >= 0.0F) {
						anchorIndex = lp.a.getBindingAdapterPosition();
						anchorView = child;
						break;
					}
			}

			if(anchorView != null && anchorIndex != -1) {
				int headerIndex = findHeaderIndexOrBefore(anchorIndex);
				int headerPosition = headerIndex != -1 ? ((Integer)headerPositions.get(headerIndex)).intValue() : -1;
				int nextHeaderPosition = headerCount > headerIndex + 1 ? ((Integer)headerPositions.get(headerIndex + 1)).intValue() : -1;
				// Pinning is needed when the anchor is not the header itself, or is the header but
				// already partly past the edge.
				if(headerPosition != -1)
					if(headerPosition != anchorIndex || (p == 1 ? t ? anchorView.getBottom() - anchorView.getTranslationY() > (float)o + 0.0F : anchorView.getTop() + anchorView.getTranslationY() < 0.0F : t ? anchorView.getRight() - anchorView.getTranslationX() > (float)n + 0.0F : anchorView.getLeft() + anchorView.getTranslationX() < 0.0F)) {
						// A header directly followed by another header has no rows to pin over.
						// This case falls through to the scrap at the end.
						if(nextHeaderPosition != headerPosition + 1) {
							// A pinned view of a different view type cannot be rebound, so it is
							// scrapped and recreated.
							if(stickyView != null && RecyclerView.N(stickyView).getItemViewType() != stickyAdapter.getItemViewType(headerPosition))
								scrapStickyHeader(recycler);
							if(stickyView == null) {
								View newStickyView = recycler.d(headerPosition);
								b(newStickyView, -1, false);
								measureAndLayout(newStickyView);
								// The new view is kept only if its parent is b and b lists it as a
								// child. Otherwise the error is reported and the update stops.
								if(newStickyView.getParent() == b && b.indexOfChild(newStickyView) != -1) {
									m2_2 viewHolder = RecyclerView.N(newStickyView);
									viewHolder.addFlags(128);
									b.g.f(viewHolder);
									stickyView = newStickyView;
									stickyPosition = headerPosition;
								} else {
									ErrorReporter.reportError("View should be fully attached to be ignored".concat(b.C()));
									return;
								}
							}
							// Rebinding happens on a full layout or when the pinned view shows a
							// different position.
							if(recreate || u1.L(stickyView) != headerPosition) {
								View invalidateView = stickyView;
								RecyclerView.a_2 lp;
								m2_2 holderView;
								int offsetPosition;
								RecyclerView recyclerView = recycler.h;
								if((holderView = RecyclerView.N(invalidateView)) == null) {
									ErrorReporter.reportError("The view does not have a ViewHolder. You cannot pass arbitrary views to this method, they should be created by the Adapter" + recyclerView.C());
									return;
								}
								// Throws if the header position maps outside the adapter's item
								// count.
								if((offsetPosition = recyclerView.e.i(headerPosition, 0)) < 0 || offsetPosition >= recyclerView.m.getItemCount())
									throw new IndexOutOfBoundsException(CommonUtils.buildMessage("Inconsistency detected. Invalid item position ", "(offset:", ").state:", headerPosition, offsetPosition).append(recyclerView.m1.b()).append(recyclerView.C()).toString());
								recycler.l(holderView, offsetPosition, headerPosition, 0x7fffffffffffffffL);
								ViewGroup.LayoutParams layoutParams;
								if((layoutParams = holderView.itemView.getLayoutParams()) == null) {
									lp = (RecyclerView.a_2)recyclerView.generateDefaultLayoutParams();
									holderView.itemView.setLayoutParams(lp);
								} else
								if(!recyclerView.checkLayoutParams(layoutParams)) {
									lp = (RecyclerView.a_2)recyclerView.generateLayoutParams(layoutParams);
									holderView.itemView.setLayoutParams(lp);
								} else {
									lp = (RecyclerView.a_2)layoutParams;
								}
								lp.c = true;
								lp.a = holderView;
								lp.d = holderView.itemView.getParent() == null;
								stickyPosition = headerPosition;
								measureAndLayout(stickyView);
								// A pending scroll waits for the rebound header's next global
								// layout, handled by StickyLayoutListener.
								if(pendingScrollPosition != -1) {
									ViewTreeObserver viewTreeObserver = stickyView.getViewTreeObserver();
									viewTreeObserver.addOnGlobalLayoutListener(new StickyLayoutListener(this, viewTreeObserver));
								}
							}
							View nextHeaderView = null;
							if(nextHeaderPosition != -1) {
								// This assumes the children hold consecutive positions starting at
								// the anchor. For example, an anchor at child 2 with position 10
								// and a next header at 13 gives child 5.
								View nextView = v((nextHeaderPosition - anchorIndex) + i);
								if(nextView != stickyView)
									nextHeaderView = nextView;
							}
							View checkView = stickyView;
							float translationX = 0.0F;
							float translationY = 0.0F;
							if(p != 1) {
								float lowestHeaderEndPosition = 0.0F;
								if(t)
									lowestHeaderEndPosition = (float)n - (float)checkView.getWidth() + 0.0F;
								if(nextHeaderView != null)
									if(t) {
										float headerEndPosition = nextHeaderView.getRight();
										lowestHeaderEndPosition = Math.max(headerEndPosition, lowestHeaderEndPosition);
									} else {
										float headerTopPosition = (float)nextHeaderView.getLeft() - (float)checkView.getWidth();
										lowestHeaderEndPosition = Math.min(headerTopPosition, lowestHeaderEndPosition);
									}
								translationX = lowestHeaderEndPosition;
							}
							checkView.setTranslationX(translationX);
							if(p == 1) {
								float lowestHeaderEndPosition = 0.0F;
								if(t)
									lowestHeaderEndPosition = (float)o - (float)checkView.getHeight() + 0.0F;
								if(nextHeaderView != null)
									if(t) {
										float headerEndPosition = nextHeaderView.getBottom();
										lowestHeaderEndPosition = Math.max(headerEndPosition, lowestHeaderEndPosition);
									} else {
										// The pinned view sits at 0 until the next header reaches
										// it, then moves with it. For example, a height of 48 and
										// a next header top of 30 give a translationY of -18.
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
		// Reached whenever no header should be pinned.
		if(stickyView != null)
			scrapStickyHeader(recycler);
	}
}
