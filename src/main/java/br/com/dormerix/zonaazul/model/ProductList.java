/*
 * Holds a product list reply: the products on sale, an optional banner, a warning and a general
 * message. All of them stay null until a deserializer or a setter fills them.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (product list); its members are the ones the screens and handlers use.
 */
public class ProductList implements java.io.Serializable {
    // The buy-blocked banner: while the list carries one, the screen shows it instead of selling.
    private Banner bannerMessage;
    /**
     * The list may be null or empty. bannerMessage and products are independent fields, so a reply
     * can carry both.
     */
    private java.util.List<Product> products;
    /**
     * warningMessage and message are separate strings, and nothing here chooses between them.
     */
    private String warningMessage;
    private String message;

    public ProductList() {
    }

    public Banner getBannerMessage() {
        return bannerMessage;
    }

    public void setBannerMessage(Banner bannerMessage) {
        this.bannerMessage = bannerMessage;
    }

    public java.util.List<Product> getProducts() {
        return products;
    }

    public void setProducts(java.util.List<Product> products) {
        this.products = products;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
