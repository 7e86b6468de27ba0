/*
 * Models one history entry and, through the date-only constructor, the month header placed before
 * a month's entries. Entries expose only getters, so their fields stay as they were first filled.
 * The nested Type enum names each kind of entry and also supplies the choices of the history
 * filter.
 */
package br.com.dormerix.zonaazul.model;

import java.util.Date;
import java.util.Map;

/**
 * One entry of the user's history (a parking, a purchase, a payment of debts, ...). An entry built
 * from a date alone is the month header the history list puts before that month's entries.
 */
public class History extends Sticky {

    /** The kinds of history entries; ALL is the filter that shows every kind. */
    public enum Type implements Comparable {
        ALL,
        AUTO_ACTIVATION,
        BALANCE,
        BONUS,
        CAD_BUY,
        FINES,
        FUEL,
        INSURANCE,
        INSURANCE_ASSISTANCE,
        IPVA,
        LICENSING,
        PARKING,
        PREBOOKING,
        PUBLIC_PARKING_ACTIVATION,
        REGULARIZATION,
        TAG,
        TAXES;

        // A kind is one choice of the history filter selector.
        @Override
        public String getIdentifier() {
            // Uses the constant's name, so PARKING gives "PARKING" and ALL gives "ALL"; renaming a
            // constant changes the identifier the selector matches on.
            return name();
        }
    }

    private Long id;
    private Type type;
    private Date date;
    private String title;
    private Map<String, String> icon;
    private String value;
    private String cityName;
    private Boolean actionNeeded;
    private HistorySummary summary;

    public History() {
    }

    /**
     * Sets only date and calls Sticky's setTypeCel(0). id, type, title and the rest stay null, so
     * code drawing a header must not read them.
     */
    public History(Date date) {
        this.date = date;
        setTypeCel(0);
    }

    public Long getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public Date getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, String> getIcon() {
        return icon;
    }

    public String getValue() {
        return value;
    }

    public String getCityName() {
        return cityName;
    }

    public Boolean getActionNeeded() {
        return actionNeeded;
    }

    public HistorySummary getSummary() {
        return summary;
    }
}
