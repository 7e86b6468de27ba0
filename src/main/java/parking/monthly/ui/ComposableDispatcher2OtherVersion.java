// Variants of parking.monthly.ui.ComposableDispatcher2 that nothing in this version creates (composable slots of other
// files' compiled Compose code and library lambdas); ParkingMonthlySelectPlanComposables creates 4-10. Kinds 20-24 are
// created only by the Java insurer toolbar singletons (InsurerInformLandingToolbar-, ChatRequestedToolbar-, PortoCard-,
// DirectDebitComposables), which no file uses: the Kotlin screens draw those toolbars themselves.
// Moved here unchanged; the file stays out of the build.
package parking.monthly.ui;

import android.os.Bundle;
import androidx.compose.runtime.Composer;
import app.insurer.PortoCardComposables;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.input.TextFieldValue;
import cydeza.ui.CydeZaComposables;
import app.codec.BundleHelpers;
import app.codec.TypeInfoResolver;
import app.help.ui.HelpCenterComposableSingletons;
import app.insurer.ChatRequestedToolbarComposables;
import app.insurer.DirectDebitComposables;
import app.insurer.InsurerComposables;
import app.insurer.InsurerInformLandingToolbarComposables;
import app.insurer.InsurerSingletons;
import app.insurer.PartnerCardComposables;
import app.insurer.PartnerCardMoreInfoSingletons;
import app.state2.BackStackState;
import app.state2.NavEntry;
import app.state2.SavedEntryState;
import bundles.BundleFactory;
import collections.MapUtils;
import complement.ComplementComposables;
import journey.BackStackEntry;
import journey.ContentState;
import journey.FavoriteStore;
import journey.HostJourneyController;
import journey.JourneyController;
import registry.TypeInfoRegistry;
import typeinfo.KotlinTypeInfo;
import typewrappers.TypeInfoWrapper;
import io.intercom.android.sdk.m5.utils.TextFieldSaver;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/**
 * Dispatches a two-argument call by an integer variant. Most cases pass a Composer and an Integer
 * to a composable content function, while 11, 12, 15 and 16 do type resolution and Saver work. The
 * same two Object parameters hold different types per variant, so each case does its own casts.
 */
final class ComposableDispatcher2OtherVersion {
    /**
     * A package-private field with no constructor or setter here, so it stays 0 until code in the
     * package assigns it, and 0 runs the theme content.
     */
    int variant;

    /**
     * The casts are unchecked at compile time, so passing a pair of the wrong types for the
     * current variant throws ClassCastException at the cast.
     */
    Object invoke(Object first, Object second) {
        switch (variant) {
            // In the composable cases the second argument is an Integer, passed on boxed to match
            // the callee's (Composer, Integer) signature, and the callee's result is returned
            // unchanged.
            case 0:
                return AppThemeKt.themeContent((Composer)first, (Integer)second);
            case 1:
                return ComposableSingletonL.content((Composer)first, (Integer)second);
            case 2:
                return ComposableSingletonL.preview((Composer)first, (Integer)second);
            case 3:
                return ComposableLambdas3.lambdaContent((Composer)first, (Integer)second);
            case 11: {
                KClass kClass = (KClass)first;
                List list = (List)second;
                // getClass calls are used only to throw on a null argument before the resolution
                // work begins.
                kClass.getClass();
                list.getClass();
                // Resolves every element of list. The list accessor supplies the fallback value
                // when the kClass lookup needs one.
                ArrayList r = TypeInfoResolver.resolveAll(
                  TypeInfoRegistry.resolve, list, true);
                // The resolved list is null-checked like the arguments, so a null from resolveAll
                // throws here rather than inside resolve.
                r.getClass();
                // Cases 11 and 12 differ only in the index given to ListAccessor, 1 or 2, and in
                // whether the result is wrapped.
                return TypeInfoResolver.resolve(kClass, r, new ListAccessor(list, 1));
            }
            case 12: {
                KClass kClass = (KClass)first;
                List list = (List)second;
                kClass.getClass();
                list.getClass();
                ArrayList r = TypeInfoResolver.resolveAll(
                  TypeInfoRegistry.resolve, list, true);
                r.getClass();
                KotlinTypeInfo resolve = TypeInfoResolver.resolve(
                  kClass, r, new ListAccessor(list, 2));
                // A null resolution is passed through as null instead of being wrapped.
                return resolve != null ? TypeInfoWrapper.wrap(resolve) : null;
            }
            case 13:
                return ComplementComposables.complementContent((Composer)first, (Integer)second);
            case 14:
                return CydeZaComposables.activationContent((Composer)first, (Integer)second);
            case 15:
                // Passes the saver scope and the text field value straight to TextFieldSaver.b and
                // returns its result.
                return TextFieldSaver.b((SaverScope)first, (TextFieldValue)second);
            case 16: {
                // Saves the navigation controller state into a bundle.
                SaverScope scope = (SaverScope)first;
                // Builds a navigation-state Bundle. It returns null when there is nothing to save:
                // no navigator names, no back stack, no saved ids, no saved states, and no handled
                // deep link.
                JourneyController journeyController = (HostJourneyController)second;
                // Every saved section is read from backStackState except deepLinkHandled, which is
                // read from the controller itself.
                BackStackState backStackState = journeyController.backStackState;
                // m1 maps state names to deques of saved entries, f1 is the live back queue, and l
                // maps destination ids to saved ids; each one feeds one section of the bundle
                // below.
                LinkedHashMap m1 = backStackState.backStackStates;
                ArrayDeque f1 = backStackState.backQueue;
                LinkedHashMap l = backStackState.backStackMap;
                ArrayList list = new ArrayList();
                Pair[] nothing = new Pair[0];
                // This inner bundle holds only the navigator names, and it is nested into the
                // result under the navigatorState key.
                Bundle bundle = BundleFactory.bundleOf(Arrays.copyOf(nothing, 0));
                // The navigator entries are visited but never added to list, so list stays empty
                // and the navigator-state block is skipped.
                for (Map.Entry entry : (Set<Map.Entry>) MapUtils.toMap(backStackState.navigatorProvider.navigators).entrySet()) {
                    String key = (String)entry.getKey();
                    ((FavoriteStore)entry.getValue()).getClass();
                }
                Bundle bundle1;
                // The names list and its container bundle are only written when at least one
                // navigator name was collected.
                if (!list.isEmpty()) {
                    nothing = new Pair[0];
                    bundle1 = BundleFactory.bundleOf(Arrays.copyOf(nothing, 0));
                    BundleHelpers.putStringList(bundle, "android-support-nav:controller:navigatorState:names", list);
                    bundle1.putBundle("android-support-nav:controller:navigatorState", bundle);
                } else {
                    bundle1 = null;
                }
                if (!f1.isEmpty()) {
                    // Each section creates bundle1 on demand, so an all-empty controller produces
                    // null instead of an empty bundle.
                    if(bundle1 == null) {
                        nothing = new Pair[0];
                        bundle1 = BundleFactory.bundleOf(Arrays.copyOf(nothing, 0));
                    }
                    // list1 gathers one bundle per back queue entry, in queue order, and is
                    // written under the backStack key only once the iterator is exhausted.
                    ArrayList list1 = new ArrayList();
                    Iterator it = f1.iterator();
                    while (true) {
                        Bundle bundle5;
                        String f2;
                        Bundle bundle2;
                        // Walks the back queue in order. Each entry becomes a bundle holding its
                        // id, destination id, args and saved state. The list order must match the
                        // order used on restore.
                        if(it.hasNext()) {
                            ContentState next = (ContentState)it.next();
                            next.getClass();
                            // The destination id comes from the destination's info, the entry id
                            // from the ContentState, and the args and saved state from its
                            // NavEntry.
                            int a = next.destination.info.id;
                            f2 = next.id;
                            NavEntry n = next.entry;
                            bundle2 = n.getArguments();
                            nothing = new Pair[0];
                            Bundle bundle3 = BundleFactory.bundleOf(Arrays.copyOf(nothing, 0));
                            // The entry's saved state is written into a fresh bundle before it is
                            // attached.
                            n.savedStateController.performSave(bundle3);
                            nothing = new Pair[0];
                            Bundle bundle4 = BundleFactory.bundleOf(Arrays.copyOf(nothing, 0));
                            // The null check on the id comes before putString, so every stored
                            // entry has an id, or the save throws.
                            f2.getClass();
                            bundle4.putString("nav-entry-state:id", f2);
                            bundle4.putInt("nav-entry-state:destination-id", a);
                            // Null arguments are stored as an empty bundle, so the args key is
                            // always present.
                            if (bundle2 == null) {
                                nothing = new Pair[0];
                                bundle5 = BundleFactory.bundleOf(Arrays.copyOf(nothing, 0));
                            } else {
                                bundle5 = bundle2;
                            }
                            bundle4.putBundle("nav-entry-state:args", bundle5);
                            bundle4.putBundle("nav-entry-state:saved-state", bundle3);
                            list1.add(bundle4);
                        } else {
                            BundleHelpers.putBundleList(
                              bundle1, "android-support-nav:controller:backStack", list1);
                            break;
                        }
                    }
                }
                if (!l.isEmpty()) {
                    if (bundle1 == null) {
                        nothing = new Pair[0];
                        bundle1 = BundleFactory.bundleOf(Arrays.copyOf(nothing, 0));
                    }
                    // The ids array and the names list are filled in the same pass, so index k in
                    // each refers to the same map entry. LinkedHashMap keeps that order stable.
                    int[] is = new int[l.size()];
                    ArrayList list1 = new ArrayList();
                    // Example: the entries 5 to "a" and 7 to null give the ids [5, 7] and the
                    // names ["a", ""].
                    int i = 0;
                    for (Map.Entry entry : (Set<Map.Entry>) l.entrySet()) {
                        int intValue = ((Number)entry.getKey()).intValue();
                        String value2 = (String)entry.getValue();
                        int next = i + 1;
                        is[i] = intValue;
                        if (value2 == null) {
                            // A null saved id is written as an empty string, because the string
                            // list does not take null holes and must stay the same length as the
                            // ids array.
                            value2 = "";
                        }
                        list1.add(value2);
                        i = next;
                    }
                    // Both arrays are written only after the loop has finished, so the two keys
                    // always hold equal-length data.
                    bundle1.putIntArray("android-support-nav:controller:backStackDestIds", is);
                    BundleHelpers.putStringList(
                      bundle1, "android-support-nav:controller:backStackIds", list1);
                }
                if (!m1.isEmpty()) {
                    if (bundle1 == null) {
                        nothing = new Pair[0];
                        bundle1 = BundleFactory.bundleOf(Arrays.copyOf(nothing, 0));
                    }
                    ArrayList list1 = new ArrayList();
                    Iterator it = m1.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            BundleHelpers.putStringList(
                              bundle1, "android-support-nav:controller:backStackStates", list1);
                            break;
                        }
                        Map.Entry entry1 = (Map.Entry)it.next();
                        String key2 = (String)entry1.getKey();
                        AbstractList deq = (ArrayDeque)entry1.getValue();
                        // The state name is added to the index list, and its entries are stored
                        // under a key formed by appending ":" and that name. Both must use the
                        // same key2.
                        list1.add(key2);
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it2 = deq.iterator();
                        while (it2.hasNext()) {
                            BackStackEntry backStackEntry = (BackStackEntry)it2.next();
                            SavedEntryState state = backStackEntry.state;
                            // The state and its id are null-checked, so a saved entry without an
                            // id stops the whole save with an exception.
                            state.getClass();
                            nothing = new Pair[0];
                            Bundle bundle9 = BundleFactory.bundleOf(Arrays.copyOf(nothing, 0));
                            String id = state.id;
                            id.getClass();
                            bundle9.putString("nav-entry-state:id", id);
                            bundle9.putInt("nav-entry-state:destination-id", state.destinationId);
                            Bundle bundle10 = state.args;
                            // As with live entries, null args become an empty bundle here, so the
                            // args key is always present.
                            if (bundle10 == null) {
                                nothing = new Pair[0];
                                bundle10 = BundleFactory.bundleOf(Arrays.copyOf(nothing, 0));
                            }
                            bundle9.putBundle("nav-entry-state:args", bundle10);
                            // Uses the helper instead of putBundle directly, because savedState
                            // may be null.
                            BundleHelpers.putBundle(bundle9, "nav-entry-state:saved-state", state.savedState);
                            arrayList3.add(bundle9);
                        }
                        // For a state named "x", "x" joins the backStackStates list and its
                        // entries are stored under
                        // "android-support-nav:controller:backStackStates:x".
                        BundleHelpers.putBundleList(
                          bundle1, "android-support-nav:controller:backStackStates:" + key2, arrayList3);
                    }
                }
                // Only a true value is written. When the flag is absent on restore, it reads as
                // false.
                if (journeyController.deepLinkHandled) {
                    if (bundle1 == null) {
                        nothing = new Pair[0];
                        bundle1 = BundleFactory.bundleOf(Arrays.copyOf(nothing, 0));
                    }
                    bundle1.putBoolean("android-support-nav:controller:deepLinkHandled", journeyController.deepLinkHandled);
                }
                // A non-null result holds keys only for the sections that had data, so anyone
                // reading it must treat every key as optional.
                return bundle1;
            }
            // Cases 17 to 28 and the default each forward the Composer and the boxed Integer to a
            // static content function and return its result.
            case 17:
                return HelpCenterComposableSingletons.renderCommentIcon((Composer)first, (Integer)second);
            case 18:
                return HelpCenterComposableSingletons.renderToolbarWithHome((Composer)first, (Integer)second);
            case 19:
                return HelpCenterComposableSingletons.renderToolbarNoHome((Composer)first, (Integer)second);
            case 20:
                return InsurerInformLandingToolbarComposables.content((Composer)first, (Integer)second);
            case 21:
                return ChatRequestedToolbarComposables.content((Composer)first, (Integer)second);
            case 22:
                return PortoCardComposables.invokeToolbarColumnLambda((Composer)first, (Integer)second);
            case 23:
                return PortoCardComposables.invokeScaffoldLambda((Composer)first, (Integer)second);
            case 24:
                return DirectDebitComposables.invokeToolbarLambda((Composer)first, (Integer)second);
            case 25:
                return PartnerCardMoreInfoSingletons.toolbarContent((Composer)first, (Integer)second);
            case 26:
                return PartnerCardMoreInfoSingletons.scaffoldContent((Composer)first, (Integer)second);
            case 27:
                return InsurerComposables.insurerHeader((Composer)first, (Integer)second);
            case 28:
                return InsurerComposables.insurerFooter((Composer)first, (Integer)second);
            // The default catches every variant without a case, including 4 to 10 and negative
            // values, so an unexpected variant runs insurerContent instead of failing.
            default:
                return InsurerSingletons.insurerContent((Composer)first, (Integer)second);
        }
    }
}
