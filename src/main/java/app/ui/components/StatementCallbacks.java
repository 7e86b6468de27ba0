package app.ui.components;

/**
 * Events raised by the statement screen to its host.
 */
public interface StatementCallbacks {
    void onBack();

    void onRefresh();

    void onSearch(String query);

    void onReceiptOpen(String statementId);

    void onVehicleSelected(String licensePlate);
}
