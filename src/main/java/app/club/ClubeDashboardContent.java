/*
 * Adapts the dashboard activity's two composable builders to a Function2 of (Composer, Integer).
 * Index 0 renders the toolbar, and every other index renders the screen.
 */
package app.club;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.clube.ClubeDashboardActivity;

import kotlin.jvm.functions.Function2;

public final class ClubeDashboardContent implements Function2 {
    public final int index;
    public final ClubeDashboardActivity activity;

    public ClubeDashboardContent(ClubeDashboardActivity clubeDashboardActivity, int i) {
        this.index = i;
        this.activity = clubeDashboardActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        // The second argument is unboxed as an Integer, so any other type makes the cast throw.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The activity and both arguments are passed on unchanged to the static builder.
                return ClubeDashboardActivity.composeToolbar(this.activity, composer, intValue);
            default:
                return ClubeDashboardActivity.composeScreen(this.activity, composer, intValue);
        }
    }
}
