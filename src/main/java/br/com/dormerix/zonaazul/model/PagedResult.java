/*
 * A Serializable bean with an empty constructor and plain setters, so nothing is set until the
 * reply fills it. A page whose reply omits a key keeps that field null, and total is a boxed Float
 * that may be null rather than 0. Check results for null before iterating over it.
 */
package br.com.dormerix.zonaazul.model;

import java.util.List;

/**
 * Server model: one page of a paged list (history, chargebacks): its items and the URL of the next
 * page, null on the last one.
 */
public class PagedResult<T> implements java.io.Serializable {

    private List<T> results;
    private String nextPage;
    // Suspended-account history pages also carry the amount due and the order that pays it.
    private Float total;
    private Order pendingOrder;

    public PagedResult() {
    }

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public Float getTotal() {
        return total;
    }

    public void setTotal(Float total) {
        this.total = total;
    }

    public Order getPendingOrder() {
        return pendingOrder;
    }

    public void setPendingOrder(Order pendingOrder) {
        this.pendingOrder = pendingOrder;
    }
}
