package app.form

/**
 * Event sent once the insurer dashboard has loaded into the state (the failure is [ErrorBannerState]).
 */
object InsurerDashboardLoaded : UiEvent()
