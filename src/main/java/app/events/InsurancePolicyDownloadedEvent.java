/*
 * Result event pairing an InsurancePolicyDownloadRequest with the raw OkHttp body; BaseEvent
 * always gets 2 as its second argument.
 */
package app.events;

import app.ui.style.BaseEvent;
import okhttp3.ResponseBody;

public final class InsurancePolicyDownloadedEvent extends BaseEvent {
  /**
   * Result of a InsurancePolicyDownloadRequest with code 2; it holds the raw OkHttp ResponseBody.
   */
  public InsurancePolicyDownloadedEvent(InsurancePolicyDownloadRequest parent, ResponseBody body) {
    super(parent, 2);
    this.body = body;
  }

  /**
   * OkHttp response bodies can be read only once and must be closed after use.
   */
  public final ResponseBody body;
}
