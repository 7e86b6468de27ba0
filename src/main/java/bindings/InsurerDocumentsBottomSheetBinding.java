/*
 * Gives a documents bottom sheet typed access to its backdrop, sheet container, title, body text,
 * list and upload button. setTitle and setText write straight into their text views at once and
 * keep no copy, so there is nothing to reapply later.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_insurer_documents (InsurerDocumentsBottomSheet): finds its views by id; title and
 * text are set straight on their views.
 */
public class InsurerDocumentsBottomSheetBinding extends ViewDataBinding {

    public final View block;
    public final LinearLayout sheet;
    public final TextView titleView;
    public final TextView textView;
    public final RecyclerView recycler;
    public final Button upload;

    public InsurerDocumentsBottomSheetBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        block = root.findViewById(R.id.block);
        sheet = root.findViewById(R.id.sheet);
        titleView = root.findViewById(R.id.title);
        textView = root.findViewById(R.id.text);
        recycler = root.findViewById(R.id.recycler);
        upload = root.findViewById(R.id.upload);
    }

    public void setTitle(String title) {
        // Writes immediately. A later invalidateAll or executeBindings does nothing, so the text
        // lasts until the caller changes it, and a null title is passed straight to setText.
        titleView.setText(title);
    }

    public void setText(String text) {
        // Same immediate write as setTitle, on the body text view.
        textView.setText(text);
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
