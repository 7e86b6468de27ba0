/*
 * Holds boxed latitude, longitude and accuracy in final fields; the boxed types let any of the
 * three be null.
 */
package app.events;

public final class CoordinatesHolder {
  public CoordinatesHolder(Double latitude, Double longitude, Float accuracy) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.accuracy = accuracy;
  }

  public final Double latitude;
  public final Double longitude;
  public final Float accuracy;
}
