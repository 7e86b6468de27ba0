/*
 * Single-method callback that receives the Vehicle whose tag the user chose to cancel.
 */
package app.sheet;

import br.com.dormerix.zonaazul.model.Vehicle;

/**
 * Listener of the cancel-tag sheet (CancelZalsaLor): told when the user slides to cancel the vehicle's tag.
 */
public interface CancelTagListener {
    void onCancelTag(Vehicle vehicle);
}
