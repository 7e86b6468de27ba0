/*
 * Finishes a transition begun by TransitionManager.beginTransition, as a one-shot listener on the
 * scene root. On the first pre-draw it unhooks itself and records the transition as running. It
 * takes the second capture and resumes transitions that were paused. It then pairs start and end
 * values by the transition's match order and cancels conflicting animators of older transitions in
 * the same window. Last it creates the animators, then runs them or readies its seek player. On
 * detach it instead unhooks itself, resumes paused transitions and ends its transition. Both paths
 * remove the root from activeSceneRoots, and only the first to do so does the work.
 */
package app.transition2;

import android.animation.Animator;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.collection.e0_2;

import java.util.ArrayList;

import storage.RenderState;

public final class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * The clone prepared by beginTransition, already holding its first capture.
     */
    public Transition transition;
    public ViewGroup sceneRoot;

    @Override
    public final void onViewAttachedToWindow(final View p0) {
    }

    @Override
    public final void onViewDetachedFromWindow(final View v) {
        // Removing both listeners makes this the last callback this starter receives.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);

        // Removing the root lets a later beginTransition accept it again, and makes a pre-draw
        // that still arrives return early.
        TransitionManager.activeSceneRoots.remove(sceneRoot);
        ArrayList<Transition> runningTransitions = TransitionManager.getRunningTransitions().get(sceneRoot);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (Transition transition : runningTransitions) {
                transition.resume(sceneRoot);
            }
        }
        // The transition never produced animators on this path. It is ended immediately with true
        // passed to end.
        transition.end(true);
    }

    @Override
    public final boolean onPreDraw() {
        ViewGroup sceneRoot = this.sceneRoot;
        Transition transition = this.transition;
        // Unhooking first means later frames never re-enter this method, so the transition starts
        // at most once.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        // false means the detach path already ran and ended the transition, so the frame is simply
        // allowed to draw.
        if (!TransitionManager.activeSceneRoots.remove(sceneRoot)) {
            return true;
        }
        // Register the transition as running on this scene root
        final ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions = TransitionManager.getRunningTransitions();
        ArrayList<Transition> currentTransitions = runningTransitions.get(sceneRoot);
        ArrayList<Transition> previousRunningTransitions = null;
        if (currentTransitions == null) {
            currentTransitions = new ArrayList<Transition>();
            runningTransitions.put(sceneRoot, currentTransitions);
        } else if (currentTransitions.size() > 0) {
            // A snapshot of the transitions already running, taken before adding this one, so the
            // resume loop below touches only those paused by endTransitions.
            previousRunningTransitions = new ArrayList<Transition>(currentTransitions);
        }
        currentTransitions.add(transition);
        // The listener gets the same map this transition was added to.
        transition.addListener(new TransitionEndListener(this, runningTransitions));

        // The second capture, taken at pre-draw after layout has applied the caller's change.
        transition.captureValues(sceneRoot, false);
        if (previousRunningTransitions != null) {
            for (Transition runningTransition : previousRunningTransitions) {
                runningTransition.resume(sceneRoot);
            }
        }
        // These are parallel lists: entry k of startValuesList pairs with entry k of
        // endValuesList, and null on one side marks a view present in only one capture.
        transition.startValuesList = new ArrayList<>();
        transition.endValuesList = new ArrayList<>();
        RenderState sceneRootValues = transition.startValues;
        RenderState endSceneRootValues = transition.endValues;
        // Working copies let matching remove paired entries without altering the captured maps.
        final ArrayMap<View, TransitionValues> unmatchedStartValues = new ArrayMap<>((ArrayMap<View, TransitionValues>) sceneRootValues.valuesByView);
        final ArrayMap<View, TransitionValues> unmatchedEndValues = new ArrayMap<>((ArrayMap<View, TransitionValues>) endSceneRootValues.valuesByView);
        // Strategies run in matchOrder sequence, and values paired by an earlier one are gone from
        // the copies, so a view is paired at most once. Codes other than 1 to 4 are skipped.
        for (int i = 0; i < transition.matchOrder.length; ++i) {
            switch (transition.matchOrder[i]) {
                case 1:
                    // Match by view instance
                    for (int j = unmatchedStartValues.size() - 1; j >= 0; --j) {
                        final View view = unmatchedStartValues.keyAt(j);
                        if (view != null && transition.isValidTarget(view)) {
                            // The end entry is removed before the start target check. A miss there
                            // drops it from the end side while the start stays unmatched.
                            TransitionValues end = unmatchedEndValues.remove(view);
                            if (end != null && transition.isValidTarget(end.view)) {
                                TransitionValues start = unmatchedStartValues.removeAt(j);
                                transition.startValuesList.add(start);
                                transition.endValuesList.add(end);
                            }
                        }
                    }
                    break;

                case 2:
                    // Match views stored under the same name
                    final SimpleArrayMap<String, View> startNames = (ArrayMap<String, View>) sceneRootValues.viewsByName;
                    final SimpleArrayMap<String, View> endNames = (ArrayMap<String, View>) endSceneRootValues.viewsByName;
                    // startNames itself is never modified, so a forward loop is safe. Removals
                    // happen only in the working copies.
                    for (int j = 0, size = startNames.size(); j < size; ++j) {
                        View startView = startNames.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = endNames.get(startNames.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                // Two different View instances can pair here: a start view named
                                // "x" pairs with whatever end view holds "x", provided both still
                                // have unmatched values.
                                TransitionValues startValues = unmatchedStartValues.get(startView);
                                TransitionValues endValues = unmatchedEndValues.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.startValuesList.add(startValues);
                                    transition.endValuesList.add(endValues);
                                    unmatchedStartValues.remove(startView);
                                    unmatchedEndValues.remove(endView);
                                }
                            }
                        }
                    }
                    break;

                case 3:
                    // Match by view id
                    final SparseArray<View> startIds = (SparseArray<View>) sceneRootValues.viewsById;
                    final SparseArray<View> endIds = (SparseArray<View>) endSceneRootValues.viewsById;
                    // Same rule as the name case, keyed by int view id. Views with no values left
                    // in either copy are skipped.
                    for (int j = 0, size = startIds.size(); j < size; ++j) {
                        View startView = startIds.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = endIds.get(startIds.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues startValues = unmatchedStartValues.get(startView);
                                TransitionValues endValues = unmatchedEndValues.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.startValuesList.add(startValues);
                                    transition.endValuesList.add(endValues);
                                    unmatchedStartValues.remove(startView);
                                    unmatchedEndValues.remove(endView);
                                }
                            }
                        }
                    }
                    break;

                case 4:
                    // Match by item id
                    final e0_2 startItemIds = (e0_2) sceneRootValues.viewsByItemId;
                    final e0_2 endItemIds = (e0_2) endSceneRootValues.viewsByItemId;
                    // Same pairing rule, walking the viewsByItemId table of the start capture and
                    // looking up a counterpart in the end capture.
                    for (int j = 0, size = startItemIds.h(); j < size; ++j) {
                        final View startView = (View) startItemIds.i(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            final View endView = (View) endItemIds.b(startItemIds.e(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues start = unmatchedStartValues.get(startView);
                                TransitionValues end = unmatchedEndValues.get(endView);
                                if (start != null && end != null) {
                                    transition.startValuesList.add(start);
                                    transition.endValuesList.add(end);
                                    unmatchedStartValues.remove(startView);
                                    unmatchedEndValues.remove(endView);
                                }
                            }
                        }
                    }
                    break;
            }
        }
        // Leftover start values become start-only pairs, with null at the same index in
        // endValuesList. Invalid targets are dropped from both lists.
        for (int i = 0; i < unmatchedStartValues.size(); ++i) {
            TransitionValues start = unmatchedStartValues.valueAt(i);
            if (transition.isValidTarget(start.view)) {
                transition.startValuesList.add(start);
                transition.endValuesList.add(null);
            }
        }
        // Leftover end values become end-only pairs, with null start, for views present only after
        // the change.
        for (int i = 0; i < unmatchedEndValues.size(); ++i) {
            TransitionValues end = unmatchedEndValues.valueAt(i);
            if (transition.isValidTarget(end.view)) {
                transition.endValuesList.add(end);
                transition.startValuesList.add(null);
            }
        }
        // The registry of running animators is shared across transitions, not kept per transition.
        final ArrayMap<Animator, AnimationInfo> runningAnimators = Transition.getRunningAnimators();
        final int numOldAnimators = runningAnimators.size();
        final WindowId windowId = sceneRoot.getWindowId();
        final ArrayList<Transition> finished = new ArrayList<>();
        // Walks backward because entries may be removed by index during the loop.
        for (int i = numOldAnimators - 1; i >= 0; --i) {
            final Animator anim = runningAnimators.keyAt(i);
            if (anim == null) {
                continue;
            }
            final AnimationInfo oldInfo = runningAnimators.get(anim);
            if (oldInfo == null) {
                continue;
            }
            final Transition oldTransition = oldInfo.transition;
            final View view = oldInfo.view;
            // Only animators on a non-null view in the same window as this scene root are
            // considered.
            if (view != null && windowId.equals(oldInfo.windowId)) {
                final TransitionValues oldValues = oldInfo.values;
                TransitionValues newValues = transition.getTransitionValues(view, true);
                TransitionValues oldAnimatorValues = transition.getMatchedTransitionValues(view, true);
                // When neither lookup finds values for the view, the raw end capture is tried so a
                // change to it can still be detected.
                if (newValues == null && oldAnimatorValues == null) {
                    oldAnimatorValues = (TransitionValues) ((ArrayMap) transition.endValues.valuesByView).get(view);
                }
                // The old transition decides whether its recorded values differ from the new ones.
                // Only then is its animator disturbed.
                if ((newValues != null || oldAnimatorValues != null) && oldTransition.isTransitionRequired(oldValues, oldAnimatorValues)) {
                    final Transition oldParent = oldTransition.getRootTransition();
                    final ArrayList<Animator> currentAnimator = oldTransition.currentAnimators;
                    // When the old root transition has a player, the animator is cancelled and
                    // removed from both collections. An old transition left with no animators is
                    // queued for notification below.
                    if (oldParent.player != null) {
                        anim.cancel();
                        currentAnimator.remove(anim);
                        runningAnimators.removeAt(i);
                        if (currentAnimator.size() == 0) {
                            finished.add(oldTransition);
                        }
                    } else {
                        // Without a player, an animator that never started is dropped from the
                        // registry, and a started or running one is only cancelled.
                        if (!anim.isRunning() && !anim.isStarted()) {
                            runningAnimators.removeAt(i);
                        } else {
                            anim.cancel();
                        }
                    }
                }
            }
        }

        // Queued transitions get CANCEL and then END. The ended flag keeps END from being sent a
        // second time.
        for (int i = 0; i < finished.size(); ++i) {
            Transition tran = finished.get(i);
            tran.notifyListeners(tran, TransitionEvent.CANCEL, false);
            if (!tran.ended) {
                tran.ended = true;
                tran.notifyListeners(tran, TransitionEvent.END, false);
            }
        }
        // Animators are built from the full captures together with the paired lists filled above.
        transition.createAnimators(sceneRoot, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);
        if (transition.player == null) {
            // No player attached: run the animators now
            transition.runAnimators();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On Android 14 and higher with a player, the animators are prepared for seeking
            // rather than run. Below that level nothing further happens here.
            transition.prepareForSeek();
            TransitionPlayer p = transition.player;
            AnimatorDriver driver = p.driver;
            // A driver with totalDuration 0 starts at play time 1, and any other duration starts
            // at 0.
            long startTime = (driver.totalDuration == 0) ? 1L : 0L;
            driver.setCurrentPlayTime(startTime, p.currentPlayTime);
            p.currentPlayTime = startTime;
            p = transition.player;
            // Once the player is marked ready, an action requested earlier is replayed: 1 animates
            // to the end, and 2 animates progress back to 0. Each resets pendingAction to 0 first
            // so it runs once.
            p.ready = true;
            switch (p.pendingAction) {
                case 1:
                    p.pendingAction = 0;
                    p.animateToEnd();
                    break;
                case 2:
                    p.pendingAction = 0;
                    p.pendingCallback = p.pendingCallback;
                    p.createProgressAnimation();
                    p.progressAnimation.animateTo(0.0f);
                    break;
            }
        }
        // Always true, so the pending frame draws whichever path was taken.
        return true;
    }
}
