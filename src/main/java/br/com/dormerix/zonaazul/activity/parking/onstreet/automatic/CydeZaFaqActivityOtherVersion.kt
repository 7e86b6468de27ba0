// Code of another version (the toll auto-activation flow: TollFaqActivity, a view state with dialog/error/vehicle,
// vehicles with carCode/tagCode, CydeZaUi.Action) that CydeZaFaqActivity held: its state collector and its payment card
// selection. This version's view state (activation.ViewState) has none of those; CydeZaFaqActivity now passes its
// actions to app.ui.flow.FaqEventHandler and ComposeLambdaDispatcher(21). Moved here unchanged; the file stays out of
// the build.
package br.com.dormerix.zonaazul.activity.parking.onstreet.automatic

private object CydeZaFaqActivityOtherVersion {
    /**
     * Collects the view model's state in the lifecycle scope. For each emission it sets loading,
     * acts on at most one dialog, shows any error, and may open TollFaqActivity for a result.
     */
    fun onCreateCollector() {
        lifecycleScope.launch {
            viewModel.state.collect {
                // loading is true only while the emitted state is Loading.
                loading.value = it.state is Loading
                if (it.dialog != null) {
                    // Only the success and form-failure dialogs do anything. Every other type is
                    // ignored.
                    when (it.dialog?.type) {
                        ViewState.Dialog.Type.ACTIVATION_AUTO_SUCCESS -> {
                            // The success content is returned to the caller under code 503, the
                            // same shape this activity reads back in handleActivityResult.
                            val bundle = bundleOf(
                                "REQUEST_CODE" to 503,
                                "message" to it.dialog?.content
                            )
                            val extras =
                                Intent(this@CydeZaFaqActivity, CydeZaFaqActivity::class.java)
                            extras.putExtras(bundle)
                            // RESULT_OK with this intent, followed by finish, ends the screen.
                            setResult(RESULT_OK, extras)
                            finish()
                        }

                        ViewState.Dialog.Type.FORM_FAILURE -> {
                            MessageBar.show(
                                DialogFactory.from(this@CydeZaFaqActivity, null),
                                it.dialog?.content?.title,
                                it.dialog?.content?.description,
                                100L,
                                "ERROR"
                            )
                            // After a form failure the dashboard is reloaded so the screen shows
                            // current data.
                            viewModel.refresh()
                        }
                        else -> {}
                    }
                }

                // Checked separately from the dialog, so one emission can show both a dialog and
                // an error bar.
                if (it.error != null) {
                    MessageBar.show(
                        DialogFactory.from(this@CydeZaFaqActivity, null),
                        it.error?.content?.title,
                        it.error?.content?.description,
                        100L,
                        "FAILURE"
                    )
                }

                // Any state emission that stays in one of these two states launches the toll
                // screen again, so the view model is expected to leave them after emitting.
                if (it.state == ViewState.State.ON_SELECTED_ACTIVATION ||
                    it.state == ViewState.State.ON_TOLL_DETAILS
                ) {
                    // ON_TOLL_DETAILS gives 501 and ON_SELECTED_ACTIVATION gives 502. The code
                    // travels as the REQUEST_CODE extra.
                    val codeRequest = if (it.state == ViewState.State.ON_TOLL_DETAILS) {
                        501
                    } else {
                        502
                    }
                    val extras = Intent(
                        this@CydeZaFaqActivity,
                        TollFaqActivity::class.java
                    )
                    // A null dashboard or activation list makes the selected activation null.
                    val cydeZaList = it.dashboard?.autoActivations
                    // Picks the first activation whose toll matches the selected toll; if none
                    // match, or either id is null on only one side, the extra is null.
                    val cydeZaSelected = cydeZaList?.firstOrNull { activation ->
                        activation?.tollId == it.dashboard?.tollSelected?.tollId
                    }
                    // The car code, tag code, maximum and recent amount come from the vehicle
                    // state, while vehicleId comes from the emission's own vehicle. Any null value
                    // is put in as null.
                    val bundle = bundleOf(
                        "REQUEST_CODE" to codeRequest,
                        "carCode" to vehicle.value?.carCode,
                        "tagCode" to vehicle.value?.tagCode,
                        "maximumValue" to vehicle.value?.globalMaxAmount,
                        "amountLastSelected" to vehicle.value?.recentPurchase(),
                        "vehicleId" to it.vehicle?.id,
                        "tollId" to it.tollIdSelected,
                        "tollSelected" to it.dashboard?.tollTags,
                        "tollAutoDetail" to cydeZaSelected
                    )
                    extras.putExtras(bundle)
                    // Launched through resultLauncher, so the toll screen's answer returns to this
                    // activity.
                    resultLauncher.launch(extras)
                }
            }
        }
    }

    /**
     * Choosing a method sends CardSelected. Each vehicle field falls back to the repository's
     * selected vehicle when the state or that field is null. For example, with vehicle.value null,
     * all three values come from the repository.
     */
    fun paymentSheetContent() {
                SelectPaymentMethodBottomSheet(methods) { method, _ ->
                    viewModel.onAction(
                        CydeZaUi.Action.CardSelected(
                            card = method,
                            vehicleId = vehicle.value?.id
                                ?: VehicleRepository.getSelectedVehicle(this)?.id,
                            carCode = vehicle.value?.carCode
                                ?: VehicleRepository.getSelectedVehicle(this)?.carCode,
                            zalreLorCode = vehicle.value?.tagCode
                                ?: VehicleRepository.getSelectedVehicle(this)?.tagCode
                        )
                    )
                }
    }
}
