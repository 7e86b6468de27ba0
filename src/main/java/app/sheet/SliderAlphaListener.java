/*
 * Dims or highlights the three ServiceEverySheet labels whenever the slider value changes, using
 * alpha 1 for the highlighted label and 0.5 for the others.
 */
package app.sheet;

import com.google.android.material.slider.Slider;

import org.jetbrains.annotations.NotNull;

import app.binding.ProductCallback;

public final class SliderAlphaListener implements Slider.OnChangeListener {

    @NotNull
    public final ServiceEverySheet sheet;

    public SliderAlphaListener(@NotNull ServiceEverySheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onValueChange(@NotNull Slider slider, float f, boolean fromUser) {
        int tag = ServiceEverySheet.DEFAULT_TAG;
        ProductCallback binding = sheet.binding;
        binding.minServiceText.setAlpha(f < 25.0f ? 1.0f : 0.5f);
        // For example, a value of 30 highlights the middle label, 10 the minimum label and 90 the
        // maximum label.
        binding.midServiceText.setAlpha((f > 25.0f && f < 50.0f) || (f > 50.0f && f < 75.0f) ? 1.0f : 0.5f);
        binding.maxServiceText.setAlpha(f > 75.0f ? 1.0f : 0.5f);
    }
}
