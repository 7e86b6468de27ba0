/*
 * Adds no behaviour; construction passes the context and settings straight to BaseWrapper.
 */
package analytics;

public final class ArgumentWrapper extends BaseWrapper {
    public ArgumentWrapper(AnalyticsContext context, ClientSettings settings) {
        super(context, settings);
    }
}
