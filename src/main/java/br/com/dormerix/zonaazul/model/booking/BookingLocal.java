package br.com.dormerix.zonaazul.model.booking;

/**
 * Server model: the reply the server sends (booking local); its members are the ones the screens and handlers use.
 */
public class BookingLocal implements java.io.Serializable {

    public BookingLocal() {
    }
}
