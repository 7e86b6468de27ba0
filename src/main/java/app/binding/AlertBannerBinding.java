/*
 * Abstract data binding for an alert banner layout: it keeps final references to the container,
 * banner layout, message text and the nested action button binding. It also holds three boolean
 * variables, and a concrete subclass implements their abstract setters to update those views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AlertBannerBinding extends ViewDataBinding {
  public boolean alertVisible;
  public boolean footerVisible;
  public boolean buttonEnabled;

  public final LinearLayout container;

  public final RelativeLayout bannerLayout;

  public final AppCompatTextView messageText;

  public final ActionButtonBinding actionButton;

  public AlertBannerBinding(DataBindingComponent component, View view,
      LinearLayout container,
      RelativeLayout bannerLayout,
      AppCompatTextView messageText,
      ActionButtonBinding actionButton) {
    // The count of 1 reserves one observed field slot in the data binding framework.
    super((Object) component, view, 1);
    this.container = container;
    this.bannerLayout = bannerLayout;
    this.messageText = messageText;
    this.actionButton = actionButton;
  }

  public abstract void setAlertVisible(boolean alertVisible);

  public abstract void setFooterVisible(boolean footerVisible);

  public abstract void setButtonEnabled(boolean isButtonEnabled);
}
