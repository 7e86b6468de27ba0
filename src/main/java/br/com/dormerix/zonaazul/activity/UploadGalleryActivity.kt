/*
 * Shows a two-column grid of six vehicle photo slots and uploads a picture into one of them
 * through event-bus requests. onActivityResult gets a picture path, either handed back directly or
 * made from a picked image, and shows the progress sheet for it. An UploadUrlEvent matching
 * uploadRequest then starts a FileUploadTask to the signed URL, and its success posts a
 * VehiclePictureHolder that saves the picture for the mask's position. A saved or deleted picture
 * triggers loadVehicle, and the matching VehicleSuccess replaces vehicle, copies picture data onto
 * the masks in refreshPictures and redraws the grid. While any picture is PROCESSING,
 * refreshPictures keeps rescheduling poolingRunnable on the main thread.
 */
package br.com.dormerix.zonaazul.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import app.listeners.BalanceGroupAdapter
import app.analytics.AnalyticsTracker
import app.listeners2.ActionDispatcher
import app.listeners2.BaseActivity
import app.listeners2.ListenerAction
import app.binding.UploadGalleryBinding
import app.callbacks.TypedDelegate
import app.decoration.SpacingItemDecoration
import org.greenrobot.eventbus.EventBus as AppEventBus
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import app.events.VehiclePictureDeleteFailure
import app.events.VehiclePictureDeletedEvent
import app.events.VehicleLoadRequest
import app.events.InsuranceQuoteCallFailure
import app.events.VehiclePictureSavedEvent
import app.events.UploadRequest
import app.events.UploadUrlEvent
import app.events.VehiclePictureUploadUrlFailure
import app.events.VehicleUploadFailure as VehiclePictureFailure
import app.events.VehiclePictureHolder
import app.events.VehiclePictureRequest
import app.events.VehicleSuccess
import app.dispatch3.EventRouter
import app.sheet.ConfirmationSheet
import app.sheet.UploadGallerySheet
import app.sheet.UploadProgressSheet
import app.tasks.ActionRunnable
import upload.FileUploadTask
import runtime.ResultCallback
import br.com.dormerix.zonaazul.model.VehiclePictureBody
import app.util2.AppUtils
import app.util2.ValidationUtils

import br.com.dormerix.zonaazul.model.Banner
import br.com.dormerix.zonaazul.model.UploadMask
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R

class UploadGalleryActivity : BaseActivity() {

	lateinit var binding: UploadGalleryBinding

	lateinit var adapter: BalanceGroupAdapter

	lateinit var uploadGalleryChooseBottomSheet: UploadGallerySheet
	lateinit var uploadImageProgressBottomSheet: UploadProgressSheet
	lateinit var confirmationBottomSheet: ConfirmationSheet

	/**
	 * The six slots shown by the grid, in display order; refreshPictures updates their url and
	 * status in place rather than replacing them, so the adapter only needs notifyDataSetChanged.
	 */
	lateinit var uploadMaskList: ArrayList<UploadMask>

	/**
	 * Slot being uploaded. It is saved in onSaveInstanceState and restored in onCreate because the
	 * 702 result carries no mask and relies on this field.
	 */
	@JvmField var uploadMask: UploadMask? = null

	/**
	 * Each field keeps the last request of its kind that was posted. Handlers compare with ===, so
	 * a reply is handled only when it belongs to exactly that instance, and a newer request makes
	 * replies to the older one ignored.
	 */
	var uploadRequest: VehiclePictureRequest? = null
	var vehicleRequest: VehiclePictureHolder? = null
	var adRequest: UploadRequest? = null

	var vehicleUpdateRequest: VehicleLoadRequest? = null

	var imagePath: String? = null

	var vehicle: Vehicle? = null


	/**
	 * Bound to the main looper, so anything posted through it runs on the UI thread.
	 */
	val handler = Handler(Looper.getMainLooper())
	val poolingRunnable = ActionRunnable(this, 15)

	fun loadVehicle() {
		vehicleUpdateRequest = VehicleLoadRequest(vehicle?.id)
		AppEventBus.getDefault().post(vehicleUpdateRequest)
	}

	/**
	 * For each picture of vehicle, finds the mask with the same position and copies imageUrl and
	 * status onto it. For example, a FRONT picture with status PROCESSING marks needPooling, which
	 * schedules another check and skips the ad-status branch. With a null vehicle or null pictures
	 * nothing is copied and the ad-status branch sees null, so nothing happens.
	 */
	fun refreshPictures() {
		var needPooling = false
		vehicle?.let {
			if (it.pictures != null) {
				for (vehiclePicture in it.pictures!!) {
					// A picture whose position matches no mask leaves uploadMask null, and the
					// safe calls below then do nothing.
					val uploadMask = uploadMaskList.firstOrNull { uploadMask ->
						uploadMask?.position == vehiclePicture?.position
					}
					uploadMask?.url = vehiclePicture?.imageUrl
					uploadMask?.status = vehiclePicture?.status
					if (vehiclePicture?.status == "PROCESSING")
						needPooling = true
				}
			}
		}

		// removeCallbacks before postDelayed keeps at most one run pending, even when
		// refreshPictures is called several times within 2500 ms.
		if (needPooling) {
			// Check again later while any picture is still being processed
			handler.removeCallbacks(poolingRunnable)
			handler.postDelayed(poolingRunnable, 2500)
			Log.i("POOLING_TIME", "> Need Pooling: ")
		} else {
			// Only COMPLETED does anything: the confirmation sheet gets a banner from the ad
			// message title and text with the ad url as link. Any other or null status leaves the
			// screen as is.
			when (vehicle?.adInformation?.status) {
				"PENDING_AD_ANSWER" -> {}
				"COMPLETED" -> {
					confirmationBottomSheet.banner = Banner(
						vehicle?.adInformation?.message?.title,
						vehicle?.adInformation?.message?.text,
						link = vehicle?.adInformation?.url)
					confirmationBottomSheet.show()
				}
				"NEED_MORE_PICTURES" -> {
				}
			}
		}
	}

	/**
	 * 701 returns both the mask and the image path in the intent. 702 returns only an image URI,
	 * which is rotated from EXIF, written to a file and paired with the stored uploadMask. A
	 * non-OK result for either refreshes the masks instead.
	 */
	public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (requestCode == 701) {
			if (resultCode == Activity.RESULT_OK) {
				uploadMask = data?.getParcelableExtra("uploadMask")
				imagePath = data?.getStringExtra("imagePath")
				uploadImageProgressBottomSheet.imagePath = imagePath
				uploadImageProgressBottomSheet.uploadMask = uploadMask
				uploadImageProgressBottomSheet.show()
			}
			else refreshPictures()
		} else if (requestCode == 702) {
			if (resultCode == Activity.RESULT_OK) {
				val imageUri = data?.data
				// A missing URI or a bitmap that cannot be read returns at once, without showing
				// the sheet and without refreshing.
				val orientedBitmap = AppUtils.getBitmapWithExifRotation(contentResolver, imageUri ?: return) ?: return
				val imageFile = AppUtils.saveBitmapToFile(this, orientedBitmap)
				imagePath = imageFile?.absolutePath
				uploadImageProgressBottomSheet.imagePath = imagePath
				uploadImageProgressBottomSheet.uploadMask = uploadMask
				uploadImageProgressBottomSheet.show()
			}
			else refreshPictures()
		} else {
			super.onActivityResult(requestCode, resultCode, data)
		}
	}

	/**
	 * Back first closes whichever sheet is open and refreshes the masks; only with both sheets
	 * closed does it finish the screen.
	 */
	override fun onBackPressed() {
		if (uploadGalleryChooseBottomSheet.isShown) {
			uploadGalleryChooseBottomSheet.hide()
			refreshPictures()
		} else if (uploadImageProgressBottomSheet.isShown) {
			uploadImageProgressBottomSheet.hide()
			refreshPictures()
		} else {
			finish()
			animateSlideFromLeft()
		}

	}

	/**
	 * Sheets and uploadMaskList must exist before refreshPictures runs, because its COMPLETED
	 * branch uses confirmationBottomSheet and its loop reads uploadMaskList.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_gallery)

		vehicle = intent.getParcelableExtra("VEHICLE_EXTRA")
		binding.vehicle = vehicle
		savedInstanceState?.let {
			if (it.containsKey("uploadMask")) uploadMask = it.getParcelable("uploadMask")
		}

		uploadGalleryChooseBottomSheet = UploadGallerySheet(this)
		uploadGalleryChooseBottomSheet.listener = TypedDelegate(this, 24)
		uploadImageProgressBottomSheet = UploadProgressSheet(this)
		uploadImageProgressBottomSheet.listener = ListenerAction(this, 1)
		confirmationBottomSheet = ConfirmationSheet(this)
		confirmationBottomSheet.listener = EventRouter(this, 24)

		setSupportActionBar(binding.toolbarLayout.toolbar)

		supportActionBar?.let { supportActionBar ->
			supportActionBar.setDisplayHomeAsUpEnabled(true)
		}
		binding.toolbarLayout.setTitle(R.string.upload_gallery)

		logTag = AnalyticsTracker.getScreenName(null, R.string.screen_maintenance, this)!!

		adapter = BalanceGroupAdapter(this, R.layout.item_upload_frame, 244, R.id.trash)
		// Two columns with six masks give three rows.
		binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
		binding.recyclerView.addItemDecoration(SpacingItemDecoration(AppUtils.dpToPx(10f).toInt(),
		                                             AppUtils.dpToPx(10f).toInt(),
		                                             0,
		                                             AppUtils.dpToPx(20f).toInt(),
		                                             true))
		binding.recyclerView.adapter = adapter

		uploadMaskList = ArrayList()
		uploadMaskList.add(
			UploadMask(
				"FRONT",
				"Frente",
				"Enquadre na horizontal a parte frontal do seu carro",
				R.drawable.ic_upload_front
			)
		)
		uploadMaskList.add(
			UploadMask(
				"PERSPECTIVE_FRONT_LEFT",
				"Lateral passageiro",
				"Enquadre na horizontal a lateral do passageiro",
				R.drawable.ic_upload_front_left
			)
		)
		uploadMaskList.add(
			UploadMask(
				"PERSPECTIVE_FRONT_RIGHT",
				"Lateral motorista",
				"Enquadre na horizontal a lateral do motorista",
				R.drawable.ic_upload_front_right
			)
		)
		uploadMaskList.add(
			UploadMask(
				"PERSPECTIVE_BACK_LEFT",
				"Traseira esquerda",
				"Enquadre na horizontal a parte traseira esquerda do carro",
				R.drawable.ic_upload_back_left
			)
		)
		uploadMaskList.add(
			UploadMask(
				"PERSPECTIVE_BACK_RIGHT",
				"Traseira direita",
				"Enquadre na horizontal a parte traseira direita do carro",
				R.drawable.ic_upload_back_right
			)
		)
		uploadMaskList.add(
			UploadMask(
				"INSIDE",
				"Interior Painel",
				"Enquadre na horizontal o painel do seu carro",
				R.drawable.ic_upload_panel
			)
		)

		adapter.contentClickListener = ActionDispatcher(this, 0)

		// Runs before setContentItems so the masks already carry the url and status of the vehicle
		// passed in the intent when the adapter first binds them.
		refreshPictures()
		adapter.setContentItems(uploadMaskList)

	}

	/**
	 * Resets progress to 0 and uploads the image to the signed URL. When the URL is null, only the
	 * loading view is hidden and nothing is uploaded.
	 */
	@EventSubscriber
	fun onEvent(event: UploadUrlEvent) {
		if (event.request === uploadRequest) {
			binding.loadingView.hide()
			val uploadUrl = event.uploadUrl
			val signedUploadUrl = uploadUrl.url
			val fileHash = uploadUrl.hash
			uploadImageProgressBottomSheet.updateProgress(0, false)
			signedUploadUrl?.let {
				val uploadImageTask = FileUploadTask(it, null)
				// The sheet shows the progress; once the file is up, the picture is saved for the
				// mask's position with the hash, and the vehicle reloads on VehiclePictureSavedEvent.
				uploadImageTask.listener = object : ResultCallback {
					override fun onStarted() {}
					override fun onProgress(vararg values: Int?) =
						uploadImageProgressBottomSheet.updateProgress(values.firstOrNull() ?: 0, false)
					override fun onSuccess() {
						vehicleRequest = VehiclePictureHolder(vehicle?.id, VehiclePictureBody(uploadMask?.position, fileHash))
						AppEventBus.getDefault().post(vehicleRequest)
					}
					override fun onError(error: Throwable) {
						uploadImageProgressBottomSheet.hide()
						refreshPictures()
					}
				}
				// Uses imagePath as it stands when execute is called, set earlier by
				// onActivityResult.
				uploadImageTask.execute(imagePath, "COMPRESS")
			}
		}
	}

	override fun onResume() {
		super.onResume()
		AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Written before super so the mask is in the bundle whenever the activity is recreated.
		outState.putParcelable("uploadMask", uploadMask)
		super.onSaveInstanceState(outState)
	}

	@EventSubscriber
	fun onEvent(event: VehiclePictureUploadUrlFailure) {
		if (event.request === uploadRequest) {
			binding.loadingView.hide()
			ValidationUtils.showRequestError(this, event, 1, logTag)
		}
	}

	/**
	 * Once the picture is saved, the vehicle is reloaded so its new picture list reaches
	 * refreshPictures through VehicleSuccess.
	 */
	@EventSubscriber
	fun onEvent(event: VehiclePictureSavedEvent) {
		if (event.request === vehicleRequest) {
			loadVehicle()
		}
	}

	@EventSubscriber
	fun onEvent(event: VehiclePictureFailure) {
		if (event.request === vehicleRequest) {
			binding.loadingView.hide()
			ValidationUtils.showRequestError(this, event, 1, logTag)
		}
	}

	/**
	 * Deletion replies are matched against adRequest, and a success reloads the vehicle just as a
	 * save does.
	 */
	@EventSubscriber
	fun onEvent(event: VehiclePictureDeletedEvent) {
		if (event.request === adRequest) {
			loadVehicle()
		}
	}

	@EventSubscriber
	fun onEvent(event: VehiclePictureDeleteFailure) {
		if (event.request === adRequest) {
			binding.loadingView.hide()
			ValidationUtils.showRequestError(this, event, 1, logTag)
		}
	}

	@EventSubscriber
	fun onEvent(event: VehicleSuccess) {
		// Replaces vehicle with the reloaded one, copies its pictures onto the masks and redraws
		// the whole grid, since the mask objects change in place.
		if (event.request === vehicleUpdateRequest) {
			binding.loadingView.hide()
			vehicle = event.vehicle
			refreshPictures()
			adapter.notifyDataSetChanged()
		}
	}

	@EventSubscriber
	fun onEvent(event: InsuranceQuoteCallFailure) {
		// A failure tied to the vehicle load request hides the loading view and shows the error.
		if (event.request === vehicleUpdateRequest) {
			binding.loadingView.hide()
			ValidationUtils.showRequestError(this, event, 1, logTag)
		}
	}

	companion object {
		const val RESULT_NONE: Int = 0
	}

}
