/*
 * Finds every view of the web page screen once, in the constructor: the WebView, the app bars,
 * buttons, overlays, the opt-in and scroll hint views, and a rating overlay that gets its own
 * nested RateAppBinding. The fields are declared in two groups, but all of them are assigned here,
 * each from its own id. progress is an untyped value that setProgress only stores, and no view
 * reacts to it.
 */
package bindings;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_webview (WebViewActivity): finds its views by id and holds its variables.
 */
public class WebViewBinding extends ViewDataBinding {

    public final View actionButton;
    public final View confirmButton;
    public final View contentCard;
    public final LoadingView loadingView;
    public final CustomAppBarHelp toolbarView;
    public final View touchBlocker;
    public final WebView webView;

    public Object progress;

    public final android.view.View acceptButton;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp actionBar;
    public final android.view.View containerView;
    public final android.widget.LinearLayout fullscreenContainer;
    public final android.view.View optInView;
    public final android.view.View overlay;
    public final android.view.View progressView;
    public final RateAppBinding ratingContainer;
    public final android.view.View rootLayout;
    public final android.view.View scrollHint;
    public final android.view.View secondaryButton;
    public final android.view.View submitButton;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp toolbar;
    public WebViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        acceptButton = root.findViewById(R.id.accept_button);
        actionBar = root.findViewById(R.id.action_bar);
        containerView = root.findViewById(R.id.container_view);
        fullscreenContainer = root.findViewById(R.id.fullscreen_container);
        optInView = root.findViewById(R.id.opt_in_view);
        overlay = root.findViewById(R.id.overlay);
        progressView = root.findViewById(R.id.progress_view);
        // The nested binding shares this component and looks up its title and stars under the
        // rating_container view. That id must therefore exist in this layout, or the nested
        // constructor fails on a null root. The nested binding also tags that container with
        // itself.
        ratingContainer = new RateAppBinding(component, root.findViewById(R.id.rating_container));
        rootLayout = root.findViewById(R.id.root_layout);
        scrollHint = root.findViewById(R.id.scroll_hint);
        secondaryButton = root.findViewById(R.id.secondary_button);
        submitButton = root.findViewById(R.id.submit_button);
        toolbar = root.findViewById(R.id.toolbar);
        actionButton = root.findViewById(R.id.action_button);
        confirmButton = root.findViewById(R.id.confirm_button);
        contentCard = root.findViewById(R.id.content_card);
        loadingView = root.findViewById(R.id.loading_view);
        toolbarView = root.findViewById(R.id.toolbar_view);
        touchBlocker = root.findViewById(R.id.touch_blocker);
        // Views missing from the inflated layout stay null in their final fields; among these
        // lookups, only the rating container has to be present for the constructor to finish.
        webView = root.findViewById(R.id.web_view);
    }

    /**
     * Takes any object; setVariable refuses every id, so this setter is the only path that sets
     * it.
     */
    public void setProgress(Object progress) {
        this.progress = progress;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
