/*
 * Wraps another ItemAdapter and passes nearly every call on to it, so a subclass can add behaviour
 * around a list it does not own. Counts, items, view types, holder creation and binding all come
 * from the wrapped adapter. getItemCount and onCreateViewHolder are inherited from ItemAdapter and
 * reach the wrapped adapter through these delegating getters and create methods. getItemViewType
 * and onBindViewHolder stay overridable so a subclass can add rows of its own, as LoadMoreAdapter
 * does.
 */
package app.listeners;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter
extends ItemAdapter {
   /**
    * The adapter that holds the header, content and footer lists every delegated call works on.
    */
   public final ItemAdapter wrappedAdapter;

   public BaseListAdapter(ItemAdapter wrappedAdapter) {
      this.wrappedAdapter = wrappedAdapter;
      // Registers an observer on the wrapped adapter so that its changes reach this one.
      wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
         @Override
         public void onChanged() {
            notifyDataSetChanged();
         }

         @Override
         public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
         }

         @Override
         public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
         }

         @Override
         public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
         }

         @Override
         public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is re-sent as a full refresh rather than as a moved range.
            notifyDataSetChanged();
         }
      });
   }

   /**
    * Items are appended in the wrapped adapter, which also sends the insert notification; this
    * adapter hears it through the observer set up in the constructor.
    */
   @Override
   public final void addContentItems(int position, List items) {
      this.wrappedAdapter.addContentItems(position, items);
   }

   @Override
   public final void setContentItems(List items) {
      this.wrappedAdapter.setContentItems(items);
   }

   @Override
   public final int getContentCount() {
      return this.wrappedAdapter.getContentCount();
   }

   @Override
   public final int getContentViewType(int position) {
      return this.wrappedAdapter.getContentViewType(position);
   }

   @Override
   public final int getFooterCount() {
      return this.wrappedAdapter.getFooterCount();
   }

   @Override
   public final Object getItem(int position) {
      return this.wrappedAdapter.getItem(position);
   }

   @Override
   public final long getItemId(int position) {
      return this.wrappedAdapter.getItemId(position);
   }

   /**
    * Not final, so a subclass can answer for positions past the wrapped items.
    */
   @Override
   public int getItemViewType(int position) {
      return this.wrappedAdapter.getItemViewType(position);
   }

   @Override
   public final int getFooterViewType(int position) {
      return this.wrappedAdapter.getFooterViewType(position);
   }

   @Override
   public final int getHeaderCount() {
      return this.wrappedAdapter.getHeaderCount();
   }

   @Override
   public final int getHeaderViewType(int position) {
      return this.wrappedAdapter.getHeaderViewType(position);
   }

   @Override
   public final List getContentItems() {
      return this.wrappedAdapter.getContentItems();
   }

   @Override
   public final void bindContent(RecyclerView.ViewHolder holder, int position) {
      this.wrappedAdapter.bindContent(holder, position);
   }

   @Override
   public final void bindFooter(RecyclerView.ViewHolder holder, int position) {
      this.wrappedAdapter.bindFooter(holder, position);
   }

   @Override
   public final void bindHeader(RecyclerView.ViewHolder holder, int position) {
      this.wrappedAdapter.bindHeader(holder, position);
   }

   @Override
   public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
      // Attach and detach callbacks are forwarded so the wrapped adapter sees the RecyclerView it
      // is shown in.
      this.wrappedAdapter.onAttachedToRecyclerView(recyclerView);
   }

   /**
    * Not final for the same reason; the wrapped adapter binds using its own cached header count.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.wrappedAdapter.onBindViewHolder(holder, position);
   }

   @Override
   public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      this.wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
   }

   @Override
   public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
      return this.wrappedAdapter.onFailedToRecycleView(holder);
   }

   @Override
   public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
      this.wrappedAdapter.onViewAttachedToWindow(holder);
   }

   @Override
   public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
      this.wrappedAdapter.onViewDetachedFromWindow(holder);
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder holder) {
      this.wrappedAdapter.onViewRecycled(holder);
   }

   @Override
   public final void bindItem(RecyclerView.ViewHolder holder, Object item) {
      this.wrappedAdapter.bindItem(holder, item);
   }

   /**
    * Holders come from the wrapped adapter, so they are the types its bind methods cast to.
    */
   @Override
   public final RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
      return this.wrappedAdapter.createContentHolder(parent, viewType);
   }

   @Override
   public final RecyclerView.ViewHolder createFooterHolder(ViewGroup parent, int viewType) {
      return this.wrappedAdapter.createFooterHolder(parent, viewType);
   }

   /**
    * Observers, a RecyclerView's included, are registered on the wrapped adapter, so its
    * notifications reach them directly; unregistration below mirrors this.
    */
   @Override
   public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
      this.wrappedAdapter.registerAdapterDataObserver(observer);
   }

   @Override
   public final RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
      return this.wrappedAdapter.createHeaderHolder(parent, viewType);
   }

   /**
    * Stable ids are set on this adapter; the wrapped adapter supplies getItemId.
    */
   @Override
   public final void setHasStableIds(boolean hasStableIds) {
      super.setHasStableIds(hasStableIds);
   }

   @Override
   public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
      this.wrappedAdapter.unregisterAdapterDataObserver(observer);
   }
}
