/*
 * Stores every argument of one RoundButton_WIcVMBU call and replays them when invoked with a
 * composer, so the button is redrawn with exactly the same inputs. All fields are final, so each
 * replay uses the values captured at construction.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoundButtonContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String text;
    public final String subText;
    /**
     * Both an Integer resource id and an ImageVector are kept; RoundButton_WIcVMBU decides which
     * one is used.
     */
    public final Integer iconRes;
    public final ImageVector icon;
    public final String label;
    public final String description;
    public final FontWeight fontWeight;
    public final float fontSize;
    /**
     * The three colors are held as boxed Color objects, so null can be passed on for any of them.
     */
    public final Color backgroundColor;
    public final Color contentColor;
    public final Color borderColor;
    public final Function0 onClick;
    /**
     * changed, changed1 and defaults are the flag masks from the original call, given back on
     * every replay.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public RoundButtonContent(Modifier modifier, boolean enabled, String text, String subText, Integer iconRes, ImageVector icon, String label, String description, FontWeight fontWeight, float fontSize, Color backgroundColor, Color contentColor, Color borderColor, Function0 onClick, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.subText = subText;
        this.iconRes = iconRes;
        this.icon = icon;
        this.label = label;
        this.description = description;
        this.fontWeight = fontWeight;
        this.fontSize = fontSize;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 of the first mask forces the replayed call to run instead of skipping it.
        // updateChangedFlags adjusts both changed masks before they are passed on, while defaults
        // goes through as stored.
        ButtonsComposeKt.RoundButton_WIcVMBU(this.modifier, this.enabled, this.text, this.subText, this.iconRes, this.icon, this.label, this.description, this.fontWeight, this.fontSize, this.backgroundColor, this.contentColor, this.borderColor, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
