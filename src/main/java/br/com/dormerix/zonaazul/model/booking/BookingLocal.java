/*
 * Wraps the list of booking sections in a Serializable bean whose only state is that list, which
 * is read and replaced through its getter and setter.
 */
package br.com.dormerix.zonaazul.model.booking;

import java.util.List;

/**
 * Server model: the reply the server sends (booking local); its members are the ones the screens and handlers use.
 */
public class BookingLocal implements java.io.Serializable {
    // The feature screen lists these sections, each with its bookable items.
    private List<BookingSection> sections;

    public BookingLocal() {
    }

    public List<BookingSection> getSections() {
        return sections;
    }

    public void setSections(List<BookingSection> sections) {
        this.sections = sections;
    }
}
