/*
 * Answers script calls with advertising data from an AdvertisingInfoHolder that the constructor
 * creates for every kind. Kind 0 returns the advertising ID as a string, and any other kind
 * returns whether ad tracking is allowed. Each call asks the holder to refresh. Before the holder
 * has ever produced info, the call first waits briefly on the holder's monitor. Info whose last
 * refresh is more than an hour old is cleared before it is read, so stale data yields the fallback
 * result.
 */
package analytics;

import android.content.Context;
import oj.AssistanceRepository;
import com.google.android.gms.common.internal.Preconditions;

public final class AdvertisingIdFunction implements Function6 {
    public final int kind;
    public final AdvertisingInfoHolder info;

    public AdvertisingIdFunction(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.info = AdvertisingInfoHolder.create(context);
                return;
            default:
                this.info = AdvertisingInfoHolder.create(context);
                return;
        }
    }

    @Override
    public final Value call(AssistanceRepository repository, Value... args) {
        switch (this.kind) {
            case 0: {
                Preconditions.checkArgument(args != null);
                Preconditions.checkArgument(args.length == 0);
                AdvertisingInfoHolder holder = this.info;
                // With no info yet, refresh runs under the holder's lock and the call then waits
                // up to 500 ms; wait releases the lock and returns early only if the holder is
                // notified. An interrupt is swallowed, and the call goes on with whatever info
                // exists.
                if (holder.advertisingInfo == null) {
                    // Give the first fetch a short time to complete.
                    synchronized (holder) {
                        try {
                            holder.refresh();
                            holder.wait(500L);
                        } catch (InterruptedException e) {
                        }
                    }
                } else {
                    holder.refresh();
                }
                // For example, a last refresh 3,700,000 ms ago exceeds 3,600,000 (one hour), so
                // the cached info is dropped.
                long age = System.currentTimeMillis() - holder.lastRefreshTime;
                String id = null;
                // Cached info older than one hour is discarded.
                if (age > 3600000L) {
                    holder.advertisingInfo = null;
                }
                if (holder.advertisingInfo != null) {
                    id = holder.advertisingInfo.getId();
                }
                // A missing or expired info, or a null ID, gives UndefinedValue rather than a null
                // string.
                return id == null ? UndefinedValue.INSTANCE : new StringValue(id);
            }
            default: {
                Preconditions.checkArgument(args != null);
                Preconditions.checkArgument(args.length == 0);
                AdvertisingInfoHolder holder = this.info;
                Object trueValue = BooleanValue.TRUE;
                if (holder.advertisingInfo == null) {
                    synchronized (holder) {
                        try {
                            holder.refresh();
                            holder.wait(500L);
                        } catch (InterruptedException e) {
                        }
                    }
                } else {
                    holder.refresh();
                }
                if (System.currentTimeMillis() - holder.lastRefreshTime > 3600000L) {
                    holder.advertisingInfo = null;
                }
                // Missing or expired info counts as limited, so the result is false; otherwise it
                // is the inverse of the limit flag.
                Boolean adTrackingEnabled = !(holder.advertisingInfo == null ? true : holder.advertisingInfo.isLimitAdTrackingEnabled());
                return new BooleanValue(adTrackingEnabled);
            }
        }
    }
}
