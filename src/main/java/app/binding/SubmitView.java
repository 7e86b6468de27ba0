/*
 * A LinearLayout that always lays its children out top to bottom, whichever constructor builds it.
 */
package app.binding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The footer of a form screen that holds its submit buttons (ConfirmBillingBinding.submitView,
 * OrderSummaryBinding.actionsHolder): a vertical container.
 */
public class SubmitView extends LinearLayout {

    public SubmitView(Context context) {
        this(context, null);
    }

    public SubmitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super has read the XML attributes, so an orientation given in the layout
        // is overridden.
        setOrientation(VERTICAL);
    }
}
