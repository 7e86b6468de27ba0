// Variants of app.insurer.VehicleModelDetailCallbacks that nothing in this version creates: the toolbar and scaffold
// slots of another version of InsurerQuoteVehicleModelDetailActivity (renderToolbar/renderScaffold; this version's
// activity draws its Scaffold and ToolBar itself and creates only variant 1). Moved here unchanged; the file stays
// out of the build.
package app.insurer;

import androidx.compose.runtime.Composer;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteVehicleModelDetailActivity;

/**
 * A two-argument callback that uses variant to pick which static render method of
 * InsurerQuoteVehicleModelDetailActivity to call, with the stored activity, the Composer and the
 * changed flags boxed as Integer.
 */
final class VehicleModelDetailCallbacksOtherVersion {
    int variant;
    InsurerQuoteVehicleModelDetailActivity activity;

    Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                return InsurerQuoteVehicleModelDetailActivity.renderToolbar(this.activity, (Composer) first, (Integer) second);
            default:
                // Only variant 0 reaches renderToolbar; any other value, negative ones included,
                // renders the scaffold.
                return InsurerQuoteVehicleModelDetailActivity.renderScaffold(this.activity, (Composer) first, (Integer) second);
        }
    }
}
