package app.events;

import app.ui.style.BaseEvent;
import okhttp3.ResponseBody;

public final class ResponseBodyEvent4 extends BaseEvent {
  /**
   * Result of a VehicleDebitHolder2 request with code 2; it holds the raw OkHttp ResponseBody.
   */
  public ResponseBodyEvent4(VehicleDebitHolder2 parent, ResponseBody body) {
    super(parent, 2);
    this.body = body;
  }

  public final ResponseBody body;
}
