package app.sheet;

/**
 * Listener of a sheet: a marker, the sheet's click handlers reach the screen through the listener object itself.
 */
public interface MicroInsuranceSheetListener {
}
