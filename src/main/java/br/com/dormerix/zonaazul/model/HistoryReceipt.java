/*
 * Holds the full receipt behind one history entry and is Serializable, so it can be written with
 * Java serialization. It carries invoice data, the micro-insurance, free-form additional infos and
 * discounts, and three lists of HistoryFine lines, one each for fines, IPVAs and taxes. type
 * reuses History.Type, so a receipt names its kind with the same constants as the history list.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (history receipt); its members are the ones the screens and handlers use.
 */
public class HistoryReceipt implements java.io.Serializable {
    /**
     * id has a getter but no setter, so once built it keeps the value it was filled with.
     */
    private Long id;
    private InvoiceInfo invoiceInfo;
    private MicroInsurance microInsurance;
    /**
     * Lists of Object carry entries without a fixed type, so readers must check each element's
     * type before using it.
     */
    private java.util.List<Object> additionalInfos;
    private java.util.List<Object> discounts;
    private java.util.List<HistoryFine> fines;
    private java.util.List<HistoryFine> ipvas;
    private java.util.List<HistoryFine> taxes;
    private History.Type type;

    public HistoryReceipt() {
    }

    public Long getId() {
        return id;
    }

    public InvoiceInfo getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(InvoiceInfo invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public MicroInsurance getMicroInsurance() {
        return microInsurance;
    }

    public void setMicroInsurance(MicroInsurance microInsurance) {
        this.microInsurance = microInsurance;
    }

    public java.util.List<Object> getAdditionalInfos() {
        return additionalInfos;
    }

    public void setAdditionalInfos(java.util.List<Object> additionalInfos) {
        this.additionalInfos = additionalInfos;
    }

    public java.util.List<Object> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(java.util.List<Object> discounts) {
        this.discounts = discounts;
    }

    public java.util.List<HistoryFine> getFines() {
        return fines;
    }

    public void setFines(java.util.List<HistoryFine> fines) {
        this.fines = fines;
    }

    public java.util.List<HistoryFine> getIpvas() {
        return ipvas;
    }

    public void setIpvas(java.util.List<HistoryFine> ipvas) {
        this.ipvas = ipvas;
    }

    public java.util.List<HistoryFine> getTaxes() {
        return taxes;
    }

    public void setTaxes(java.util.List<HistoryFine> taxes) {
        this.taxes = taxes;
    }

    public History.Type getType() {
        return type;
    }

    public void setType(History.Type type) {
        this.type = type;
    }
}
