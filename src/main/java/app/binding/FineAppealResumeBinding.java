/*
 * Looks up the resume screen's four buttons and its loading view once, in the constructor, and
 * exposes them as final fields for the activity to wire. setItem and setTitle only store their
 * values. Nothing here reads those values back into a view, so setting them does not change the
 * screen.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_fine_appeal_resume (FineAppealResumeActivity): finds its views by id.
 */
public class FineAppealResumeBinding extends RowBinding {

    public final android.widget.Button backToHomeButton;
    public final android.widget.Button changeEmailButton;
    public final br.com.dormerix.zonaazul.view.LoadingView loadingView;
    public final android.widget.Button requestDocumentProtocolButton;
    public final android.widget.Button requestFullDocumentButton;
    public Object item;
    public Object title;

    public FineAppealResumeBinding(DataBindingComponent component, View root) {
        super(component, root);
        backToHomeButton = root.findViewById(R.id.back_to_home_button);
        changeEmailButton = root.findViewById(R.id.change_email_button);
        // loadingView is typed as LoadingView, so the view with id loading_view must be of that
        // type.
        loadingView = root.findViewById(R.id.loading_view);
        requestDocumentProtocolButton = root.findViewById(R.id.request_document_protocol_button);
        requestFullDocumentButton = root.findViewById(R.id.request_full_document_button);
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void setTitle(Object title) {
        this.title = title;
    }
}
