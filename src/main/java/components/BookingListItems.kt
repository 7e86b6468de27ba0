package components

/**
 * The listener CustomMaskedText.setListener takes; the view keeps no reference to it and calls it
 * for nothing, so it declares no members.
 */
interface BookingListItems
