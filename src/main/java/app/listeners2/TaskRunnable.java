/*
 * Bundles many small deferred UI actions into one Runnable, picking the action by the integer kind
 * and casting the untyped target to the type that action needs. Other listeners create instances
 * to post or run later; AnimationEndHandler, for example, schedules kind 8 to pass a finished PIN
 * to its view's callbacks. The cases restore button text, show a dialog or a loading or empty
 * view, launch the toll address search, finish a screen, show the app-rating overlay and forward
 * search text.
 */
package app.listeners2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;


import app.animation.OverlayAnimation;
import app.cache.VehicleRepository;
import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.ui.components.PinAnimator;
import app.ui.components.SearchMapTextWatcher;
import app.util2.AppUtils;
import app.util2.DelayedTasks;
import br.com.dormerix.zonaazul.activity.PendingBankSlipActivity;
import br.com.dormerix.zonaazul.activity.ProductListActivity;
import br.com.dormerix.zonaazul.activity.SearchAddressActivity;
import br.com.dormerix.zonaazul.activity.SearchMapActivity;
import br.com.dormerix.zonaazul.activity.SelectPaymentCardActivity;
import br.com.dormerix.zonaazul.activity.TollPlannerActivity;
import br.com.dormerix.zonaazul.activity.UserBalanceActivity;
import br.com.dormerix.zonaazul.activity.VehicleSearchModelActivity;
import br.com.dormerix.zonaazul.activity.WebViewActivity;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.view.PinConfirmView;
import br.com.dormerix.zonaazul.view.SearchMapView;
import br.com.dormerix.zonaazul.view.SearchTextView;
import br.com.jalravo.ftz.R;


import java.util.Locale;

public final class TaskRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public TaskRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object target = this.target;
    // A kind outside 0 to 10 matches no case and does nothing; a target of the wrong type throws
    // ClassCastException.
    switch (kind) {
      case 0: {
        PendingBankSlipActivity activity = ((PendingBankSlipClickListener) target).activity;
        activity.binding.copyButton.setText(activity.getString(R.string.global_copy).toUpperCase(Locale.getDefault()));
        return;
      }
      case 1: {
        Activity activity = (ProductListActivity) target;
        Dialog dialog = AppUtils.createLoadingDialog(activity)
            .setTitle(R.string.global_dialog_warning_title)
            .setMessage(R.string.alarm_permission_request_dialog)
            .setPositiveButton(R.string.global_yes, new DialogClickListener(this, 3))
            .setNeutralButton(R.string.global_no, new DismissClickListener(7))
            .create();
        // The dialog is shown only while the activity is not finishing, so no dialog is attached
        // to a screen already being closed.
        if (!activity.isFinishing()) {
          dialog.show();
        }
        return;
      }
      case 2: {
        BaseActivity.setViewVisibility(((SelectPaymentCardActivity) ((MultiTypeRecyclerAdapter) target).source).binding.loadingView, true);
        return;
      }
      case 3: {
        TollPlannerActivity activity = (TollPlannerActivity) target;
        int index = TollPlannerActivity.initialIndex;
        Intent intent = new Intent(activity, SearchAddressActivity.class);
        intent.putExtra("SEARCH_FROM_EXTRA", "TOLL");
        // Position 1 marks this search as choosing the route's end; request code 360 matches the
        // code TollPlannerListener uses for the same launch.
        intent.putExtra("ROUTE_POSITION_EXTRA", 1);
        activity.startActivityForResult(intent, 360);
        activity.updateButtons();
        return;
      }
      case 4: {
        TypeFormJsBridge host = ((DelayedActionRunnable) target).host;
        host.activity.binding.progress.setVisibility(View.VISIBLE);
        host.activity.binding.loadingView.show();
        return;
      }
      case 5: {
        BaseActivity.setViewVisibility(((UserBalanceActivity) target).binding.emptyView, true);
        return;
      }
      case 6: {
        VehicleSearchModelActivity activity = (VehicleSearchModelActivity) target;
        activity.finish();
        activity.applyCloseTransition();
        return;
      }
      case 7: {
        WebViewActivity activity = (WebViewActivity) target;
        // Runs only while the overlay is not already visible, so a repeated post neither rebuilds
        // it nor schedules a second dismissal.
        if (activity.binding.overlay.getVisibility() != View.VISIBLE) {
          activity.binding.ratingContainer.ratingBar.setOnStarSelectedListener(new ActionDispatcher(activity, 7));
          activity.binding.overlay.setVisibility(View.VISIBLE);
          User user = VehicleRepository.getUser();
          String name = "";
          // With no stored user the activity is finished and the name stays empty.
          if (user == null) {
            activity.finish();
          } else if (user.getName() != null) {
            String firstName = user.getName();
            // Takes the first non-empty space-separated word and capitalises its first letter; for
            // example "  first last" becomes "First". A name made only of spaces splits into no
            // parts and is kept as is.
            for (String part : firstName.split(" ")) {
              if (!part.isEmpty()) {
                firstName = part;
                break;
              }
            }
            if (!firstName.isEmpty()) {
              firstName = firstName.substring(0, 1).toUpperCase() + firstName.substring(1);
            }
            name = firstName;
          }
          activity.binding.ratingContainer.titleText.setText(Html.fromHtml(String.format(Locale.getDefault(), activity.getString(R.string.timer_rate_app), name)));
          activity.binding.overlay.startAnimation(new OverlayAnimation(false));
          // The dismiss runnable is scheduled 60 000 ms later, and its handle is kept on the
          // activity.
          activity.handler = DelayedTasks.postDelayed(activity, activity.dismissRunnable, 60000L, true);
        }
        return;
      }
      case 8: {
        PinAnimator animator = (PinAnimator) ((AnimationEndHandler) target).target;
        // The typed digits are delivered before onConfirm, so the callbacks already have the text
        // when confirming.
        animator.view.callbacks.onText(PinConfirmView.getDigits(animator.view));
        animator.view.callbacks.onConfirm();
        return;
      }
      case 9: {
        SearchMapView view = ((SearchMapTextWatcher) target).mapView;
        if (view.listener != null) {
          String text = view.inputText.getText().toString();
          Locale.getDefault();
          // The text is read when this task runs, so it includes any typing done since the task
          // was posted.
          String query = "" + text;
          SearchMapActivity activity = (SearchMapActivity) view.listener;
          activity.searchQuery = query;
          activity.locationManager.searchAddress(query, false);
        }
        return;
      }
      case 10: {
        SearchTextView view = (SearchTextView) target;
        if (view.listener != null) {
          String text = view.inputText.getText().toString();
          Locale.getDefault();
          String query = "" + text;
          view.listener.setSearchText(query);
        }
        return;
      }
    }
  }
}
