/*
 * Holds the month label and the row kind shared by the items of a month-grouped list.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Base of the items of a list grouped by month: typeCel 0 marks the month header row (its month
 * label set), any other value a plain row.
 */
public class Sticky {

    private String month;
    /**
     * Starts at 1, so every new item is a plain row until set to 0; month stays null unless set.
     */
    private int typeCel = 1;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getTypeCel() {
        return typeCel;
    }

    public void setTypeCel(int typeCel) {
        this.typeCel = typeCel;
    }
}
