/*
 * Data binding mapper for one layout, the notification message component, which turns a tagged
 * root view into a NotificationMessageBinding. A layout resource id is first mapped to a local
 * index through INTERNAL_LAYOUT_ID_LOOKUP, then the view's tag must match the expected tag string
 * exactly. Tag-to-layout and binding-id-to-name lookups go to shared tables, and the base adapters
 * mapper is listed as a dependency for everything else.
 */
package br.com.dormerix.zonaazul.core.designsystem;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.notification.binding.NotificationMessageBinding;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.DataBindingKeys;
import app.databinding2.LayoutIdMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMPONENTNOTIFICATIONMESSAGE = 1;

  /**
   * SparseIntArray.get returns 0 for an absent key, so local indexes start at 1 and 0 means the
   * layout is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.jalravo.ftz.R.layout.component_notification_message, LAYOUT_COMPONENTNOTIFICATIONMESSAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag on a handled layout is a hard failure, while a wrong tag is only reported and
      // ends in a null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_COMPONENTNOTIFICATIONMESSAGE: {
            if ("layout/component_notification_message_0".equals(tag)) {
              return new NotificationMessageBinding(view, component);
            }
            // No break follows, so after reporting, control leaves the switch and the method
            // returns null.
            ErrorReporter.report("The tag for component_notification_message is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-view roots are never bound by this mapper: a non-empty array only has its first view's
    // tag checked before null is returned.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the result both for a null tag and for a tag absent from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = DataBindingKeys.keysById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The data binding runtime also consults these mappers, so layouts and ids from the base
    // adapters library resolve there.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
