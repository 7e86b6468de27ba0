/*
 * Holds the image and url strings of an upload reply; both stay null until set, and as a
 * Serializable the object can be stored in a Bundle.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (upload image); its members are the ones the screens and handlers use.
 */
public class UploadImage implements java.io.Serializable {
    private String image;
    private String url;

    public UploadImage() {
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
