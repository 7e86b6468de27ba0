/*
 * Serves two different call shapes through one captured three-argument function. With lambdaId 0
 * it draws the scaffold body through BaseScreen.scaffoldContent, handing over the padding, the
 * captured $content, the Composer and the change int. With any other id it forwards three strings
 * straight to $content.
 */
package app.compose.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContentLambda implements Function3 {
    public final int lambdaId;
    /**
     * Used in both modes, so its expected argument types depend on lambdaId.
     */
    public final Function3 $content;

    public ScaffoldContentLambda(Function3 function3, int i) {
        this.lambdaId = i;
        this.$content = function3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        if (this.lambdaId != 0) {
            String account = (String) obj;
            String idToken = (String) obj2;
            String str = (String) obj3;
            Function3<String, String, String, Unit> function3 = this.$content;
            // A null $content makes this branch return null without calling anything.
            return function3 != null ? function3.invoke(account, idToken, str) : null;
        }
        PaddingValues it = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        return BaseScreen.scaffoldContent(it, this.$content, composer, changed);
    }
}
