/*
 * Serves two composable slots of the Porto card more-info screen. Kind 0 builds the toolbar and
 * any other kind the scaffold, each with the captured activity, the composer and the flags.
 */
package app.insurer;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuotePortoCardMoreInfoActivity;

import kotlin.jvm.functions.Function2;

public final class PortoCardMoreInfoContentLambda implements Function2 {

    /**
     * Only 0 selects the toolbar; every other value gives the scaffold.
     */
    public final int kind;

    public final InsurerQuotePortoCardMoreInfoActivity activity;


    public PortoCardMoreInfoContentLambda(InsurerQuotePortoCardMoreInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }



    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // The cast to Integer means the flags must arrive boxed as Integer.
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return InsurerQuotePortoCardMoreInfoActivity.createToolbarContent(activity, composer, intValue);
            default:
                return InsurerQuotePortoCardMoreInfoActivity.createScaffoldContent(activity, composer, intValue);
        }
    }
}
