// Code of another version of ElectricRechargingPointsDetailsActivity, moved here unchanged (kept out of the build):
// its navigation picker listener (an ItemEventListener<String> with onItemCLick, doShowToastMessage/RESULT_ERROR,
// tracker()/LocalConstants, none of which exist here) and the details screen's button lambda. This version fills the
// picker with RechargingPointsActionCallback(this, 2) (Maps/Waze options) and handles the choice in
// app.callbacks2.ScreenCallbacks kind 14.
package br.com.dormerix.zonaazul.activity

/*
            setItemEventListener(
                object : ItemEventListener<String> {
                    override fun onItemCLick(item: String, view: View?) {
                        // Navigation to the card's coordinates; a missing card gives no intent,
                        // which is treated as no maps app available.
                        val selectedMapTypeIntent = businessCardState.value?.let { Intent(Intent.ACTION_VIEW, android.net.Uri.parse("google.navigation:q=${it.lat},${it.lng}")) }
                        if (selectedMapTypeIntent == null) {
                            doShowToastMessage(getString(R.string.message_check_google_maps_installation), RESULT_ERROR)
                            return
                        }
                        // The selector is dismissed before the chooser opens, so coming back does
                        // not leave it expanded.
                        comboMapTypeSelectorView.animateOut(null, true)
                        val intent = Intent.createChooser(selectedMapTypeIntent, getString(R.string.action_choose_app))
                        // A chooser intent may find no handler; then the same maps-installation
                        // toast is shown instead of starting it.
                        if (intent.resolveActivity(packageManager) != null) {
                            tracker().ui(logTag, LocalConstants.Tracker.Action.OPEN_MAP)
                            startActivity(intent)
                            animateSlideFromRight()
                        } else {
                            doShowToastMessage(getString(R.string.message_check_google_maps_installation), RESULT_ERROR)
                        }
                    }
                }
            )

            function = {
                comboMapTypeSelectorView.animateIn(true)
            }
*/
