/*
 * Handles clicks on the CBB terms screen by action code: action 0 shows the CCB document, and any
 * other value returns RESULT_OK with the activity's own intent and goes back. For action 0, the
 * selected vehicle is reloaded and a cache file path is built from the plate and the chosen
 * monthly payment. If that PDF already exists, it opens in PDFRendererActivity. Otherwise a
 * preview request is stored on the activity as pendingOrder and posted on the default EventBus.
 */
package app.listeners2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

import br.com.dormerix.zonaazul.activity.CBBTermsActivity
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.model.CCBPreviewRequest
import br.com.jalravo.ftz.R

import app.cache.VehicleRepository
import app.events.CcbPreviewHolder
import app.util2.AppUtils

import java.io.File

/**
 * Reliza a ação do componente conforme o código informado.
 */

class CbbTermsClickListener constructor(
    private val activity: CBBTermsActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.let {

                    // Reloads the vehicle from the repository before reading the plate, so the
                    // cache path always uses the current selection.
                    it.currentVehicle = VehicleRepository.getSelectedVehicle(it)

                    val registrationPlate = it.currentVehicle?.registrationPlate ?: ""
                    // toInt drops the decimals and a missing payment gives 0, so values that
                    // differ only in cents share one cache file.
                    val monthlyInstallmentValue = it.selectedMonthlyPayment?.installmentValue?.toInt() ?: 0
                    val monthlyInstallments = it.selectedMonthlyPayment?.installments ?: 0
                    val monthlyTotal = it.selectedMonthlyPayment?.total?.toInt() ?: 0
                    // The three numbers are joined without separators; for example
                    // installmentValue 150.7, installments 3 and total 452.9 give the key
                    // "1503452".
                    val cacheKey = "$monthlyInstallmentValue$monthlyInstallments$monthlyTotal"
                    val cachePath = AppUtils.buildCacheFilePath(
                        it, "CCB", registrationPlate, cacheKey, ".pdf", false
                    )

                    val file = File(cachePath)
                    val hasCache = file.exists()

                    // The progress bar is hidden before either branch runs, whether or not a
                    // cached file is found.
                    it.binding.layoutProgressBar.hide()

                    if (hasCache) {
                        // The cached file is passed as a file URI under the "imageUri" extra.
                        val uri = Uri.fromFile(file)
                        val intent = Intent(it, PDFRendererActivity::class.java).apply {
                            putExtra("TITLE_EXTRA", it.getString(R.string.ccb_title))
                            putExtra("imageUri", uri)
                        }

                        it.startActivity(intent)
                        it.animateSlideFromRight()

                    } else {
                        // The request keeps the untruncated payment values, and it takes total
                        // from productOrder rather than from the selected payment.
                        it.pendingOrder = CcbPreviewHolder(
                            CCBPreviewRequest().apply {
                                category = it.category
                                this.monthlyInstallmentValue = it.selectedMonthlyPayment?.installmentValue
                                this.monthlyInstallments = it.selectedMonthlyPayment?.installments
                                total = it.productOrder?.total

                            }
                        )
                        org.greenrobot.eventbus.EventBus.getDefault().post(it.pendingOrder)
                    }
                    return
                }
            }
            else -> {
                // Hands the activity's incoming intent back as the result before navigating back.
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.onBackPressed()
            }
        }
    }
}
