/*
 * Routes a tap on the profile data requirement screen to a screen method, chosen by the action
 * code fixed at construction. Codes 1 and 2 both call handleProfileDataRequirement. Code 3 and any
 * unlisted code open the help link in a web view.
 */
package app.listeners2

import android.view.View
import br.com.dormerix.zonaazul.activity.ProfileDataRequirementActivity

class ProfileDataRequirementClickListener(
    val activity: ProfileDataRequirementActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            1 -> activity.handleProfileDataRequirement()
            2 -> activity.handleProfileDataRequirement()
            3 -> activity.openWebViewWithUserParams(
                activity.dashboard?.profileDataRequirement?.helpLink,
                null,
                activity.vehicle,
                true
            )
            // Code 0 opens the vehicle picker if a vehicle is already set, and otherwise asks for
            // one.
            0 -> if (activity.vehicle != null) {
                activity.selectVehicleBottomSheet.show()
            } else {
                activity.requestVehicle()
            }
            else -> activity.openWebViewWithUserParams(
                activity.dashboard?.profileDataRequirement?.helpLink,
                null,
                activity.vehicle,
                true
            )
        }
    }
}
