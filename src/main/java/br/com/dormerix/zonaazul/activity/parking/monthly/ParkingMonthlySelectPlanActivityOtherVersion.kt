// Another version's plan choice of ParkingMonthlySelectPlanActivity: it opened a plan detail screen
// (ParkingMonthlyPlanDetailActivity, which is in no version of the tree) with the chosen plan; this version goes on
// to the vehicle selection through parking.monthly.ui.PlanSelectAction. Moved here unchanged; the file stays out of
// the build.
package br.com.dormerix.zonaazul.activity.parking.monthly

private object ParkingMonthlySelectPlanActivityOtherVersion {
    val onAcceptAction =
                    {
                        // The currency lives on the plan list, not on each plan, so it is copied
                        // onto the chosen plan before that plan is handed to the detail screen.
                        it.currency = monthlyPlans.value?.currency
                        startActivity(
                            Intent(this, ParkingMonthlyPlanDetailActivity::class.java)
                                .putExtra("PLAN", it)
                        )
                    }
}
