/*
 * Finds the views of the share dialog: a background view, the content panel, a close button, a
 * label, four share buttons and a text view for the link. Nothing is bound, so every listener and
 * every text has to be applied through these fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/dialog_share: finds its views by id.
 */
public class DialogShareBinding extends ViewDataBinding {

    public final View background;
    public final LinearLayout content;
    public final ImageButton closeButton;
    public final TextView socialLabel;
    public final ImageButton whatsappButton;
    public final ImageButton facebookButton;
    public final ImageButton twitterButton;
    public final ImageButton moreButton;
    public final TextView shareLink;

    public DialogShareBinding(DataBindingComponent component, View root) {
        // Lookups search the whole inflated tree from root, so background, content and the buttons
        // are found however deeply they are nested. Any id missing from the layout leaves its
        // field null, and the root is not tagged with this binding here.
        super(component, root, 0);
        background = root.findViewById(R.id.background);
        content = root.findViewById(R.id.content);
        closeButton = root.findViewById(R.id.close_button);
        socialLabel = root.findViewById(R.id.social_label);
        whatsappButton = root.findViewById(R.id.whatsapp_button);
        facebookButton = root.findViewById(R.id.facebook_button);
        twitterButton = root.findViewById(R.id.twitter_button);
        moreButton = root.findViewById(R.id.more_button);
        shareLink = root.findViewById(R.id.share_link);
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
