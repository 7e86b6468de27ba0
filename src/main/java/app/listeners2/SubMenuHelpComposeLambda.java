/*
 * Function2 through which SubMenuHelpActivity passes its composable parts as lambdas. Kind 0 draws
 * the toolbar, 1 the theme content and any other kind the scaffold, each through a static activity
 * helper.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.SubMenuHelpActivity;

import kotlin.jvm.functions.Function2;

public final class SubMenuHelpComposeLambda implements Function2 {

    public final SubMenuHelpActivity activity;
    public final int kind;

    public SubMenuHelpComposeLambda(SubMenuHelpActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        switch (kind) {
            case 0:
                // The arguments must be a Composer and an Integer, or the casts throw.
                return SubMenuHelpActivity.toolbarContent(activity, (Composer) p1, (Integer) p2);

            case 1:
                return SubMenuHelpActivity.themeContent(activity, (Composer) p1, (Integer) p2);

            default:
                return SubMenuHelpActivity.scaffoldContent(activity, (Composer) p1, (Integer) p2);
        }
    }
}
