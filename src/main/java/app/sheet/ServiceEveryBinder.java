package app.sheet;

import org.jetbrains.annotations.NotNull;

/**
 * Slider touch listener that only holds its sheet.
 */
public final class ServiceEveryBinder {

    @NotNull
    public final ServiceEverySheet sheet;

    public ServiceEveryBinder(@NotNull ServiceEverySheet sheet) {
        this.sheet = sheet;
    }
}
