/*
 * Performs the delayed route-mode toggle on ClusterMapActivity. It updates the icon tint, flips
 * routeActive and pushes the new value into the binding, with the same steps for any kind. The map
 * click listener and the marker handler post it with a delay of 0 or 1000 ms.
 */
package app.listeners2;

public final class ParkingMapRunnable implements java.lang.Runnable {

	public final ClusterMapActivity host;

	@Override public final void run() {
		switch (kind) {
			case 0: {
				final ClusterMapActivity activity = host;
				activity.updateIconTint();
				activity.routeActive ^= true;
				activity.binding.setRouteActive(activity.routeActive);
				break;
			}
			default: {
				final ClusterMapActivity activity = this.host;
				activity.updateIconTint();
				activity.routeActive ^= true;
				activity.binding.setRouteActive(activity.routeActive);
				break;
			}
		}

	}

	public final int kind;

	public ParkingMapRunnable(final ClusterMapActivity activity, final int kind) {
		this.kind = kind;
		host = activity;
	}
}
