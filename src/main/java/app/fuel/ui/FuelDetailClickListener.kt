/*
 * Routes taps on the fuel-detail screen to one of eight behaviours, chosen by the action code the
 * listener was built with. Each edit action first checks that a fueling is loaded and that its
 * matching canUpdate flag allows the change, and otherwise does nothing. Quantity, total and
 * odometer share one bottom sheet, which is primed with the matching question first. Sub type and
 * gas station open list screens for a result, while chart, delete and navigation need no flag.
 */
package app.fuel.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlChartActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDetailActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlGasStationListActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlSubTypeActivity
import br.com.dormerix.zonaazul.model.Banner

class FuelDetailClickListener(
    val activity: FuelControlDetailActivity,
    val action: Int
) : View.OnClickListener {

    // action: 0 chart, 1 delete, 2 quantity, 3 total, 4 sub type, 5 odometer, 6 gas station, anything else the map
    override fun onClick(view: View) {
        when (action) {
            // The gas station list is flagged with singleShot and started for a result under
            // request code 242, so the activity's result callback receives what it returns.
            6 -> if (activity.fueling != null && activity.fueling!!.canUpdateGasStationBrand) {
                val intent = Intent(activity, FuelControlGasStationListActivity::class.java)
                intent.putExtra("singleShot", true)

                activity.startActivityForResult(
                    intent,
                    242
                )
                activity.animateSlideFromRight()
            }
            5 -> if (activity.fueling != null && activity.fueling!!.canUpdateOdometer) {
                // The sheet shows whichever question fuelQuestion holds, so it must be set before
                // show(); the first field named "odometer" is picked, or null when the fueling has
                // no fields or no such field.
                activity.registerVehicleOdometerBottomSheet.fuelQuestion =
                    activity.fueling?.fields?.firstOrNull { it.field == "odometer" }

                activity.registerVehicleOdometerBottomSheet.show()
            }
            4 -> if (activity.fueling != null && activity.fueling!!.canUpdateFuelSubtype) {
                // This follows the gas station case, but uses request code 241 and also passes the
                // current vehicle along.
                val intent = Intent(activity, FuelControlSubTypeActivity::class.java)
                intent.putExtra("singleShot", true)
                intent.putExtra("VEHICLE_EXTRA", activity.currentVehicle)
                activity.startActivityForResult(intent, 241)
                activity.animateSlideFromRight()
            }
            3 -> if (activity.fueling != null && activity.fueling!!.canUpdateTotal) {
                // This uses the same sheet as the odometer case; only the field name picked
                // differs, here "total".
                activity.registerVehicleOdometerBottomSheet.fuelQuestion =
                    activity.fueling?.fields?.firstOrNull { it.field == "total" }

                activity.registerVehicleOdometerBottomSheet.show()
            }
            2 -> if (activity.fueling != null && activity.fueling!!.canUpdateQuantity) {
                activity.registerVehicleOdometerBottomSheet.fuelQuestion =
                    activity.fueling?.fields?.firstOrNull { it.field == "quantity" }

                activity.registerVehicleOdometerBottomSheet.show()
            }
            0 -> {
                // The chart screen gets the whole fueling as an extra and is started without
                // expecting a result.
                val intent = Intent(activity, FuelControlChartActivity::class.java)
                intent.putExtra("fueling", activity.fueling)

                activity.startActivity(intent)
                activity.animateSlideFromRight()
            }
            1 -> {
                // This step only asks for confirmation: the sheet's banner carries the title and
                // question, and its remaining fields are left null.
                val banner = Banner("Excluir abastecimento",
                    "Tem certeza que deseja excluir?",
                    null, null, null, null, null)
                activity.confirmDocumentBottomSheet.banner = banner
                activity.confirmDocumentBottomSheet.show()
            }
            else -> {
                // Builds a Google Maps navigation URI whose destination query is the gas station's
                // address.
                val gmmIntentUri = Uri.parse("google.navigation:q=" + activity.fueling?.gasStation?.address)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")

                // resolveActivity returns null when no installed Maps app can take the intent, and
                // then the tap does nothing instead of throwing ActivityNotFoundException.
                if (mapIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(mapIntent)
                }
            }
        }
    }
}
