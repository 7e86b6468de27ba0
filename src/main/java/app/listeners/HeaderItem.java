/*
 * Describes one header or footer row: the data to bind, its layout, binding variable and clickable
 * ids, and an optional callback.
 */
package app.listeners;

public final class HeaderItem {
   public Object data;
   public ItemBindingCallback listener;
   public final int[] clickableIds;
   public final int layoutRes;
   public final int variableId;
   /**
    * A raw type that ItemAdapter requires to be 0 to 999; it also keys headerTypes or footerTypes.
    */
   public final int viewType;

   public HeaderItem(Object data, int viewType, int layoutRes, int variableId, int... clickableIds) {
      this.data = data;
      this.listener = null;
      this.viewType = viewType;
      this.layoutRes = layoutRes;
      this.variableId = variableId;
      this.clickableIds = clickableIds;
   }
}
