/*
 * Holds two strings from one upload reply, read through plain getters; the empty constructor
 * leaves both null and no setter checks its input, so callers must handle null or empty values.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (upload url); its members are the ones the screens and handlers use:
 * the signed URL the picture is sent to and the hash that names the uploaded file.
 */
public class UploadUrl implements java.io.Serializable {

    private String url;
    private String hash;

    public UploadUrl() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
