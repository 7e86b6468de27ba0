package app.sheet;

import parcel.creators.SliderView;

import org.jetbrains.annotations.NotNull;

import app.binding.ProductCallback;

/**
 * Highlights the min, mid or max label as the service slider moves.
 */
public final class SliderAlphaListener {

    @NotNull
    public final ServiceEverySheet sheet;

    public SliderAlphaListener(@NotNull ServiceEverySheet sheet) {
        this.sheet = sheet;
    }

    public final void onValueChange(@NotNull SliderView slider, float f) {
        int tag = ServiceEverySheet.DEFAULT_TAG;
        ProductCallback binding = sheet.binding;
        binding.minServiceText.setAlpha(f < 25.0f ? 1.0f : 0.5f);
        // The mid label is dimmed at exactly 25, 50 and 75; a value of 25 or 75 leaves every label
        // dimmed.
        binding.midServiceText.setAlpha((f > 25.0f && f < 50.0f) || (f > 50.0f && f < 75.0f) ? 1.0f : 0.5f);
        binding.maxServiceText.setAlpha(f > 75.0f ? 1.0f : 0.5f);
    }
}
