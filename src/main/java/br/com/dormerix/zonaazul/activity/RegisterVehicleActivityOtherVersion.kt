// Code of another version of RegisterVehicleActivity, moved here unchanged (kept out of the build). It reads state of
// another BaseActivity version (handlesAccounts, accountBundle), another version's session and sync helpers
// (store.SessionUtils.shouldCheckBalance, sync.VehicleSync, requests.VehiclesRefreshEvent) and a global-layout
// listener whose class (base.LayoutListener kind 10) exists nowhere. This version's home screen opens the activation
// itself for a CHECK_BALANCE intent, so the screen always takes that path; no handler here refreshes the vehicle list.
package br.com.dormerix.zonaazul.activity

/*
        handlesAccounts = true

        accountBundle = intent.getBundleExtra("ACCOUNT_BUNDLE")

        binding!!.container.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutListener(this, 10)
        )

                if (SessionUtils.shouldCheckBalance()) {
                    intent.putExtra("CHECK_BALANCE", true)
                    intent.putExtra("VEHICLE_EXTRA", vehicle)
                    startActivity(intent)
                } else {
                    val stackBuilder = TaskStackBuilder.create(this)
                    stackBuilder.addNextIntent(intent)

                    val activationIntent = Intent(this, ActivationActivity::class.java)
                    activationIntent.putExtra("VEHICLE_EXTRA", vehicle)
                    stackBuilder.addNextIntent(activationIntent)

                    startActivities(stackBuilder.intents)
                }

                    val running = VehicleSync.running
                    EventBus.getDefault().post(VehiclesRefreshEvent())
*/
