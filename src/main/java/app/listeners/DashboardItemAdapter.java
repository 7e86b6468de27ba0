/*
 * Chooses a content view type for each dashboard item from its style name, using two static tables
 * built once when the class loads.
 */
package app.listeners;

import android.content.Context;

import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.jalravo.ftz.R;

public abstract class DashboardItemAdapter extends BalanceGroupAdapter {
   /**
    * Maps a style index to a layout resource; indexes 0 and 1 share the plain feature layout.
    */
   public static final StringKeyMap layoutByStyle;
   /**
    * Maps a style name to the index used as the raw content view type, 0 to 8, which is inside
    * ItemAdapter's 0-999 limit.
    */
   public static final StringKeyMap styleIndexByName;

   static {
      StringKeyMap layouts = new StringKeyMap(0);
      Integer compactIndex = 0;
      Integer featureLayout = R.layout.item_feature;
      layouts.put(compactIndex, featureLayout);
      layouts.put(1, featureLayout);
      layouts.put(2, R.layout.item_feature_large);
      layouts.put(3, R.layout.item_feature_stack_large);
      layouts.put(4, R.layout.item_feature_large_tag);
      layouts.put(5, R.layout.item_feature_outline);
      layouts.put(6, R.layout.item_feature_outline_large);
      layouts.put(7, R.layout.item_feature_taxes_widget_large);
      layouts.put(8, R.layout.item_feature_insurer_widget_large);
      layoutByStyle = layouts;
      StringKeyMap styles = new StringKeyMap(1);
      styles.put("COMPACT", compactIndex);
      styles.put("REGULAR", 1);
      styles.put("LARGE", 2);
      styles.put("STACK_LARGE", 3);
      styles.put("LARGE_TAG", 4);
      styles.put("OUTLINED_COMPACT", 5);
      styles.put("OUTLINED_LARGE", 6);
      styles.put("TAXES_WIDGET_LARGE", 7);
      styles.put("INSURER_PREQUOTE_WIDGET_LARGE", 8);
      styleIndexByName = styles;
   }

   public DashboardItemAdapter(Context context, int contentLayoutRes, int variableId, int[] clickableIds) {
      super(context, contentLayoutRes, variableId, clickableIds);
   }

   @Override
   public final int getContentViewType(int position) {
      // An unknown or null style maps to 1, the REGULAR index; for example, style "LARGE" gives 2,
      // which ItemAdapter turns into view type 2002.
      Integer styleIndex = (Integer)styleIndexByName.get(((Dashboard)this.getItem(position)).getStyle());
      int viewType;
      if (styleIndex == null) {
         viewType = 1;
      } else {
         viewType = styleIndex;
      }

      return viewType;
   }
}
