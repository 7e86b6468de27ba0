/*
 * Gathers the views of the upload progress bottom sheet, found once by id when the binding is
 * built, plus two state flags the sheet sets. The setters only store the flags and change no view.
 * The code that owns the binding reads completed and failed back to decide what to show.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_upload_image_progress (UploadProgressSheet): finds its views by id and holds its variables.
 */
public class UploadProgressBinding extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    public final LinearLayout bottomSheet;
    public final TextView titleLabel;
    public final ImageView previewImage;
    public final ImageView resultImage;
    public final ProgressBar progressBar;
    public final TextView progressLabel;
    public final AppCompatButton cancelButton;
    public final AppCompatButton actionButton;

    /**
     * These are boxed Booleans, so each flag has three states: null until first set, then true or
     * false. Unboxing a null flag throws NullPointerException.
     */
    public Boolean completed;
    public Boolean failed;

    public UploadProgressBinding(DataBindingComponent component, View root) {
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        titleLabel = root.findViewById(R.id.title_label);
        previewImage = root.findViewById(R.id.preview_image);
        resultImage = root.findViewById(R.id.result_image);
        progressBar = root.findViewById(R.id.progress_bar);
        progressLabel = root.findViewById(R.id.progress_label);
        cancelButton = root.findViewById(R.id.cancel_button);
        actionButton = root.findViewById(R.id.action_button);
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public void setFailed(Boolean failed) {
        this.failed = failed;
    }
}
