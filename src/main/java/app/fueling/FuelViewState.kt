package app.fueling

/**
 * One-shot events of the fueling flow that FuelingViewModel emits on `events`; [Error] carries the failure to show.
 */
sealed class FuelViewState

/** The fueling request was accepted: the code screen can close. */
data object FinishRequest : FuelViewState()

/** The receipt is loaded: open the final (receipt) screen. */
data object OpenFinalScreen : FuelViewState()

/** The fueling session ended with an error or was cancelled. */
data object FuelingFailed : FuelViewState()

/** The pump reported the fueling as finished. */
data object FuelingFinished : FuelViewState()

/** The order reached a final or authentication status: leave the waiting screen. */
data object ExitRequest : FuelViewState()
