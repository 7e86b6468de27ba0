/*
 * Receives footer-row taps from ItemAdapter.onClick, with the footer HeaderItem and its footer
 * index.
 */
package app.listeners;

import android.view.View;

public interface ItemLongClickListener {
   void onFooterClick(View view, HeaderItem item, int position);
}
