/*
 * Snapshot of a calendar selection: the chosen day plus entry and exit dates and times, each null
 * when unset.
 */
package app.booking.ui

data class CalendarUiState(
	val selectedDay:Int?,
	val selectedDateEnter:String?,
	val selectedDateExit:String?,
	val selectedTimeEnter:String?,
	val selectedTimeExit:String?
)
