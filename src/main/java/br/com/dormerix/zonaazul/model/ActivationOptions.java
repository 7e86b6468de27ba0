package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (activation options); its members are the ones the screens and handlers use.
 */
public class ActivationOptions implements java.io.Serializable {
    private java.util.List<Extend> options;
    private java.util.List<Object> inJustDecodeBounds;
    private String outWidth;
    private Integer inSampleSize;
    private String inScaled;
    private String inPreferredConfig;
    private String inDither;
    private String inPurgeable;

    public ActivationOptions() {
    }

    public java.util.List<Extend> getOptions() {
        return options;
    }

    public void setOptions(java.util.List<Extend> options) {
        this.options = options;
    }

    public java.util.List<Object> getInJustDecodeBounds() {
        return inJustDecodeBounds;
    }

    public void setInJustDecodeBounds(java.util.List<Object> inJustDecodeBounds) {
        this.inJustDecodeBounds = inJustDecodeBounds;
    }

    public String getOutWidth() {
        return outWidth;
    }

    public void setOutWidth(String outWidth) {
        this.outWidth = outWidth;
    }

    public Integer getInSampleSize() {
        return inSampleSize;
    }

    public void setInSampleSize(Integer inSampleSize) {
        this.inSampleSize = inSampleSize;
    }

    public String getInScaled() {
        return inScaled;
    }

    public void setInScaled(String inScaled) {
        this.inScaled = inScaled;
    }

    public String getInPreferredConfig() {
        return inPreferredConfig;
    }

    public void setInPreferredConfig(String inPreferredConfig) {
        this.inPreferredConfig = inPreferredConfig;
    }

    public String getInDither() {
        return inDither;
    }

    public void setInDither(String inDither) {
        this.inDither = inDither;
    }

    public String getInPurgeable() {
        return inPurgeable;
    }

    public void setInPurgeable(String inPurgeable) {
        this.inPurgeable = inPurgeable;
    }
}
