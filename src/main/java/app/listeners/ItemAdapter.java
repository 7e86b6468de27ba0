/*
 * Presents headers, content items and footers as one flat RecyclerView list, in that order, and
 * turns each adapter position into a section and an index inside it. View types from each section
 * are raised into separate ranges so onCreateViewHolder can tell which create method to call. Row
 * clicks go to one listener per section, behind a guard against repeat taps. headerCount and
 * footerCount are caches refreshed by getHeaderCount and getFooterCount; getItemViewType,
 * onBindViewHolder and the clear methods read the cached fields, so they rely on getItemCount or
 * an add call having run since the last change.
 */
package app.listeners;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Adapter with headers, content items and footers. View types are offset per section:
 * headers 0-999, footers 1000-1999, content 2000-2999.
 */
public abstract class ItemAdapter
extends RecyclerView.Adapter
implements View.OnClickListener {
   /**
    * Receives taps on content rows, with the item and its index within the content section.
    */
   public ItemClickListener contentClickListener;
   /** Clicks on a row's own buttons (the adapter's clickable ids); without one they go to contentClickListener. */
   public ItemClickListener buttonClickListener;
   public List contentItems;
   public int footerCount;
   public ArrayList footerItems;
   /**
    * Receives taps on footer rows, with the footer's HeaderItem and its footer index.
    */
   public ItemLongClickListener footerClickListener;
   /**
    * Maps a raw footer view type to the last HeaderItem added with it; createFooterHolder reads
    * the layout from here.
    */
   public SparseArray footerTypes;
   /**
    * Notified on header taps; it gets no information about which header was tapped.
    */
   public OnSelectionResetListener headerClickListener;
   public int headerCount;
   public ArrayList headerItems;
   /**
    * The same mapping for headers, read by createHeaderHolder.
    */
   public SparseArray headerTypes;
   /**
    * Minimum gap in milliseconds before the same position may be tapped again.
    */
   public final int clickDelayMs = 1000;
   public long lastClickTime = 0L;
   /**
    * Starts at -1000, a position no row has, so the first tap is never treated as a repeat.
    */
   public long lastClickedPosition = -1000L;

   public void addContentItems(int position, List newItems) {
      List currentItems = this.getContentItems();
      Object mergedItems = currentItems;
      // Appends to the end of the current list, changing that list object in place when there is
      // one; a null list is replaced by a new ArrayList.
      if (currentItems == null) {
         mergedItems = new ArrayList();
      }

      ((List)mergedItems).addAll(newItems);
      this.contentItems = (List)mergedItems;
      // position is passed on unchanged, without adding headerCount; newItems must not be null,
      // since addAll and size are called on it.
      this.notifyItemRangeInserted(position, newItems.size());
   }

   public void setContentItems(List items) {
      // Keeps the caller's list itself, so later addContentItems calls add to it; null means no
      // content.
      this.contentItems = items;
      this.notifyDataSetChanged();
   }

   // The screens' name for setContentItems.
   public void setItems(List items) {
      this.setContentItems(items);
   }

   // The screens' names: `items` are the content items, `header` the first header.
   public List getItems() {
      return this.contentItems;
   }

   public Object getHeader() {
      return this.headerItems == null || this.headerItems.isEmpty() ? null : this.headerItems.get(0);
   }

   // Drops the footers, which the screens add again after their new items (VehicleListActivity's "add vehicle" row).
   public final void refresh() {
      this.clearFooters();
   }

   public final void refreshItem(int position) {
      this.notifyContentItemChanged(position);
   }

   // Empties every section: headers, content and footers.
   public final void clear() {
      this.clearHeaders();
      this.clearFooters();
      this.setContentItems(null);
   }

   public final void clearItems() {
      this.clear();
   }

   // Re-arms the row click guard, so a row tapped just before a failed load answers again at once.
   public final void resetLoading() {
      this.lastClickedPosition = -1000L;
      this.lastClickTime = 0L;
   }

   public int getContentCount() {
      List items = this.contentItems;
      int count;
      if (items != null) {
         count = items.size();
      } else {
         count = 0;
      }

      return count;
   }

   public int getContentViewType(int position) {
      return 0;
   }

   /**
    * Also refreshes the cached footerCount that clearFooters checks against.
    */
   public int getFooterCount() {
      ArrayList footers = this.footerItems;
      int count;
      if (footers == null) {
         count = 0;
      } else {
         count = footers.size();
      }

      this.footerCount = count;
      return count;
   }

   /**
    * Returns the raw type; getItemViewType adds the 1000 offset.
    */
   public int getFooterViewType(int position) {
      ArrayList footers = this.footerItems;
      int viewType;
      if (footers != null) {
         viewType = ((HeaderItem)footers.get(position)).viewType;
      } else {
         viewType = 0;
      }

      return viewType;
   }

   /**
    * Also refreshes the cached headerCount used for position arithmetic elsewhere.
    */
   public int getHeaderCount() {
      ArrayList headers = this.headerItems;
      int count;
      if (headers == null) {
         count = 0;
      } else {
         count = headers.size();
      }

      this.headerCount = count;
      return count;
   }

   public int getHeaderViewType(int position) {
      ArrayList headers = this.headerItems;
      int viewType;
      if (headers != null) {
         viewType = ((HeaderItem)headers.get(position)).viewType;
      } else {
         viewType = 0;
      }

      return viewType;
   }

   public List getContentItems() {
      return this.contentItems;
   }

   public Object getItem(int position) {
      Object item;
      // Positions outside the content list give null instead of throwing.
      if (this.contentItems.size() > position && position >= 0) {
         item = this.contentItems.get(position);
      } else {
         item = null;
      }

      return item;
   }

   public final void notifyContentItemChanged(int position) {
      if (position >= 0 && position < this.getContentCount()) {
         // Converts to an adapter position; for example, with 2 headers, content index 1 is
         // notified as position 3.
         this.notifyItemChanged(position + this.headerCount);
      } else {
         throw new IndexOutOfBoundsException(new StringBuilder("The given position ").append(position).append(" is not within the position bounds for content items [0 - ").append(this.getContentCount() - 1).append("].").toString());
      }
   }

   public final void addFooter(HeaderItem item) {
      if (this.footerItems == null) {
         this.footerItems = new ArrayList();
      }

      if (this.footerTypes == null) {
         this.footerTypes = new SparseArray();
      }

      // A later item with the same viewType replaces the earlier one here, while both stay in
      // footerItems.
      this.footerTypes.put(item.viewType, item);
      this.footerItems.add(item);
      int headers = this.getHeaderCount();
      int footerStart = this.getContentCount() + headers;
      // Example: 1 header, 3 content items and this second footer give position 1 + 3 + 1 = 5; the
      // total is 6, so the check passes.
      int position = this.footerItems.size() - 1 + footerStart;
      int headerTotal = this.getHeaderCount();
      int contentTotal = this.getContentCount();
      int footerTotal = this.getFooterCount();
      if (position >= 0 && position < footerTotal + contentTotal + headerTotal) {
         this.notifyItemInserted(position);
      } else {
         throw new IndexOutOfBoundsException(new StringBuilder("The given position ").append(position).append(" is not within the position bounds for footer items [0 - ").append(footerTotal - 1).append("].").toString());
      }
   }

   public final void addHeader(HeaderItem item) {
      if (this.headerItems == null) {
         this.headerItems = new ArrayList();
      }

      if (this.headerTypes == null) {
         this.headerTypes = new SparseArray();
      }

      this.headerTypes.put(item.viewType, item);
      this.headerItems.add(item);
      // A new header goes last among headers, just before the first content row; for example, a
      // third header is inserted at position 2.
      int position = this.headerItems.size() - 1;
      // Refreshes headerCount, so later position arithmetic already counts this header.
      int headers = this.getHeaderCount();
      if (position >= 0 && position < headers) {
         this.notifyItemInserted(position);
      } else {
         throw new IndexOutOfBoundsException(new StringBuilder("The given position ").append(position).append(" is not within the position bounds for header items [0 - ").append(headers - 1).append("].").toString());
      }
   }

   public void bindContent(RecyclerView.ViewHolder holder, int position) {
      this.bindItem(holder, this.getItem(position));
   }

   public abstract void bindFooter(RecyclerView.ViewHolder holder, int position);

   public abstract void bindHeader(RecyclerView.ViewHolder holder, int position);

   public abstract void bindItem(RecyclerView.ViewHolder holder, Object item);

   public abstract RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType);

   public abstract RecyclerView.ViewHolder createFooterHolder(ViewGroup parent, int viewType);

   public abstract RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent, int viewType);

   public final void clearFooters() {
      ArrayList footers = this.footerItems;
      if (footers != null) {
         int size = footers.size();
         this.footerItems = null;
         // The size is compared with the cached footerCount, which keeps the old total until
         // getFooterCount runs at the end.
         if (size >= 0 && size <= this.footerCount) {
            // Footers start right after the content; for example, 2 headers and 3 items put the
            // first footer at position 5.
            this.notifyItemRangeRemoved(this.getContentCount() + this.headerCount, size);
            this.footerTypes = null;
            this.getFooterCount();
         } else {
            throw new IndexOutOfBoundsException("The given range [0 - " + (size - 1) + "] is not within the position bounds for footer items [0 - " + (this.footerCount - 1) + "].");
         }
      }
   }

   public final void removeHeader(HeaderItem item) {
      ArrayList headers = this.headerItems;
      if (headers != null) {
         // The item must be present: indexOf gives -1 otherwise, and remove(-1) throws before the
         // bounds check.
         int index = headers.indexOf(item);
         this.headerItems.remove(index);
         if (index >= 0 && index < this.headerCount) {
            this.notifyItemRemoved(index);
            // Refreshed after the notification, so headerCount still held the old total during the
            // check.
            this.getHeaderCount();
         } else {
            throw new IndexOutOfBoundsException(new StringBuilder("The given position ").append(index).append(" is not within the position bounds for header items [0 - ").append(this.headerCount - 1).append("].").toString());
         }
      }
   }

   public final void clearHeaders() {
      ArrayList headers = this.headerItems;
      if (headers != null) {
         int size = headers.size();
         this.headerItems = null;
         if (size >= 0 && size <= this.headerCount) {
            // Headers occupy positions 0 to size - 1.
            this.notifyItemRangeRemoved(0, size);
            this.headerTypes = null;
            this.getHeaderCount();
         } else {
            throw new IndexOutOfBoundsException("The given range [0 - " + (size - 1) + "] is not within the position bounds for header items [0 - " + (this.headerCount - 1) + "].");
         }
      }
   }

   @Override
   public int getItemCount() {
      // Calling the getters here also refreshes the cached headerCount and footerCount.
      return this.getHeaderCount() + this.getContentCount() + this.getFooterCount();
   }

   @Override
   public int getItemViewType(int position) {
      // Example: with 2 headers and 3 content items, position 3 is content index 1 (type + 2000),
      // and position 5 is footer 0 (type + 1000). An out-of-range type throws
      // IllegalStateException.
      int headers = this.headerCount;
      if (headers > 0 && position < headers) {
         int viewType = this.getHeaderViewType(position);
         if (viewType >= 0 && viewType < 1000) {
            return viewType;
         }

         throw new IllegalStateException("viewType must be between 0 and 1000");
      } else if (this.getContentCount() > 0 && position - this.headerCount < this.getContentCount()) {
         int viewType = this.getContentViewType(position - this.headerCount);
         if (viewType >= 0 && viewType < 1000) {
            return viewType + 2000;
         }

         throw new IllegalStateException("viewType must be between 0 and 1000");
      } else {
         // Positions past headers and content land here, also when there is no content; the footer
         // index subtracts both counts.
         int viewType = this.getFooterViewType(position - this.headerCount - this.getContentCount());
         if (viewType >= 0 && viewType < 1000) {
            return viewType + 1000;
         }

         throw new IllegalStateException("viewType must be between 0 and 1000");
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Uses the same section split as getItemViewType, so each holder is bound by the method that
      // matches the type it was created for.
      int headers = this.headerCount;
      if (headers > 0 && position < headers) {
         this.bindHeader(holder, position);
      } else if (this.getContentCount() > 0 && position - this.headerCount < this.getContentCount()) {
         this.bindContent(holder, position - this.headerCount);
      } else {
         this.bindFooter(holder, position - this.headerCount - this.getContentCount());
      }
   }

   @Override
   public void onClick(View view) {
      ((RecyclerView)view.getParent()).getClass();
      // The clicked view is expected to be the row root, a direct child of the RecyclerView, which
      // is where BalanceGroupAdapter attaches this listener.
      RecyclerView.ViewHolder holder = ((RecyclerView) view.getParent()).getChildViewHolder(view);
      int position;
      if (holder != null) {
         position = holder.getLayoutPosition();
      } else {
         position = -1;
      }

      // Ignore repeated clicks on the same position within the click delay.
      if (this.lastClickedPosition != (long)position || SystemClock.elapsedRealtime() - this.lastClickTime >= (long)this.clickDelayMs) {
         // Example: a tap on position 3 at 5000 ms is handled, another on 3 at 5600 ms is ignored,
         // and one at 6000 ms passes; a tap on any other position passes at once. The time is
         // stamped even when the holder gives no position.
         this.lastClickTime = SystemClock.elapsedRealtime();
         if (position != -1) {
            int headers = this.getHeaderCount();
            int contentCount = this.getContentCount();
            if (headers > 0 && position < headers) {
               if (this.headerClickListener != null) {
                  this.headerItems.get(position);
                  this.headerClickListener.onHeaderClick();
               }
            } else if (contentCount > 0 && position - headers < contentCount) {
               if (this.contentClickListener != null) {
                  Object item = this.getItem(position - headers);
                  // The listener gets the index within the content section, not the adapter
                  // position.
                  this.contentClickListener.onItemClick(view, item, position - headers);
               }
            } else if (this.footerClickListener != null) {
               this.footerClickListener.onFooterClick(view, (HeaderItem) this.footerItems.get(position - headers - contentCount), position - headers - contentCount);
            }

            // Stored only for real positions, so a -1 result never blocks later taps.
            this.lastClickedPosition = (long)position;
         }

      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Header types are passed on raw; footer and content types have their 1000 or 2000 offset
      // removed.
      if (viewType >= 0 && viewType < 1000) {
         return this.createHeaderHolder(parent, viewType);
      } else if (viewType >= 1000 && viewType < 2000) {
         return this.createFooterHolder(parent, viewType - 1000);
      } else if (viewType >= 2000 && viewType < 3000) {
         return this.createContentHolder(parent, viewType - 2000);
      } else {
         // A negative type, or one of 3000 or more, is reported to Crashlytics and no holder is
         // returned.
         FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Unexpected view type " + viewType));
         return null;
      }
   }
}
