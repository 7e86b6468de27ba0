/*
 * Starts transitions on a view group and tracks the ones that are running. beginTransition admits
 * a laid-out scene root once: it records the root in activeSceneRoots, pauses transitions already
 * running on it, takes the first capture on a clone, then hangs a TransitionStarter on the root.
 * activeSceneRoots blocks a second start until that starter removes the entry at pre-draw or on
 * detach. Running transitions are kept in a map per thread, held through a WeakReference.
 */
package app.transition2;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import br.com.jalravo.ftz.R;

import indicator.LoadingIndicator;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {
    /**
     * The fallback used when the caller passes null. It is configured once here and afterwards
     * only cloned.
     */
    public static final DefaultTransition defaultTransition;
    public static final ThreadLocal<WeakReference<ArrayMap<ViewGroup,
            ArrayList<Transition>>>> runningTransitions;
    /**
     * Scene roots with a pending start, shared with TransitionStarter, which removes each one.
     */
    public static final ArrayList<ViewGroup> activeSceneRoots;

    static {
        DefaultTransition transition = new DefaultTransition();
        transition.setUp();
        defaultTransition = transition;
        runningTransitions = new ThreadLocal<>();
        activeSceneRoots = new ArrayList<>();
    }

    public static void beginTransition(final ViewGroup sceneRoot, Transition transition) {
        // A root that is pending or not yet laid out is ignored silently, so a second call before
        // the next pre-draw does nothing.
        if (activeSceneRoots.contains(sceneRoot) || !sceneRoot.isLaidOut()) {
            return;
        }
        activeSceneRoots.add(sceneRoot);
        if (transition == null) {
            transition = defaultTransition;
        }
        // Work happens on a clone, so the passed or default instance is never the one recorded,
        // captured or started.
        final Transition transitionClone = transition.clone();
        // The clone's first capture is taken here, before the caller changes the views. The second
        // is taken in TransitionStarter at pre-draw.
        endTransitions(sceneRoot, transitionClone);
        sceneRoot.setTag(R.id.transition_current_scene, null);
        TransitionStarter tran = new TransitionStarter();
        tran.transition = transitionClone;
        tran.sceneRoot = sceneRoot;
        // The starter listens for both pre-draw and detach. Whichever fires first tears down both
        // listeners.
        sceneRoot.addOnAttachStateChangeListener(tran);
        sceneRoot.getViewTreeObserver().addOnPreDrawListener(tran);
    }
    public static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        // Per-thread map, held only weakly
        ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions =
                null;
        final Reference<ArrayMap<ViewGroup, ArrayList<Transition>>>
                runningTransitionsWeak = TransitionManager.runningTransitions.get();
        // When the reference is present but already cleared, get returns null and the branch below
        // replaces the map.
        if (runningTransitionsWeak != null) {
            runningTransitions = runningTransitionsWeak.get();
        }
        if (runningTransitions == null) {
            // A new map is created empty, so entries recorded in a map that has since been
            // collected are no longer found.
            runningTransitions = new ArrayMap<>(0);
            TransitionManager.runningTransitions.set(
                    new WeakReference<ArrayMap<
                            ViewGroup, ArrayList<Transition>>>(runningTransitions));
        }
        return runningTransitions;
    }
    public static void endTransitions(final ViewGroup sceneRoot, Transition transition) {
        // A root with no entry yields null, and nothing is paused.
        final ArrayList<Transition> runningTransitions = getRunningTransitions().get(
                sceneRoot);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (final Transition runningTransition : runningTransitions) {
                // These are resumed later, either in TransitionStarter.onPreDraw or on detach.
                runningTransition.pause(sceneRoot);
            }
        }
        if (transition != null) {
            // A null transition skips the capture but still pauses the running ones.
            transition.captureValues(sceneRoot, true);
        }
        // Only a root carrying a current-scene tag reaches the hide call. beginTransition clears
        // that tag right after this method returns.
        if (sceneRoot.getTag(R.id.transition_current_scene) == null) {
            return;
        }
        LoadingIndicator.hide();
    }
}
