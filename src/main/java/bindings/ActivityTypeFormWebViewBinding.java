/*
 * Holds the web form screen's views: close button, title texts, top bar, progress views, two
 * loaders and the WebView, each looked up once by id. Pairs such as loadingView and loadingBar,
 * title and titleText, and progress and progressView come from different ids and so are separate
 * views. Nothing is bound from data; the owning screen loads the page and updates the views
 * directly.
 */
package bindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_type_form_webview (TypeFormWebViewActivity): finds its views by id and holds its variables.
 */
public class ActivityTypeFormWebViewBinding extends ViewDataBinding {

    public final View closeButton;
    public final LoadingView loadingBar;
    public final View progressView;
    public final TextView titleText;
    public final View topBar;
    public final WebView webView;

    public final br.com.dormerix.zonaazul.view.LoadingView loadingView;
    public final android.view.View progress;
    public final android.widget.TextView title;
    public ActivityTypeFormWebViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        loadingView = root.findViewById(R.id.loading_view);
        progress = root.findViewById(R.id.progress);
        title = root.findViewById(R.id.title);
        closeButton = root.findViewById(R.id.close_button);
        loadingBar = root.findViewById(R.id.loading_bar);
        progressView = root.findViewById(R.id.progress_view);
        titleText = root.findViewById(R.id.title_text);
        topBar = root.findViewById(R.id.top_bar);
        // Only finds the WebView; no settings, client or URL are applied here, so the owner must
        // configure it before loading.
        webView = root.findViewById(R.id.web_view);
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
        // No variable id is accepted, so the screen cannot set anything through generic
        // data-binding calls.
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
