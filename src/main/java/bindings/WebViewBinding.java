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

    public WebViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        actionButton = root.findViewById(R.id.action_button);
        confirmButton = root.findViewById(R.id.confirm_button);
        contentCard = root.findViewById(R.id.content_card);
        loadingView = root.findViewById(R.id.loading_view);
        toolbarView = root.findViewById(R.id.toolbar_view);
        touchBlocker = root.findViewById(R.id.touch_blocker);
        webView = root.findViewById(R.id.web_view);
    }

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
