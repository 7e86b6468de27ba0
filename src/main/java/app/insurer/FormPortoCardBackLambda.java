/*
 * Callback with no arguments bound to the Porto card form screen. Kind 0 triggers the screen's
 * back handling, and any other kind opens the combo helper, passing the screen as its first
 * argument and null as the second.
 */
package app.insurer;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteFormPortoCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FormPortoCardBackLambda implements Function0 {

    /**
     * Only 0 means back; every other value opens the combo helper.
     */
    public final int kind;

    public final InsurerQuoteFormPortoCard card;


    public FormPortoCardBackLambda(InsurerQuoteFormPortoCard card, int kind) {
        this.kind = kind;
        this.card = card;
    }



    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        InsurerQuoteFormPortoCard card = this.card;
        switch (kind) {
            case 0:
                {
                    int defaultFlag = InsurerQuoteFormPortoCard.DEFAULT_FLAG;
                    card.onBackPressed();
                    return unit;
                }
            default:
                {
                    int defaultFlag = InsurerQuoteFormPortoCard.DEFAULT_FLAG;
                    // The screen itself is given to the helper, with null for the second argument.
                    card.getComboHelper().open(card, null);
                    return unit;
                }
        }
    }
}
