/*
 * Supplies two composable content lambdas of InsurerQuoteCreatePortoCardActivity through one
 * Function2 class, taking the Composer and an Integer argument that is unboxed and passed on
 * unchanged.
 */
package app.insurer;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteCreatePortoCardActivity;

import kotlin.jvm.functions.Function2;

public final class PortoCardContentAction implements Function2 {
    public final int contentId;
    public final InsurerQuoteCreatePortoCardActivity activity;

    public PortoCardContentAction(InsurerQuoteCreatePortoCardActivity activity, int contentId) {
        this.contentId = contentId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int contentId = this.contentId;
        InsurerQuoteCreatePortoCardActivity activity = this.activity;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Id 0 renders the toolbar content; any other id, such as 1, falls to the default and
        // renders the scaffold content.
        switch (contentId) {
            case 0:
                return InsurerQuoteCreatePortoCardActivity.toolbarContent(activity, composer, intValue);
            default:
                return InsurerQuoteCreatePortoCardActivity.scaffoldContent(activity, composer, intValue);
        }
    }
}
