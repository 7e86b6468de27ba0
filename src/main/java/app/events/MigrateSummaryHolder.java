/*
 * Immutable wrapper around one MigrateSummaryRequest reference, stored as given without a null
 * check.
 */
package app.events;

import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryRequest;

public final class MigrateSummaryHolder {
  public final MigrateSummaryRequest request;

  public MigrateSummaryHolder(MigrateSummaryRequest request) {
    this.request = request;
  }
}
