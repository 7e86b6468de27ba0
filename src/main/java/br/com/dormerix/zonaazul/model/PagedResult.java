package br.com.dormerix.zonaazul.model;

import java.util.List;

/**
 * Server model: one page of a paged list (history, chargebacks): its items and the URL of the next
 * page, null on the last one.
 */
public class PagedResult<T> implements java.io.Serializable {

    private List<T> results;
    private String nextPage;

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
}
