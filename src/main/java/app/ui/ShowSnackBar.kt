package app.ui

/** Side effect of the club dashboard: show the string resource [message] as a short toast. */
data class ShowSnackBar(val message: Int) : ViewEvent()
