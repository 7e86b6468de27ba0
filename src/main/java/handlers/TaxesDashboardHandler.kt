package handlers

/**
 * Listener of the vehicle taxes dashboard header (HeaderTaxesDashboard): the click reaches [activity].
 */
class TaxesDashboardHandler(val activity: Any, val kind: Int = 0)
