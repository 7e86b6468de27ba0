/*
 * Puts a Bitmap into a PdfPhotoView. setVariable stores it in the base class's bitmap field and
 * sets dirty bit 1, invalidateAll sets bit 2, and executeBindings pushes the bitmap into the
 * view's inner image and refreshes its zoom helper.
 */
package app.binding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.view.PdfPhotoView;

public final class PdfPhotoBindingImpl extends FieldBindingBase {

    /**
     * Bit 1 marks a new bitmap and bit 2 a full rebind; either one triggers the image update.
     */
    public long dirtyFlags = -1L;

    public final PdfPhotoView pdfView;

    public PdfPhotoBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private PdfPhotoBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        PdfPhotoView pdfPhotoView = (PdfPhotoView) objArr[0];
        this.pdfView = pdfPhotoView;
        pdfPhotoView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The base field is not typed as Bitmap, so it is cast here; a null value goes straight to
        // setImageBitmap.
        Bitmap bitmap = (Bitmap) this.bitmap;
        if ((j & 3L) != 0L) {
            PdfPhotoView pdfPhotoView = this.pdfView;
            pdfPhotoView.getBinding().photoImage.setImageBitmap(bitmap);
            // Let the zoom handler pick up the new image bounds
            zoom.PhotoZoomHelper attacher = pdfPhotoView.getAttacher();
            // When the view has no zoom helper, only the image is replaced.
            if (attacher != null) {
                attacher.update();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 107 is the generated id of the bitmap variable; any other id returns false before
        // anything is stored.
        if (107 != i) {
            return false;
        }
        this.bitmap = (Bitmap) obj;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
        return true;
    }

}
