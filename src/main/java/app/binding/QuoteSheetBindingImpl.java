/*
 * Binds a quote sheet model onto a title view, a subtitle view and an action button, and shows
 * each one only when its text is non-null. setQuoteSheet sets bit 0x1 and invalidateAll sets bit
 * 0x2, and each then requests a rebind. executeBindings takes and clears the bits under the lock.
 * If either bit was set, it rereads all three strings and pushes visibility and text to the views.
 */
package app.binding;

import android.view.View;

import br.com.jalravo.ftz.R;

public final class QuoteSheetBindingImpl extends SheetBindingBase {

    /**
     * Maps the ids of the two views block and dialog to slots 4 and 5 of the array that
     * mapBindings fills, so the private constructor can read them by index.
     */
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.block, 4);
        viewIds.put(R.id.dialog, 5);
    }
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    public QuoteSheetBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills a six-slot array from the inflated root, with slots 4 and 5 found
        // through viewIds. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    private QuoteSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , bindingComponent
            );
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // The bits become 0x2, so the first executeBindings reads the model and sets every
        // visibility even before any sheet is assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns the bits rather than ORing them. That is enough because 0x2 alone
                // passes the 0x3 test in executeBindings, which rereads the whole model anyway.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // 23 is the generated binding resource id of the quote sheet variable
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            // A value that is not a QuoteSheet makes this cast throw ClassCastException. Any other
            // id returns false and leaves the bits unchanged.
            setQuoteSheet((br.com.dormerix.zonaazul.model.form.QuoteSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setQuoteSheet(br.com.dormerix.zonaazul.model.form.QuoteSheet QuoteSheet) {
        this.quoteSheet = QuoteSheet;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. The field is written before the lock is taken
            // and is read back in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are copied and zeroed in one locked step. A setQuoteSheet that arrives
            // during the rest of this pass therefore sets fresh bits for the next pass.
            this.dirtyFlags = 0;
        }
        // field/local variables
        java.lang.String quoteSheetButtonTitle = null;
        br.com.dormerix.zonaazul.model.form.QuoteSheet quoteSheet = this.quoteSheet;
        boolean quoteSheetButtonTitleJavaLangObjectNull = false;
        java.lang.String quoteSheetSubtitle = null;
        int quoteSheetButtonTitleViewGONEViewVISIBLE = 0;
        boolean quoteSheetTitleJavaLangObjectNull = false;
        java.lang.String quoteSheetTitle = null;
        int titleViewVISIBLEViewGONE = 0;
        int subtitleViewVISIBLEViewGONE = 0;
        boolean quoteSheetSubtitleJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null sheet, all three strings stay null, so every view below is set to
                // GONE and the button text is set to null.
                if (quoteSheet != null) {
                    // read quoteSheet.buttonTitle
                    quoteSheetButtonTitle = quoteSheet.getButtonTitle();
                    // read quoteSheet.title
                    quoteSheetTitle = quoteSheet.getTitle();
                    // read quoteSheet.subtitle
                    quoteSheetSubtitle = quoteSheet.getSubtitle();
                }


                // read (quoteSheet.buttonTitle) != (null)
                quoteSheetButtonTitleJavaLangObjectNull = (quoteSheetButtonTitle) != (null);
                // read (quoteSheet.title) != (null)
                quoteSheetTitleJavaLangObjectNull = (quoteSheetTitle) != (null);
                // read (quoteSheet.subtitle) != (null)
                quoteSheetSubtitleJavaLangObjectNull = (quoteSheetSubtitle) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(quoteSheetButtonTitleJavaLangObjectNull) {
                        // Bits 0x4 to 0x80 only record, in the local copy, which branch was taken;
                        // the field was already cleared.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(quoteSheetTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(quoteSheetSubtitleJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (quoteSheet.buttonTitle) != (null) ? View.VISIBLE : View.GONE
                quoteSheetButtonTitleViewGONEViewVISIBLE = quoteSheetButtonTitleJavaLangObjectNull ? View.VISIBLE : View.GONE;
                // read (quoteSheet.title) != (null) ? View.VISIBLE : View.GONE
                titleViewVISIBLEViewGONE = quoteSheetTitleJavaLangObjectNull ? View.VISIBLE : View.GONE;
                // read (quoteSheet.subtitle) != (null) ? View.VISIBLE : View.GONE
                subtitleViewVISIBLEViewGONE = quoteSheetSubtitleJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: title "Hi", subtitle null and button title "OK" give titleView VISIBLE,
            // subtitleView GONE, and actionButton VISIBLE with the text "OK".
            this.actionButton.setVisibility(quoteSheetButtonTitleViewGONEViewVISIBLE);
            this.titleView.setVisibility(titleViewVISIBLEViewGONE);
            this.subtitleView.setVisibility(subtitleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, quoteSheetButtonTitle);
            // Title and subtitle go through ViewBindings.bindHtmlText, while the button uses the
            // plain TextView text adapter.
            app.ui.bindings.ViewBindings.bindHtmlText(this.subtitleView, quoteSheetSubtitle);
            app.ui.bindings.ViewBindings.bindHtmlText(this.titleView, quoteSheetTitle);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
