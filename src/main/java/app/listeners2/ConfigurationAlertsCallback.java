/*
 * Runs one of two actions of the alerts configuration screen as a no-argument Kotlin callback,
 * chosen by the action code given at construction, and returns Unit.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.activity.ConfigurationAlertsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigurationAlertsCallback implements Function0 {

    public final int action;
    public final ConfigurationAlertsActivity activity;

    public ConfigurationAlertsCallback(ConfigurationAlertsActivity configurationAlertsActivity, int action) {
        this.action = action;
        this.activity = configurationAlertsActivity;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        ConfigurationAlertsActivity activity2 = this.activity;
        switch (action) {
            case 0:
                // The back press goes through the screen's dispatcher, so any registered back
                // callbacks get it first.
                activity2.getOnBackPressedDispatcher().onBackPressed();
                break;
            // Every code other than 0 asks for notification permission, passing the screen twice
            // and request code 2.
            default:
                NotificationPermissionActivity.requestNotificationPermission(activity2, activity2, 2);
                break;
        }
        return unit;
    }
}
