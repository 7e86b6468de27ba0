/*
 * Finds the renderer screen's header, loading view, photo view and page list once from the root,
 * and keeps a hasDelete value set through its setter.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_pdf_renderer (PDFRendererActivity): finds its views by id.
 */
public class PdfRendererBinding extends RowBinding {

    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp header;
    public final br.com.dormerix.zonaazul.view.LoadingView loadingView;
    public final android.widget.ImageView photoView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Typed Object, so any value is accepted; it is only stored, and no view is updated when it
     * changes.
     */
    public Object hasDelete;

    public PdfRendererBinding(DataBindingComponent component, View root) {
        super(component, root);
        header = root.findViewById(R.id.header);
        loadingView = root.findViewById(R.id.loading_view);
        photoView = root.findViewById(R.id.photo_view);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public void setHasDelete(Object hasDelete) {
        this.hasDelete = hasDelete;
    }
}
