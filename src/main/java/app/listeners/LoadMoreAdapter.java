/*
 * Adds a trailing loading row after another adapter's list and starts the next page load when that
 * row is bound. setLoadingVisible shows or hides the row and re-arms a one-shot request flag.
 * Binding the row while the flag is clear sets it and calls bindViewModel on the paging state's
 * target. The wrapped adapter handles every other position, type and holder.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import br.com.jalravo.ftz.R;

import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch3.EventRouter;
import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.listeners2.ClusterMapActivity;

public final class LoadMoreAdapter
extends BaseListAdapter {
   public final ClusterMapActivity loaderCallback;
   public final int loadingLayoutRes;
   public final AtomicBoolean loadingVisible;
   /**
    * Set on the first bind of the loading row, so rebinding the row does not start a second load.
    */
   public final AtomicBoolean loadRequested;
   public final EventRouter pagingState;

   public LoadMoreAdapter(ClusterMapActivity loaderCallback, MultiTypeRecyclerAdapter wrappedAdapter, EventRouter pagingState) {
      super(wrappedAdapter);
      this.loaderCallback = loaderCallback;
      this.pagingState = pagingState;
      this.loadingLayoutRes = R.layout.item_loading;
      this.loadingVisible = new AtomicBoolean(false);
      this.loadRequested = new AtomicBoolean(false);
   }

   @Override
   public final int getItemCount() {
      return this.wrappedAdapter.getItemCount() + (this.loadingVisible.get() ? 1 : 0);
   }

   @Override
   public final int getItemViewType(int position) {
      ItemAdapter adapter = this.wrappedAdapter;
      int viewType;
      // 999 marks the trailing loading row.
      if (position == adapter.getItemCount()) {
         viewType = 999;
      } else {
         viewType = adapter.getItemViewType(position);
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (this.getItemViewType(position) == 999) {
         if (!this.loadRequested.get()) {
            this.loadRequested.set(true);
            ((ClusterMapActivity) this.pagingState.target).bindViewModel();
         }
      } else {
         super.onBindViewHolder(holder, position);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == 999) {
         // Inflated with loaderCallback as the context.
         return new ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(this.loaderCallback), this.loadingLayoutRes, parent, false).getRoot());
      } else {
         return this.wrappedAdapter.onCreateViewHolder(parent, viewType);
      }
   }

   public final void setLoadingVisible(boolean visible) {
      this.loadRequested.set(false);
      AtomicBoolean loading = this.loadingVisible;
      if (visible != loading.get()) {
         loading.set(visible);
         if (visible) {
            // The flag is already set, so getItemCount includes the row and its last index is
            // where the row goes; with 10 wrapped rows it is inserted at 10.
            this.notifyItemInserted(this.getItemCount() - 1);
         } else {
            // Once the flag is cleared, the count equals the wrapped count, which is the removed
            // row's position.
            this.notifyItemRemoved(this.getItemCount());
         }
      }

   }
}
