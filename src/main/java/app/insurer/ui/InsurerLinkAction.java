/*
 * Builds a no-argument click action that reports an insurer link to a two-argument callback as a
 * tag and a value.
 */
package app.insurer.ui;

import br.com.dormerix.zonaazul.model.Insurer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InsurerLinkAction implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final Insurer insurer;

    public InsurerLinkAction(Function2 function2, Insurer insurer, int i) {
        this.kind = i;
        this.callback = function2;
        this.insurer = insurer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 sends "BONUS" with the bonus as text, so a bonus of 15 gives ("BONUS", "15"), and
        // a missing insurer or bonus sends null. Every other kind sends "POLICY" with the policy
        // URL, or null when there is no insurer.
        switch (this.kind) {
            case 0:
                Function2 function2 = this.callback;
                // Without a callback the action does nothing and returns null instead of Unit.
                if (function2 == null) {
                    return null;
                }
                Insurer insurer = this.insurer;
                Integer bonus = insurer != null ? insurer.getBonus() : null;
                return (Unit) function2.invoke("BONUS", bonus != null ? String.valueOf(bonus.intValue()) : null);
            default:
                Function2 policyCallback = this.callback;
                if (policyCallback == null) {
                    return null;
                }
                Insurer policyInsurer = this.insurer;
                return (Unit) policyCallback.invoke("POLICY", policyInsurer != null ? policyInsurer.getInsurancePolicyUrl() : null);
        }
    }
}
