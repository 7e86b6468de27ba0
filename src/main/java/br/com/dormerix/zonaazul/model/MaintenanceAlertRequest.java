/*
 * Holds a single nullable checked flag, set through either constructor or the setter and read back
 * through its getter; being Serializable, it can be written whole by Java serialization.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (maintenance alert request); its members are the ones the screens and handlers use.
 */
public class MaintenanceAlertRequest implements java.io.Serializable {
    private Boolean checked;

    public MaintenanceAlertRequest() {
    }

    public MaintenanceAlertRequest(Boolean checked) {
        this.checked = checked;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
