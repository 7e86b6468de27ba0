/*
 * Picks the background, icon and tint for a dashboard card from its style, id, theme colors and,
 * for the vehicle card, the vehicle's state. backgroundFor and iconFor choose a drawable resource
 * from these fields and pass it to tinted, which loads it and tints a mutated instance. Wherever
 * the dashboard gives no explicit choice, dark mode from ThemeUtils decides between the light and
 * dark variants.
 */
package app.util2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.model.ThemeColor;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.jalravo.ftz.R;

import app.cache.ThemeUtils;

public abstract class DashboardDrawables {

    /**
     * Only a non-null style decides the result: COMPACT, OUTLINED_COMPACT and LARGE count as
     * compact, and any other style does not, even when the id would match. The id is checked only
     * when the style is null, so a null-style MAINTENANCE card is compact. A null dashboard gives
     * false.
     */
    public static boolean isCompact(Dashboard dashboard) {
        if (dashboard != null && dashboard.getStyle() != null) {
            return dashboard.getStyle().equals("COMPACT")
                    || dashboard.getStyle().equals("OUTLINED_COMPACT")
                    || dashboard.getStyle().equals("LARGE");
        } else if (dashboard != null && dashboard.getId() != null) {
            return dashboard.getId().equals("TRAFFIC_RESTRICTION") || dashboard.getId().equals("MAINTENANCE");
        }

        return false;
    }

    /**
     * An OUTLINED substring in the style wins over every other field, so OUTLINED_COMPACT also
     * gets the stroked highlight shape.
     */
    public static Drawable backgroundFor(Context context, Dashboard dashboard) {
        if (dashboard != null
                && dashboard.getStyle() != null
                && dashboard.getStyle().contains("OUTLINED")) {
            return context.getDrawable(R.drawable.curved_stroke_button_highlight);
        } else if (dashboard != null && dashboard.getBackgroundColor() != null) {
            // A null id becomes an empty string, so the switch cannot throw and goes to the
            // default branch.
            switch (dashboard.getId() != null ? dashboard.getId() : "") {
                case "ZONA_AZUL":
                    Vehicle vehicle = dashboard.getVehicle();

                    // An inactive vehicle hits no return or break, so control falls through into
                    // the default branch and the card is tinted by its theme color.
                    if (AppUtils.isActive(vehicle)) {
                        int vehicleColor = AppUtils.getVehicleColor(context, vehicle, false);
                        int vehicleState = AppUtils.getVehicleState(vehicle, false);
                        int drawable;

                        // States 2, 3 and 4 use the status shape. Any other state uses the default
                        // shape. Both shapes are tinted with the vehicle color.
                        switch (vehicleState) {
                            case 2:
                            case 3:
                            case 4:
                                drawable = R.drawable.curved_button_status;
                                break;
                            default:
                                drawable = R.drawable.curved_button_default;
                                break;
                        }

                        return DashboardDrawables.tinted(context, drawable, vehicleColor);
                    }
                default:
                    boolean isDark = ThemeUtils.isDarkMode(context);
                    ThemeColor themeColor = dashboard.getBackgroundColor();
                    // If the dark or light color string cannot be parsed, the shape is tinted
                    // gray, #757575.
                    String backgroundColor = isDark ? themeColor.getDark() : themeColor.getLight();

                    return DashboardDrawables.tinted(
                            context,
                            R.drawable.curved_button_feature,
                            AppUtils.parseColorOrDefault(backgroundColor, "#757575")
                    );
            }
        } else {
            // With no background color, only the vehicle card is tinted, with the app default
            // color. Other ids, a null id and a null dashboard get the feature shape untinted.
            if (dashboard != null && dashboard.getId() != null) {
                switch (dashboard.getId()) {
                    case "ZONA_AZUL":
                        return DashboardDrawables.tinted(context, R.drawable.curved_button_feature, AppUtils.getDefaultColor());
                    default:
                }
            }

            return context.getDrawable(R.drawable.curved_button_feature);
        }
    }

    public static Drawable iconFor(Context context, Dashboard dashboard) {
        if (dashboard != null && dashboard.getId() != null) {
            Integer resource = null;

            // Ids not listed here leave resource null, so the method returns null.
            switch (dashboard.getId()) {
                case "TAG":
                    resource = R.drawable.ic_tag_veloe;
                    break;
                case "BATTERY":
                    resource = R.drawable.ic_feature_battery;
                    break;
                case "ESTAPAR":
                    resource = ThemeUtils.isDarkMode(context)
                            ? R.drawable.ic_feature_estapar_dark
                            : R.drawable.ic_feature_estapar_light;
                    break;
                case "FUEL":
                    resource = R.drawable.ic_feature_fueling;
                    break;
                case "INSURANCE":
                case "INSURER":
                    resource = R.drawable.ic_feature_insurance;
                    break;
                case "DEALERSHIPS":
                    resource = R.drawable.ic_feature_dealership;
                    break;
                case "CAR_VALUATION":
                    resource = R.drawable.ic_feature_car_valuation;
                    break;
                case "MAINTENANCE":
                    resource = R.drawable.ic_feature_maintenance;
                    break;
                case "TOLL":
                    resource = R.drawable.ic_feature_toll;
                    break;
                case "TAXES":
                    resource = R.drawable.ic_feature_taxes;
                    break;
                case "TRAFFIC_RESTRICTION":
                    String status = dashboard.getStatus();

                    // The base color is success when the extra-role preference is set and
                    // secondary text color otherwise. A known status overrides it: TODAY_ACTIVE
                    // gives error whatever the preference. An unknown or null status keeps the
                    // base.
                    boolean hasColor = AppUtils.getPrefBoolean(context, "ROLE_TRAFFIC_RESTRICTION_EXTRA");

                    @ColorRes int colorRes = hasColor
                            ? R.color.success
                            : R.color.textColorSecondary;

                    if (status != null) {
                        switch (status) {
                            case "TODAY":
                            case "TODAY_EARLY":
                                colorRes = R.color.warning;
                                break;
                            case "TODAY_ACTIVE":
                            case "TODAY_ACTIVE_EARLY":
                                colorRes = R.color.error;
                                break;
                            case "SUSPENDED":
                                colorRes = R.color.success;
                                break;
                        }
                    }

                    // This returns directly, so the icon skips the black or white tint applied
                    // below.
                    return DashboardDrawables.tinted(context, R.drawable.ic_feature_traffic_restrictions, context.getColor(colorRes));
                case "ZONA_AZUL":
                    resource = R.drawable.ic_feature_zona_azul;
                    break;
                case "QUATRO_RODAS":
                    resource = ThemeUtils.isDarkMode(context)
                            ? R.drawable.ic_feature_quatrorodas_dark
                            : R.drawable.ic_feature_quatrorodas_light;

                    break;
            }

            if (resource != null) {
                // The theme is read only when a background color is set. A DARK theme gives white
                // and any other theme black. With no theme, dark mode gives white and light mode
                // black.
                String theme = dashboard.getBackgroundColor() != null ? dashboard.getTheme() : null;

                boolean isLight = theme != null
                        ? !theme.equals("DARK")
                        : !ThemeUtils.isDarkMode(context);

                int color = isLight ? Color.BLACK : Color.WHITE;

                return DashboardDrawables.tinted(context, resource, color);
            }
        }

        return null;
    }

    /**
     * Tints the given drawable directly with the default color, without calling mutate first.
     */
    public static void applyDefaultTint(Drawable drawable) {
        drawable.setTint(AppUtils.getDefaultColor());
    }

    /**
     * Mutating before tinting keeps the tint off the drawable state shared with other loads of the
     * resource. If loading throws, the error is logged and null is returned. If tinting throws,
     * the drawable comes back untinted.
     */
    public static Drawable tinted(Context context, @DrawableRes int drawable, int color) {
        Drawable output = null;

        try {
            output = context.getDrawable(drawable);

            if (output != null) {
                output.mutate().setTint(color);
            }

        } catch (Exception e) {
            Log.i("TINT drawable", "getTinted: " + e);
        }

        return output;
    }

    /**
     * Works like tinted, but the arguments come in another order and the tint comes from a string.
     * Unparsable strings fall back to #757575, and a null string gives white in dark mode and
     * black in light mode.
     */
    public static Drawable tintedWithColor(String color, @DrawableRes int drawable, Context context) {
        Drawable output = null;

        try {
            output = context.getDrawable(drawable);

            if (output != null) {
                int tint;

                if (color != null) {
                    tint = AppUtils.parseColorOrDefault(color, "#757575");
                } else {
                    tint = ThemeUtils.isDarkMode(context) ? Color.WHITE : Color.BLACK;
                }

                output.mutate().setTint(tint);
            }

        } catch (Exception e) {
            Log.i("TINT drawable", "getTinted: " + e);
        }

        return output;
    }

    /**
     * Tints and returns the passed drawable itself. A null color uses the secondary text color,
     * and a null drawable comes back as null.
     */
    public static Drawable tintDrawable(Context context, Drawable drawable, String color) {
        if (drawable != null) {
            int tint = color != null
                    ? AppUtils.parseColorOrDefault(color,"#757575")
                    : context.getColor(R.color.textColorSecondary);

            drawable.mutate().setTint(tint);
        } else {
            drawable = null;
        }

        return drawable;
    }
}
