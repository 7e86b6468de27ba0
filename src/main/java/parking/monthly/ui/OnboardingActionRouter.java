/*
 * Routes a Composer and a changed-flags int to one of three static content methods of
 * ParkingMonthlyOnboardingActivity, passing the stored activity. Kind 0 gives scaffoldContent,
 * kind 1 gives toolbarContent, and any other value gives themeContent.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyOnboardingActivity;

import kotlin.jvm.functions.Function2;

public final class OnboardingActionRouter implements Function2 {
    public final int kind;
    public final ParkingMonthlyOnboardingActivity activity;

    public OnboardingActionRouter(ParkingMonthlyOnboardingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The incoming flags are passed on unchanged, unlike ComposableActionRouter, which uses
        // its stored flags.
        int intValue = (Integer) p2;
        switch (kind) {
            case 0:
                return ParkingMonthlyOnboardingActivity.scaffoldContent(activity, composer, intValue);
            case 1:
                return ParkingMonthlyOnboardingActivity.toolbarContent(activity, composer, intValue);
            default:
                return ParkingMonthlyOnboardingActivity.themeContent(activity, composer, intValue);
        }
    }
}
