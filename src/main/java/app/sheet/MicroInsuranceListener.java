package app.sheet;

/**
 * Marker type holding no methods.
 */
public interface MicroInsuranceListener {

}//interface end
