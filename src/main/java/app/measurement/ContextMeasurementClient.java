package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

/**
 * Only picks how the MeasurementManager is obtained; all calls go through MeasurementClient.
 */
public final class ContextMeasurementClient extends MeasurementClient {
    // mode 1 takes the manager as a system service, any other value uses MeasurementManager.get
    public ContextMeasurementClient(Context context, int mode) {
        super(mode == 1 ? (MeasurementManager) context.getSystemService(MeasurementManager.class) : MeasurementManager.get(context));
    }
}
