/*
 * Holds one line of a receipt's fine, IPVA or tax list. It has only getters, and year may be null
 * because it is boxed.
 */
package br.com.dormerix.zonaazul.model;

/**
 * A fine, IPVA or tax line of a history receipt: its year, the amount as text and, for paid in
 * installments, the installment.
 */
public class HistoryFine {
    private Integer year;
    private String value;
    private String installment;

    public Integer getYear() {
        return year;
    }

    public String getValue() {
        return value;
    }

    public String getInstallment() {
        return installment;
    }
}
