package app.events;

import app.ui.style.AbstractConfigurator;
import okhttp3.ResponseBody;

public final class ResponseBodyEvent4 extends AbstractConfigurator {
  /**
   * Result of a VehicleDebitHolder2 request with code 2; it holds the raw OkHttp ResponseBody.
   */
  public ResponseBodyEvent4(VehicleDebitHolder2 parent, ResponseBody body) {
    super(parent, 2);
    this.body = body;
  }

  public final ResponseBody body;
}
