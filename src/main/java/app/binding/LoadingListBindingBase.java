/*
 * Abstract binding that holds the views of a list screen: an app bar, a loading view, an
 * empty-state text, a list and a footer inside the root and content layouts. It also holds loading
 * and refreshing flags that subclasses apply through the abstract setters. It registers zero
 * observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;

public abstract class LoadingListBindingBase extends ViewDataBinding {
    public final CustomAppBarHelp appBar;
    public final LinearLayout contentLayout;
    public final TextView emptyText;
    public final LinearLayout footer;
    public final RecyclerView list;
    public final LoadingView loadingView;
    /**
     * These are plain fields. Writing them directly marks nothing dirty and schedules no rebind.
     */
    public boolean loading;
    public boolean refreshing;
    public final RelativeLayout rootLayout;

    public LoadingListBindingBase(DataBindingComponent _bindingComponent, View _root, CustomAppBarHelp appBar2, RelativeLayout rootLayout2, LinearLayout contentLayout2, LoadingView loadingView2, TextView emptyText2, RecyclerView list2, LinearLayout footer2) {
        super((Object) _bindingComponent, _root, 0);
        this.appBar = appBar2;
        this.rootLayout = rootLayout2;
        this.contentLayout = contentLayout2;
        this.loadingView = loadingView2;
        this.emptyText = emptyText2;
        this.list = list2;
        this.footer = footer2;
    }

    public abstract void setLoading(boolean z);

    public abstract void setRefreshing(boolean z);
}
