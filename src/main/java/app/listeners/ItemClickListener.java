/*
 * Receives content-row taps from ItemAdapter.onClick, with the item and its content index.
 */
package app.listeners;

import android.view.View;

public interface ItemClickListener {
   void onItemClick(View view, Object item, int position);
}
