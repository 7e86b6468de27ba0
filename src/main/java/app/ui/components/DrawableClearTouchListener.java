/*
 * Touch handler shared by two search views. Mode 0 treats the container as a SearchMapView and any
 * other mode as a SearchTextView, so the mode must match the container's real type or the cast
 * fails. On a released touch it checks whether the touch landed on the field's right compound
 * drawable. If so, it clears the view's input text, refocuses it, notifies the view's listener and
 * performs a click on the container. Map mode also switches its activity into search mode on every
 * release.
 */
package app.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.listeners2.SearchMapRunnable;
import br.com.dormerix.zonaazul.activity.SearchMapActivity;
import br.com.dormerix.zonaazul.view.SearchMapView;
import br.com.dormerix.zonaazul.view.SearchTextView;
import br.com.dormerix.zonaazul.view.TextEditControl;

public final class DrawableClearTouchListener implements View.OnTouchListener {
   public final int mode;
   public final FrameLayout container;
   public final EditText editText;

   public DrawableClearTouchListener(FrameLayout container, EditText editText, int mode) {
      this.mode = mode;
      this.container = container;
      this.editText = editText;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch(this.mode) {
      case 0: {
         SearchMapView mapView = (SearchMapView)this.container;
         boolean handled = false;
         // Everything below runs once per released touch.
         if(event.getAction() == MotionEvent.ACTION_UP) {
            // A set listener is cast to SearchMapActivity, and the map controls are hidden and the
            // address list shown before any clear check.
            SearchMapListener listener = mapView.listener;
            EditText field = this.editText;
            if(listener != null) {
               String tag = (String)field.getTag();
               SearchMapActivity activity = (SearchMapActivity)listener;
               activity.setMapControlsVisible(false);
               activity.setAddressListVisible(true);
               activity.setSearchActive(true);
            }

            // A touch on the right compound drawable clears the text.
            if(field.getCompoundDrawables()[2] != null && event.getRawX() >= (float)(field.getRight() - field.getTotalPaddingRight())) {
               // Index 2 of the compound drawables is the right one. An empty field is left as it
               // is, but the click and the true result still follow.
               if(field.getText().toString().length() > 0) {
                  TextEditControl textControl = mapView.inputText;
                  textControl.setText((CharSequence)"");
                  textControl.requestFocus();
                  SearchMapListener clearListener = mapView.listener;
                  if(clearListener != null) {
                     SearchMapActivity activity = (SearchMapActivity)clearListener;
                     activity.runOnUiThread(new SearchMapRunnable(activity, 2));
                  }
               }

               mapView.performClick();
               handled = true;
            }
         }

         // Returning false lets the EditText handle touches outside the drawable as usual.
         return handled;
      }
      default: {
         SearchTextView textView = (SearchTextView)this.container;
         boolean handled = true;
         if(event.getAction() == MotionEvent.ACTION_UP) {
            EditText field = this.editText;

            // A touch on the right compound drawable clears the text.
            if(field.getCompoundDrawables()[2] != null && event.getRawX() >= (float)(field.getRight() - field.getTotalPaddingRight())) {
               if(field.getText().toString().length() > 0) {
                  TextEditControl textControl = textView.inputText;
                  textControl.setText((CharSequence)"");
                  textControl.requestFocus();
                  if(textView.listener != null) {
                     textView.listener.focusInput();
                  }
               }

               textView.performClick();
               return handled;
            }
         }

         // As in map mode, a non-release event returns false here; only a release on the drawable
         // consumes the touch.
         return false;
      }
      }
   }
}
