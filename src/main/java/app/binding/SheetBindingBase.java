/*
 * Shared shape of the quote and receipt sheets. Subclasses find the views and pass them in, this
 * class keeps them as final fields, and each subclass decides in setQuoteSheet how a QuoteSheet is
 * shown. No observable fields are tracked, so the base gets a local field count of zero.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.form.QuoteSheet;

/**
 * Base of the sheet bindings with a dimming block, a dialog and a content container (the quote
 * and receipt confirmation sheets): also the action button and the bound quote sheet.
 */
public abstract class SheetBindingBase extends ViewDataBinding {
    public final View block;
    public final LinearLayout dialog;
    public final RelativeLayout container;
    public final RelativeLayout content;
    public final AppCompatButton actionButton;
    public QuoteSheet quoteSheet;

    public SheetBindingBase(View root, View block, LinearLayout dialog, RelativeLayout container,
            AppCompatButton actionButton, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.block = block;
        this.dialog = dialog;
        this.container = container;
        // content and container are the same view object, so code using either name reaches the
        // same layout.
        this.content = container;
        this.actionButton = actionButton;
    }

    public abstract void setQuoteSheet(QuoteSheet quoteSheet);
}
