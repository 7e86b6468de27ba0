/*
 * Builds a swipe helper from the SwipeCallback and binds it to the binding's recycler. If the
 * helper's field r already points at a different list, that list's touch listener, attach
 * listener, recover animations, velocity tracker and gesture objects are dropped first. The order
 * depends on r: teardown reads the old list through r before r is replaced, and setup reads the
 * context and listener lists through r only after the new recycler is stored. Binding a recycler
 * that r already holds does nothing.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i0_2;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.o0_2;

import bindings.VehicleListBinding;
import br.com.jalravo.ftz.R;
import swipe.SwipeCallback;

import java.util.ArrayList;

/**
 * Library code, kept out of the build: the body of androidx ItemTouchHelper.attachToRecyclerView (R8 names
 * o0_2 = ItemTouchHelper, i0_2/j0_2/m0_2 its touch listener, recover animation and gesture listener) that R8
 * inlined into VehicleListActivity.onCreate. The screen calls the library's attachToRecyclerView instead.
 */
final class VehicleListActivityLibraryCode {
	static void attach(SwipeCallback swipeCallback, VehicleListBinding binding) {
		// The swipe helper is attached by hand: first it is detached from any list it was on, then
		// bound to this recycler.
		o0_2 itemTouchHelper = new o0_2(swipeCallback);

		// Attach the helper to the list, detaching it from a previous one first
		RecyclerView recycler = binding.recycler;
		RecyclerView attached = itemTouchHelper.r;
		// When the helper already holds this recycler, both teardown and setup are skipped, so a
		// second call with the same list changes nothing.
		if (attached != recycler) {
			i0_2 touchListener = itemTouchHelper.z;
			// Detaching removes the touch listener, the attach listener and any running recover
			// animations, and frees the velocity tracker and gesture detector, so the old list
			// keeps no swipe state.
			if (attached != null) {
				attached.f0(itemTouchHelper);
				RecyclerView previous = itemTouchHelper.r;
				previous.q.remove(touchListener);
				// The list's field r is cleared only while it still holds this touch listener, so
				// a listener set by other code is left as it is.
				if (previous.r == touchListener) {
					previous.r = null;
				}
				ArrayList attachListeners = itemTouchHelper.r.C;
				if (attachListeners != null) {
					attachListeners.remove(itemTouchHelper);
				}
				ArrayList recoverAnimations = itemTouchHelper.p;
				for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
					j0_2 animation = (j0_2) recoverAnimations.get(0);
					animation.g.cancel();
					itemTouchHelper.m.c(animation.e);
				}
				recoverAnimations.clear();
				// The helper's state for the old list is reset, so nothing from it reaches the new
				// list.
				itemTouchHelper.w = null;
				VelocityTracker velocityTracker = itemTouchHelper.t;
				if (velocityTracker != null) {
					velocityTracker.recycle();
					itemTouchHelper.t = null;
				}
				m0_2 gestureListener = itemTouchHelper.y;
				if (gestureListener != null) {
					gestureListener.a = false;
					itemTouchHelper.y = null;
				}
				if (itemTouchHelper.x != null) {
					itemTouchHelper.x = null;
				}
			}
			// Escape velocities and touch slop come from this recycler's resources and context, so
			// they are read only after it is assigned.
			itemTouchHelper.r = recycler;
			// With a null recycler the helper is left unbound: r is null and no listener is
			// registered.
			if (recycler != null) {
				Resources resources = recycler.getResources();
				itemTouchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
				itemTouchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
				itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
				itemTouchHelper.r.i(itemTouchHelper);
				itemTouchHelper.r.q.add(touchListener);
				RecyclerView current = itemTouchHelper.r;
				// The list's C list is created only when it is first needed, so the detach path
				// above checks it for null.
				if (current.C == null) {
					current.C = new ArrayList<>();
				}
				current.C.add(itemTouchHelper);
				itemTouchHelper.y = new m0_2(itemTouchHelper);
				Context context = itemTouchHelper.r.getContext();
				m0_2 gestureListener = itemTouchHelper.y;
				// The detector is built on the new list's context; the teardown above drops it and
				// its listener again if the helper is later moved to another list.
				itemTouchHelper.x = new GestureDetector(context, gestureListener);
			}
		}
	}
}
