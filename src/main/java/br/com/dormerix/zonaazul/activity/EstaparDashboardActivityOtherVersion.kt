// App code of another version of EstaparDashboardActivity: its menu handler over an `Action` enum (with
// LocalConstants/Constants, EstaparListAvailablePlacesActivity, OnActivityResultCallback, doShowToastMessage), none
// of which exist in this version. This version's menu items are SubmenuDashboard entries handled by
// app.callbacks2.ScreenCallbacks kind 15 (monthly parking, electric recharging, find parking, univates, pay, booking).
// Moved here unchanged from onCreate; the file stays out of the build.
/*
        menuAdapter?.listener = object : ItemEventListener<Action> {
            override fun onItemCLick(item: Action, view: View?) {
                when (item) {
                    Action.CANCEL_AUTO_RENEWAL -> {
                        val intent = Intent()
                        intent.putExtra(LocalConstants.Extras.ACTION, Action.EDIT_AUTO_RENEWAL)
                        // Result code 1 with EDIT_AUTO_RENEWAL hands the edit back to the caller.
                        setResult(1, intent)
                        finish()
                    }
                    Action.MY_MONTHLY_PARKINGS -> {
                        IntercomHelper.appendTag("ESTAPAR/MONTHLY")
                        currentVehicle.let { openMonthlyParking(null) }
                    }
                    Action.BOOK -> {
                        IntercomHelper.appendTag("ESTAPAR/BOOKINGS", null, "ESTAPAR/BOOK")
                        FlowLauncher(
                            this@EstaparDashboardActivity,
                            "ESTAPAR_BOOKING"
                        ).launch(0)
                    }
                    Action.SPOT_LIST -> {
                        IntercomHelper.appendTag("ESTAPAR/BOOKINGS", "ESTAPAR/BOOK")
                        Intent(
                            this@EstaparDashboardActivity, EstaparListAvailablePlacesActivity::class.java
                        ).also {
                            this@EstaparDashboardActivity.startActivity(it)
                            animateSlideFromRight()
                        }
                    }
                    Action.FIND_PARKING -> {
                        Intent(this@EstaparDashboardActivity, ParkingGaragesActivity::class.java).also {
                            this@EstaparDashboardActivity.startActivity(it)
                            this@EstaparDashboardActivity.animateSlideFromRight()
                        }
                    }
                    Action.FIND_ELECTRIC_RECHARGING -> {
                        FlowLauncher(
                            this@EstaparDashboardActivity,
                            "FIND_ELECTRIC_RECHARGING"
                        ).let {
                            it.setFlagValue(0)
                            it.launch(0)
                        }
                    }
                    Action.PAY -> {
                        Intent(this@EstaparDashboardActivity, EstaparPayScanTicketActivity::class.java).also {
                            this@EstaparDashboardActivity.startActivity(it)
                            this@EstaparDashboardActivity.animateSlideFromRight()
                        }
                    }
                    Action.MONTHLY_PARKING -> openMonthlyParking(null)
                    Action.AUTO_RENEWAL -> {
                        FlowLauncher(
                            this@EstaparDashboardActivity,
                            Constants.Secondary.ACTION_ESTAPAR_AUTO_RENEWAL
                        ).let {
                            it.setEventListener(object : OnActivityResultCallback {
                                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                                    // Only result 1 from the auto-renewal flow is forwarded, under
                                    // result code 7, carrying the returned action.
                                    if (resultCode == 1) {
                                        val action = data?.extras?.getSerializable(LocalConstants.Extras.ACTION)
                                        val intent = Intent()
                                        intent.putExtra(LocalConstants.Extras.ACTION, action)
                                        setResult(7, intent)
                                        finish()
                                    }
                                }
                            })
                            it.launch(1)
                        }
                    }
                    else -> {
                        doShowToastMessage(
                            getString(R.string.message_generic_error), RESULT_ERROR, null
                        )
                    }
                }
            }
        }
*/
