/*
 * Abstract data binding for an order summary layout, keeping final references to its app bar,
 * header, footer, separator, content, loading view, total text, action holder and list. The public
 * fields hold the current variable values, and a concrete subclass implements the five abstract
 * setters to store new values and refresh the bound views.
 */
package app.binding;

import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;

public abstract class OrderSummaryBinding extends ViewDataBinding {
  /**
   * These fields are the values read during binding; setTitle and setDescription correspond to
   * titleSpanned and descriptionSpanned, while the other setters match their fields by name.
   */
  public Float aspectRatio;
  public Spanned descriptionSpanned;
  public Spanned titleSpanned;
  public String subtitle;
  public Order order;

  public final CustomAppBarHelp appBar;

  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final View separator;

  public final LinearLayout contentLayout;

  public final LoadingView loadingView;

  public final TextView totalText;

  public final SubmitView actionsHolder;

  public final RecyclerView recycler;

  public OrderSummaryBinding(DataBindingComponent component, View view,
      CustomAppBarHelp appBar,
      LinearLayout headerLayout,
      LinearLayout footerLayout,
      View separator,
      LinearLayout contentLayout,
      LoadingView loadingView,
      TextView totalText,
      SubmitView actionsHolder,
      RecyclerView recycler) {
    // The count of 1 reserves one observed field slot in the data binding framework.
    super((Object) component, view, 1);
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.separator = separator;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.totalText = totalText;
    this.actionsHolder = actionsHolder;
    this.recycler = recycler;
  }

  public abstract void setDescription(Spanned description);

  public abstract void setOrder(Order order);

  public abstract void setSubtitle(String subtitle);

  public abstract void setAspectRatio(Float aspectRatio);

  public abstract void setTitle(Spanned title);
}
