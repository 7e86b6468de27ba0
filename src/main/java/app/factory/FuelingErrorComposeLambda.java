/*
 * Adapts one of two FuelingErrorActivity layouts to Kotlin's two-argument function type, passing
 * four captured texts along with the activity.
 */
package app.factory;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.fuel.FuelingErrorActivity;

import kotlin.jvm.functions.Function2;

public final class FuelingErrorComposeLambda implements Function2 {
    public final FuelingErrorActivity activity;
    public final int _id;
    /**
     * The four strings are fixed at construction and forwarded to either body in the order title,
     * activity, subtitle, detail, footer.
     */
    public final String detail;
    public final String footer;
    public final String subtitle;
    public final String title;

    public FuelingErrorComposeLambda(String title, FuelingErrorActivity activity, String subtitle, String detail, String footer, int id) {
        this._id = id;
        this.title = title;
        this.activity = activity;
        this.subtitle = subtitle;
        this.detail = detail;
        this.footer = footer;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Any nonzero _id builds the screen content and only 0 builds the scaffold content.
        // changed must be a boxed Integer, or the cast throws.
        if(this._id != 0) {
            return FuelingErrorActivity.errorScreenContent(this.title, this.activity, this.subtitle, this.detail, this.footer, ((Composer)composer), ((int)(((Integer)changed))));
        }
        return FuelingErrorActivity.errorScaffoldContent(this.title, this.activity, this.subtitle, this.detail, this.footer, ((Composer)composer), ((int)(((Integer)changed))));
    }
}
