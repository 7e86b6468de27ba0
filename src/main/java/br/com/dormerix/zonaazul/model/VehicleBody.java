/*
 * Builds partial vehicle updates: each constructor fills one group of fields and leaves the rest
 * null, so a single update carries only that group. The document group (renavam, state,
 * ownersDocument), the make group with year and version, and the alert flag can each be sent
 * alone. The two long constructors join documents, make, type and plate. hasInsurance and
 * fuelTypes are set only through their setters.
 */
package br.com.dormerix.zonaazul.model;

import java.util.List;

/**
 * Body of a vehicle update: app/events/EventDispatcher sends only the fields that are set (read by reflection, so the
 * field names are the keys the server receives).
 */
public class VehicleBody {
    private String renavam;
    private String state;
    private String ownersDocument;
    private Integer year;
    private String brand;
    private String brandId;
    private String model;
    private String modelId;
    private String version;
    private String versionId;
    private String type;
    private String registrationPlate;
    private Boolean hasInsurance;
    private List<String> fuelTypes;
    private Boolean ralvoTorAlertEnabled;

    public VehicleBody(String renavam, String state, String ownersDocument) {
        this.renavam = renavam;
        this.state = state;
        this.ownersDocument = ownersDocument;
    }

    public VehicleBody(Integer year, String brand, String brandId, String model, String modelId, String version, String versionId) {
        this.year = year;
        this.brand = brand;
        this.brandId = brandId;
        this.model = model;
        this.modelId = modelId;
        this.version = version;
        this.versionId = versionId;
    }

    public VehicleBody(String renavam, String state, String ownersDocument, String brand, String brandId, String model,
                       String modelId, String version, String versionId, String type, String registrationPlate) {
        // Passes null as year to the full constructor, so a body built with plate and make this
        // way always has year == null and sends no year.
        this(renavam, state, ownersDocument, null, brand, brandId, model, modelId, version, versionId, type, registrationPlate);
    }

    public VehicleBody(String renavam, String state, String ownersDocument, Integer year, String brand, String brandId,
                       String model, String modelId, String version, String versionId, String type, String registrationPlate) {
        // Delegates the make and year to the seven-argument constructor first, because a Java
        // constructor must call this(...) before any other statement, and only then fills the
        // document, type and plate fields.
        this(year, brand, brandId, model, modelId, version, versionId);
        this.renavam = renavam;
        this.state = state;
        this.ownersDocument = ownersDocument;
        this.type = type;
        this.registrationPlate = registrationPlate;
    }

    /**
     * Sets only the alert flag and leaves every other field null, so this body carries no other
     * value.
     */
    public VehicleBody(Boolean ralvoTorAlertEnabled) {
        this.ralvoTorAlertEnabled = ralvoTorAlertEnabled;
    }

    public String getRenavam() { return renavam; }
    public String getState() { return state; }
    public String getOwnersDocument() { return ownersDocument; }
    public Integer getYear() { return year; }
    /**
     * year is the one make-group field with a setter, so it can be added to a body built by
     * another constructor.
     */
    public void setYear(Integer year) { this.year = year; }
    public String getBrand() { return brand; }
    public String getBrandId() { return brandId; }
    public String getModel() { return model; }
    public String getModelId() { return modelId; }
    public String getVersion() { return version; }
    public String getVersionId() { return versionId; }
    public String getType() { return type; }
    public String getRegistrationPlate() { return registrationPlate; }
    public Boolean getHasInsurance() { return hasInsurance; }
    public void setHasInsurance(Boolean hasInsurance) { this.hasInsurance = hasInsurance; }
    public List<String> getFuelTypes() { return fuelTypes; }
    public void setFuelTypes(List<String> fuelTypes) { this.fuelTypes = fuelTypes; }
    public Boolean getRalvoTorAlertEnabled() { return ralvoTorAlertEnabled; }
}
