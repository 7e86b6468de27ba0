/*
 * Shows the selected vehicle's dashboard and decides from its ad status whether photo upload is
 * enabled. Started with typeformCallback, it first posts a VehicleAdRequest; when the matching
 * VehicleAdPostedEvent arrives, it enables upload and reloads the vehicle. Otherwise it loads the
 * vehicle at once. Replies are matched by identity against vehicleRequest and typeformRequest, and
 * a load success or either failure hides the loading view.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.analytics.AnalyticsTracker
import app.listeners2.ActionClickListener2
import app.listeners2.BaseActivity
import bindings.UploadGalleryDashboardBinding
import app.cache.VehicleRepository
import org.greenrobot.eventbus.EventBus as AppEventBus
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import app.events.VehicleAdFailure
import app.events.VehicleLoadRequest
import app.events.VehicleAdRequest
import app.events.InsuranceQuoteCallFailure
import app.events.VehicleAdPostedEvent
import app.events.VehicleSuccess
import app.util2.AppUtils
import app.util2.ValidationUtils

import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R

class UploadGalleryDashboardActivity : BaseActivity() {


	lateinit var binding: UploadGalleryDashboardBinding

	var vehicleRequest: VehicleLoadRequest? = null
	var typeformRequest: VehicleAdRequest? = null

	/**
	 * True means upload is enabled and the upload_gallery title is shown. It starts from the
	 * intent extra and is recomputed on every matching VehicleSuccess.
	 */
	var typeformCallback = false

	var vehicle: Vehicle? = null

	fun loadVehicle() {
		vehicleRequest = VehicleLoadRequest(vehicle?.id)
		AppEventBus.getDefault().post(vehicleRequest)
	}

	/**
	 * Reloads the vehicle after request 721 whatever the result code, so a cancelled screen still
	 * refreshes the state.
	 */
	public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (requestCode == 721) {
			binding.loadingView.show()
			loadVehicle()
		} else {
			super.onActivityResult(requestCode, resultCode, data)
		}
	}

	override fun onBackPressed() {
		finish()
		animateSlideFromLeft()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_gallery_dashboard)

		val bottomOffset = AppUtils.getNavigationBarHeight(this)
		with(binding.actionButton) {
			(layoutParams as ViewGroup.MarginLayoutParams).let {
				// Lifts the button by the navigation bar height plus 30 dp converted to pixels, so
				// it sits above the system navigation bar.
				it.bottomMargin = bottomOffset + AppUtils.dpToPx(30f).toInt()
				layoutParams = it
			}
		}

		setSupportActionBar(binding.toolbarLayout.toolbar)

		supportActionBar?.let { supportActionBar ->
			supportActionBar.setDisplayHomeAsUpEnabled(true)
		}

		typeformCallback = intent.getBooleanExtra("typeformCallback", false)
		binding.toolbarLayout.setTitle(if (typeformCallback) R.string.upload_gallery else R.string.want_sell)
		binding.uploadEnabled = typeformCallback

		logTag = AnalyticsTracker.getScreenName(null, R.string.screen_maintenance, this)!!

		vehicle = VehicleRepository.getSelectedVehicle(this)
		binding.vehicle = vehicle
		binding.actionButton.setOnClickListener(ActionClickListener2(this, 11))

		// The loading view stays up until VehicleSuccess or a failure arrives. VehicleAdPostedEvent does
		// not hide it and instead starts another load.
		binding.loadingView.show()

		// Exactly one request is posted here, and the loading view shown just before stays up
		// until its reply chain ends.
		if (typeformCallback) {
			typeformRequest = VehicleAdRequest(vehicle?.id)
			AppEventBus.getDefault().post(typeformRequest)
		} else {
			loadVehicle()
		}

	}

	@EventSubscriber
	fun onEvent(event: VehicleSuccess) {
		if (event.request === vehicleRequest) {
			binding.loadingView.hide()
			vehicle = event.vehicle
			// Upload is enabled unless the status is exactly PENDING_AD_ANSWER. For example,
			// COMPLETED gives true, and a vehicle with no adInformation compares null to the
			// string, which also gives true.
			typeformCallback = vehicle?.adInformation?.status != "PENDING_AD_ANSWER"
			binding.uploadEnabled = typeformCallback
			title = if (typeformCallback) getString(R.string.upload_gallery) else getString(R.string.want_sell)
		}
	}

	override fun onResume() {
		super.onResume()
		AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
	}

	@EventSubscriber
	fun onEvent(event: InsuranceQuoteCallFailure) {
		if (event.request === vehicleRequest) {
			binding.loadingView.hide()
			ValidationUtils.showRequestError(this, event, 1, logTag)
		}
	}

	@EventSubscriber
	fun onEvent(event: VehicleAdPostedEvent) {
		if (event.request === typeformRequest) {
			binding.uploadEnabled = true
			title = getString(R.string.upload_gallery)
			loadVehicle()
		}
	}

	@EventSubscriber
	fun onEvent(event: VehicleAdFailure) {
		if (event.request === typeformRequest) {
			binding.loadingView.hide()
			ValidationUtils.showRequestError(this, event, 1, logTag)
		}
	}

}
