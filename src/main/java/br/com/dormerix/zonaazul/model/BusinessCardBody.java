/*
 * A request body for a nearby search, built through one of three constructors and read only
 * through getters, so its values are fixed once it is made. Every field is boxed, and any field a
 * constructor does not take stays null.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the body of a nearby search (garages, dealerships, gas stations, recharging points): an optional
 * category, brand and partner, the centre and radius, and the paging (limit, page, size).
 */
public class BusinessCardBody implements java.io.Serializable {
    private String category;
    private String brandId;
    private String partner;
    private Double latitude;
    private Double longitude;
    private Float radius;
    /**
     * The limit, page and size values are passed on as given; this class applies no range or
     * default to them.
     */
    private Integer limit;
    private Integer page;
    private Integer size;

    /**
     * Builds a body with every field null.
     */
    public BusinessCardBody() {
    }

    /**
     * The only constructor that sets category and partner.
     */
    public BusinessCardBody(String category, String brandId, String partner, Double latitude, Double longitude, Float radius, Integer limit, Integer page, Integer size) {
        this.category = category;
        this.brandId = brandId;
        this.partner = partner;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.limit = limit;
        this.page = page;
        this.size = size;
    }

    /**
     * Brand search: category and partner stay null.
     */
    public BusinessCardBody(String brandId, Double latitude, Double longitude, Float radius, Integer limit, Integer page, Integer size) {
        this.brandId = brandId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.limit = limit;
        this.page = page;
        this.size = size;
    }

    /**
     * Plain area search: category, brandId and partner all stay null.
     */
    public BusinessCardBody(Double latitude, Double longitude, Float radius, Integer limit, Integer page, Integer size) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.limit = limit;
        this.page = page;
        this.size = size;
    }

    /**
     * Only getters follow, and no setter changes a field after construction.
     */
    public String getCategory() {
        return category;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getPartner() {
        return partner;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Float getRadius() {
        return radius;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getSize() {
        return size;
    }
}
