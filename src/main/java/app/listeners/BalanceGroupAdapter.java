/*
 * Binds rows through data binding. Each holder's binding gets one variable set to the row's data
 * and is executed at once, so the views are current before the row is drawn. Content rows all use
 * the single layout given to the constructor. Headers and footers take their layout, variable and
 * clickable ids from the HeaderItem registered for their view type. Every row root gets the
 * adapter itself as click listener, so taps go through ItemAdapter.onClick and its section
 * listeners.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BalanceGroupAdapter
extends ItemAdapter {
   public final int[] clickableIds;
   public final int contentLayoutRes;
   public final LayoutInflater inflater;
   public final int variableId;

   public BalanceGroupAdapter(Context context, int contentLayoutRes, int variableId, int... clickableIds) {
      this.inflater = LayoutInflater.from(context);
      this.contentLayoutRes = contentLayoutRes;
      this.variableId = variableId;
      this.clickableIds = clickableIds;
   }

   @Override
   public void bindFooter(RecyclerView.ViewHolder holder, int position) {
      // The index is already shifted past headers and content; an out-of-range index throws from
      // the list, and a null entry leaves the holder unbound.
      HeaderItem item = (HeaderItem)this.footerItems.get(position);
      if (item != null) {
         BindingViewHolder bindingHolder = (BindingViewHolder)holder;
         Object data = item.data;
         ViewDataBinding binding = bindingHolder.binding;
         binding.setVariable(bindingHolder.variableId, data);
         binding.executePendingBindings();
         ItemBindingCallback listener = item.listener;
         if (listener != null) {
            // Runs after each bind, not just once per holder, so the callback sees every rebind.
            listener.onItemBound();
         }
      }

   }

   @Override
   public void bindHeader(RecyclerView.ViewHolder holder, int position) {
      HeaderItem item = (HeaderItem)this.headerItems.get(position);
      if (item != null) {
         BindingViewHolder bindingHolder = (BindingViewHolder)holder;
         Object data = item.data;
         ViewDataBinding binding = bindingHolder.binding;
         binding.setVariable(bindingHolder.variableId, data);
         binding.executePendingBindings();
         ItemBindingCallback listener = item.listener;
         if (listener != null) {
            listener.onItemBound();
         }
      }

   }

   @Override
   public void bindItem(RecyclerView.ViewHolder holder, Object item) {
      BindingViewHolder bindingHolder = (BindingViewHolder)holder;
      ViewDataBinding binding = bindingHolder.binding;
      binding.setVariable(bindingHolder.variableId, item);
      binding.executePendingBindings();
   }

   @Override
   public RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
      // viewType is not used here: every content row inflates contentLayoutRes.
      View view = this.inflater.inflate(this.contentLayoutRes, parent, false);
      view.setOnClickListener(this);
      return new BindingViewHolder(view, this.variableId, this, this.clickableIds);
   }

   @Override
   public final RecyclerView.ViewHolder createFooterHolder(ViewGroup parent, int viewType) {
      // Looks up by raw type, since ItemAdapter has already removed the 1000 offset; if two
      // footers share a type, the last one added supplies the layout for both.
      HeaderItem item = (HeaderItem)this.footerTypes.get(viewType);
      View view = this.inflater.inflate(item.layoutRes, parent, false);
      view.setOnClickListener(this);
      BindingViewHolder holder = new BindingViewHolder(view, item.variableId, this, item.clickableIds);
      ItemBindingCallback listener = item.listener;
      if (listener != null) {
         // Called once per created holder, so the owner can set up the binding before any data is
         // bound.
         listener.onViewHolderCreated(holder.binding);
      }

      return holder;
   }

   @Override
   public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
      // Header types arrive with no offset, and the same last-added-wins rule applies to headers
      // that share a type.
      HeaderItem item = (HeaderItem)this.headerTypes.get(viewType);
      View view = this.inflater.inflate(item.layoutRes, parent, false);
      view.setOnClickListener(this);
      BindingViewHolder holder = new BindingViewHolder(view, item.variableId, this, item.clickableIds);
      ItemBindingCallback listener = item.listener;
      if (listener != null) {
         listener.onViewHolderCreated(holder.binding);
      }

      return holder;
   }
}
