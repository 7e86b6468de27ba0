/*
 * Restarts one of several composables that each take a single string, choosing the target by kind.
 * It forwards the stored text together with a recomputed changed-flags value. Invoke receives the
 * Composer and an Integer, reads the Integer only to force a null check, and returns Unit after
 * the target runs.
 */
package app.insurer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.ui.VehicleItemsUiKt;
import app.navigation.AssistanceScreenKt;
import app.forgotpassword.ForgotPasswordUiKt;
import magazine.MagazineArticleActivityKt;
import dashboard2.MenuDrawerUI;

public final class ComposeContentLambda implements Function2 {

    /**
     * Kinds 0 to 5 have their own cases; 6 or any other value draws the primary drawer item.
     */
    public final int kind;
    public final String text;
    /**
     * Changed flags captured from the caller. Each call forwards updateChangedFlags(flags | 1), so
     * the lowest bit is always set on the value the target receives.
     */
    public final int flags;

    public ComposeContentLambda(String text, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                Integer n = (Integer) object2;
                // getClass() on the Integer is there for its NullPointerException on null; the
                // number itself never reaches the target.
                n.getClass();
                InsuranceQuotePortoKt.InsuranceBulletCheck(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 1: {
                Composer composer = (Composer) object;
                Integer n = (Integer) object2;
                n.getClass();
                AssistanceScreenKt.InsuranceTag(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 2: {
                Composer composer = (Composer) object;
                Integer n = (Integer) object2;
                n.getClass();
                VehicleItemsUiKt.VehiclePlate(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            // Kind 3 makes the same VehiclePlate call as kind 2, so the two kinds draw
            // identically.
            case 3: {
                Composer composer = (Composer) object;
                Integer n = (Integer) object2;
                n.getClass();
                VehicleItemsUiKt.VehiclePlate(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 4: {
                Composer composer = (Composer) object;
                Integer n = (Integer) object2;
                // Kinds 4 and 5 use intValue() for the same null check and again discard the
                // value.
                n.intValue();
                ForgotPasswordUiKt.SuccessMessageContent(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 5: {
                Composer composer = (Composer) object;
                Integer n = (Integer) object2;
                n.intValue();
                MagazineArticleActivityKt.WebViewBox(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                Composer composer = (Composer) object;
                Integer n = (Integer) object2;
                n.getClass();
                MenuDrawerUI.DrawerPrimaryItem(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
