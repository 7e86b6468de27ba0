/*
 * Renders one part of the credential details screen for the captured details. Variant 0 draws the
 * content, 1 the header and any other value the footer, and the result of the chosen composable is
 * returned.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.parking.monthly.CredentialDetails;

import kotlin.jvm.functions.Function2;

public final class CredentialDetailsLambda2 implements Function2 {
    public CredentialDetailsLambda2(CredentialDetails details, int variant) {
        this.variant = variant;
        this.details = details;
    }
    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        Composer composer = (Composer)first;
        // Unboxing happens before the switch, so a null second argument throws
        // NullPointerException whatever the variant.
        int i = (Integer)second;
        switch (variant) {
            case 0:
                return CredentialDetailsScreens.CredentialDetailsContent(details, composer, i);
            case 1:
                return CredentialDetailsScreens.CredentialDetailsHeader(details, composer, i);
            default:
                return CredentialDetailsScreens.CredentialDetailsFooter(details, composer, i);
        }
    }

    public final int variant;
    public final CredentialDetails details;
}
