/*
 * Maps a history filter type to its localized title. Under the SAO flavor, the activation, buy and
 * auto-activation filters get their own titles instead of the generic ones.
 */
package app.util2;

import android.content.Context;

import br.com.dormerix.zonaazul.model.History;
import br.com.jalravo.ftz.R;

import app.cache.ThemeUtils;

public abstract class HistoryFilterTitles {

    public static final String getFilterTitle(Context context, History.Type filter) {
        // a missing filter falls back to the "all" title
        switch (filter != null ? filter : History.Type.ALL) {
            case PUBLIC_PARKING_ACTIVATION:
                // The SAO flavor returns its own activation title, and every other flavor falls
                // through to the generic one below.
                if (ThemeUtils.isFlavor("SAO")) {
                    String activationsZulPlusTitle = context.getString(R.string.history_filter_activations_zul_plus_title);
                    return activationsZulPlusTitle;
                }

                String activationsTitle = context.getString(R.string.history_filter_activations_title);
                return activationsTitle;
            case TAG:
                String tagTitle = context.getString(R.string.history_filter_tag_title);
                return tagTitle;
            case FUEL:
                String fuelTitle = context.getString(R.string.history_filter_fuel_title);
                return fuelTitle;
            case CAD_BUY:
                // As with activations, only the SAO flavor gets the separate buy title.
                if (ThemeUtils.isFlavor("SAO")) {
                    String buyZulPlusTitle = context.getString(R.string.history_filter_buy_zul_plus_title);
                    return buyZulPlusTitle;
                }

                String buyTitle = context.getString(R.string.history_filter_buy_title);
                return buyTitle;
            case BALANCE:
                String balanceTitle = context.getString(R.string.history_filter_balance_title);
                return balanceTitle;
            case INSURANCE:
                String insuranceTitle = context.getString(R.string.history_filter_insurance_title);
                return insuranceTitle;
            case AUTO_ACTIVATION:
                // Only the SAO flavor gets the separate automatic-activation title, and other
                // flavors use the generic one.
                if (ThemeUtils.isFlavor("SAO")) {
                    String autoActivationZulPlusTitle = context.getString(R.string.history_filter_auto_activation_zul_plus_title);
                    return autoActivationZulPlusTitle;
                }

                String autoActivationTitle = context.getString(R.string.history_filter_auto_activation_title);
                return autoActivationTitle;
            case TAXES:
                String taxesTitle = context.getString(R.string.history_filter_taxes_title);
                return taxesTitle;
            case REGULARIZATION:
                String regularizationTitle = context.getString(R.string.history_filter_regularization_title);
                return regularizationTitle;
            case PARKING:
                String parkingTitle = context.getString(R.string.history_filter_parking_title);
                return parkingTitle;
            case BONUS:
                String bonusTitle = context.getString(R.string.history_filter_bonus_title);
                return bonusTitle;
            // Covers ALL, a null filter (mapped to ALL above) and any type without its own case
            // here, so each input yields some title.
            default:
                String allTitle = context.getString(R.string.history_filter_all_title);
                return allTitle;
        }
    }
}
