/*
 * Serves two composable slots of the chat-requested screen with one class: kind 0 produces the
 * toolbar and any other kind the scaffold. Both get the captured request and activity, plus the
 * composer and flags passed at call time.
 */
package app.insurer;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteChatRequestedActivity;
import br.com.dormerix.zonaazul.model.InsuranceChatRequested;

import kotlin.jvm.functions.Function2;

public final class ChatRequestedLambda implements Function2 {

    /**
     * Only 0 is special; every other value, including negatives, selects the scaffold.
     */
    public final int kind;

    public final InsuranceChatRequested requested;

    public final InsurerQuoteChatRequestedActivity activity;


    public ChatRequestedLambda(InsuranceChatRequested insuranceChatRequested, InsurerQuoteChatRequestedActivity insurerQuoteChatRequestedActivity, int kind) {
        this.kind = kind;
        this.requested = insuranceChatRequested;
        this.activity = insurerQuoteChatRequestedActivity;
    }



    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // The flags are cast to Integer rather than Number, so a caller must box them as Integer.
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return InsurerQuoteChatRequestedActivity.createToolBar(requested, activity, composer, intValue);
            default:
                return InsurerQuoteChatRequestedActivity.createScaffold(requested, activity, composer, intValue);
        }
    }
}
