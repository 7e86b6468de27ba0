/*
 * Looks up drawable resource i for the given context by delegating to
 * AppCompatResources.getDrawable, with no logic of its own.
 */
package app.codec;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class DrawableResolver {
    public static Drawable resolveDrawable(Context context, int i) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, i);
    }
}
