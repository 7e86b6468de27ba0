/*
 * On a global layout of the tree it is registered with, it unregisters itself from the icon
 * label's observer and then asks the activity to tint the icon. It reads
 * activity.binding.iconLabel on every call, so the binding must be set before the label's first
 * layout pass.
 */
package parcel.creators;

import android.view.ViewTreeObserver;

import app.listeners2.ClusterMapActivity;

/**
 * Kind 1: once the map screen's icon label is laid out, its icon gets the theme tint (ClusterMapActivity.updateIconTint).
 * The listener removes itself first, since setting the drawable lays the label out again.
 */
public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ClusterMapActivity activity;
  public final int kind;

  public GlobalLayoutHandler(ClusterMapActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public void onGlobalLayout() {
    activity.binding.iconLabel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    activity.updateIconTint();
  }
}
