package app.ui

/** One-off side effect of the club screens' view model (collected by ClubeDetailsActivity). */
abstract class ViewEvent
