/*
 * Three-argument lambda that carries a chat request into one of four composable slots. Kind 0
 * draws a save-button label in a row scope, kind 1 a preview from padding values, kind 2 the body
 * content from padding values, and any other kind the button content in a row scope. Every branch
 * passes the captured request along with the composer and flags.
 */
package app.insurer;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.InsuranceChatRequested;

import kotlin.jvm.functions.Function3;

public final class InsuranceChatRowLambda implements Function3 {

    /**
     * The kind fixes the type expected for the first argument: a row scope for 0 and the default
     * branch, padding values for 1 and 2.
     */
    public final int kind;

    /**
     * Shared by every branch; no branch changes it.
     */
    public final InsuranceChatRequested requested;


    public InsuranceChatRowLambda(InsuranceChatRequested insuranceChatRequested, int i) {
        this.kind = i;
        this.requested = insuranceChatRequested;
    }



    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                {
                    RowScope scope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    // The flags must be boxed as Integer; the cast fails for other numeric boxes.
                    int intValue = ((Integer) obj3).intValue();
                    return InsurerInformLandingKt.saveButtonLabel(this.requested, scope, composer, intValue);
                }
            case 1:
                {
                    PaddingValues values = (PaddingValues) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    return InsurerInformLandingKt.previewContent(this.requested, values, composer, intValue);
                }
            case 2:
                {
                    PaddingValues values = (PaddingValues) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    return InsuranceContent.bodyContent(this.requested, values, composer, intValue);
                }
            default:
                {
                    RowScope scope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    // Any kind other than 0, 1 or 2 lands here, so an unexpected kind still draws
                    // the button content and needs a row scope argument.
                    return InsuranceContent.buttonContent(this.requested, scope, composer, intValue);
                }
        }
    }
}
