/*
 * Abstract contract with no state or code. A subclass wraps an input-filter array and a
 * transformation method, reports and sets the all-caps flag, and switches transformation on or
 * off.
 */
package app.codec;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

public abstract class EditTextDelegate {
    public abstract InputFilter[] wrapFilters(InputFilter[] inputFilterArr);

    public abstract boolean isAllCapsEnabled();

    public abstract void setAllCaps(boolean z);

    public abstract void setTransformationEnabled(boolean z);

    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod);
}
