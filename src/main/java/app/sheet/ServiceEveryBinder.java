package app.sheet;

import com.google.android.material.slider.Slider;

import org.jetbrains.annotations.NotNull;

/**
 * Slider touch listener that only holds its sheet.
 */
public final class ServiceEveryBinder implements Slider.OnSliderTouchListener {

    @NotNull
    public final ServiceEverySheet sheet;

    public ServiceEveryBinder(@NotNull ServiceEverySheet sheet) {
        this.sheet = sheet;
    }

    // The sheet reacts to value changes only (SliderAlphaListener); a touch needs nothing.
    @Override
    public void onStartTrackingTouch(@NotNull Slider slider) {
    }

    @Override
    public void onStopTrackingTouch(@NotNull Slider slider) {
    }
}
