/*
 * Names a brand and a model by id for a request. The two-argument constructor takes brandId first,
 * and because both are Strings, a swapped call still compiles and sends the two ids reversed.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (vehicle brand model body); its members are the ones the screens and handlers use.
 */
public class VehicleBrandModelBody implements java.io.Serializable {
    private String brandId;
    private String modelId;

    public VehicleBrandModelBody() {
    }

    public VehicleBrandModelBody(String brandId, String modelId) {
        this.brandId = brandId;
        this.modelId = modelId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }
}
