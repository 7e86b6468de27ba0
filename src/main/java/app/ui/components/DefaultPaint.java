/*
 * Empty Paint subclass that adds nothing to the platform Paint.
 */
package app.ui.components;

import android.graphics.Paint;

public final class DefaultPaint extends Paint
{
}
