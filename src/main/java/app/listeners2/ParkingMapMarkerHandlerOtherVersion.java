/*
 * Responds to a sheet state change on ClusterMapActivity by cancelling the delayed tasks on the
 * activity's handler, storing the new state and, for state 1, also dropping the pending request
 * and clearing the cluster-ready flag.
 */
package app.listeners2;

import app.util2.DelayedTasks;

/**
 * Kept out of the build: ParkingMapMarkerHandler's sheet-state callback of another version of the
 * map screen (a copy of ActivationTouchHandler's panel-state body). It reads ClusterMapActivity
 * members this version lacks (sheetState, cancelPendingRequest) and nothing registers it.
 */
final class ParkingMapMarkerHandlerOtherVersion {

	public final ClusterMapActivity host;

	ParkingMapMarkerHandlerOtherVersion(final ClusterMapActivity activity) {
		host = activity;
	}

	public void onSheetStateChanged(final int state) {
		final ClusterMapActivity activity = this.host;
		// Pending delayed tasks are cancelled on every state change so stale updates do not run.
		DelayedTasks.cancelDelayed(activity.handler);
		// The new state is stored before the state-1 branch runs, so it is already recorded when
		// cancelPendingRequest is called.
		activity.sheetState = state;
		// State 1 cancels the pending request and marks the cluster as not ready.
		if (state == 1) {
			activity.cancelPendingRequest();
			activity.clusterReady = false;
		}
	}
}
