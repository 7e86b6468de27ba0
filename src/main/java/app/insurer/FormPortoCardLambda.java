/*
 * Three-argument lambda bound to the Porto card form screen. Kind 0 composes the form body from
 * padding values, a composer and flags. Any other kind reads the three arguments as strings and
 * opens a property combo on the form with them.
 */
package app.insurer;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteFormPortoCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FormPortoCardLambda implements Function3 {

    /**
     * Decides how the three untyped arguments are cast, so callers must pair each kind with
     * matching argument types.
     */
    public final int kind;

    public final InsurerQuoteFormPortoCard card;


    public FormPortoCardLambda(InsurerQuoteFormPortoCard card, int kind) {
        this.kind = kind;
        this.card = card;
    }



    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        InsurerQuoteFormPortoCard card = this.card;
        switch (kind) {
            case 0:
                return InsurerQuoteFormPortoCard.createFormContent(card, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                {
                    String s = (String) obj;
                    String s1 = (String) obj2;
                    String s2 = (String) obj3;
                    int defaultFlag = InsurerQuoteFormPortoCard.DEFAULT_FLAG;
                    // The first two strings are null-checked here and throw on null before the
                    // combo opens; the third goes through unchecked.
                    s.getClass();
                    s1.getClass();
                    card.openPropertyCombo(s, s1, s2);
                    return Unit.INSTANCE;
                }
        }
    }
}
