// Code of another version that CydeZaVehiclesActivity held (activationautoevents.ActivationEvents, a payment launcher,
// AnalyticsTracker.trackAction / ZulAnalytics / analyticsFlowTrack tracking). This version's payment sheet reports
// "select"/"add", handled by app.ui.flow.AutoVehiclesResultHandler. Moved here unchanged; the file stays out of the build.
package br.com.dormerix.zonaazul.activity.parking.onstreet.automatic

/**
 * Groups two handler bodies that reach CydeZaVehiclesActivity's members (paymentLauncher, logTag,
 * analyticsFlowTrack) through this@CydeZaVehiclesActivity, so they have meaning only inside that
 * activity.
 */
private object CydeZaVehiclesActivityOtherVersion {
    fun paymentSheetFunction() {
                                        // The payment sheet callback acts only on SelectPayment;
                                        // every other event goes to the empty else branch and does
                                        // nothing.
                                        function = { event, _ ->
                                            when (event) {
                                                is activationautoevents.ActivationEvents.SelectPayment -> {
                                                    // The payment pick result comes back through
                                                    // onActivityResult under code 235.
                                                    paymentLauncher.launch(Unit)
                                                    // trackAction returns the updated screen tag, which
                                                    // is stored back in logTag before trackScreen reads
                                                    // it, so these two calls must stay in this order.
                                                    logTag = AnalyticsTracker.trackAction(logTag, AnalyticsTracker.Screen.OPTIONS,
                                                        ZulAnalytics.PAYMENT_OPTIONS_BREADCRUMB, ZulAnalytics.PAYMENT_OPTIONS_ACTION,
                                                        ZulAnalytics.PAYMENT_OPTIONS_LABEL, this@CydeZaVehiclesActivity)
                                                    AnalyticsTracker.getInstance(this@CydeZaVehiclesActivity)
                                                        .trackScreen(this@CydeZaVehiclesActivity, logTag)

                                                }
                                                else -> {}
                                            }
                                        }
    }

    fun canSelectConfirm() {
                                                    // Sends one flow track made from the
                                                    // screen_activation_auto_delete string with the
                                                    // PARKING_CONTRACT breadcrumb and the
                                                    // deleted-approve button action constants.
                                                    analyticsFlowTrack(
                                                        AnalyticsTrack(R.string.screen_activation_auto_delete,
                                                            ZulAnalytics.PARKING_CONTRACT_BREADCRUMB,
                                                            ZulAnalytics.PARKING_CONTRACT_DELETED_APPROVE_BTN_ACTION))
    }
}
