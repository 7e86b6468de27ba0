// Library code R8 inlined into RalvoTorActivity.onMapReady, moved here unchanged (kept out of the build): a direct
// binder call on the Google Maps delegate (transaction 14), the body of one public GoogleMap setter whose name the
// inlining lost; the screen configures the map through the public GoogleMap/UiSettings API.
/*
		// Direct call on the map delegate (transaction code 14)
		try {
			Binder2 delegate = map.delegate;
			delegate.call(delegate.obtainData(), 14);
		} catch (RemoteException e) {
			Logger2.report(e);
			return;
		}
*/
