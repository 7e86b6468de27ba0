// Library code R8 merged into app.dashboard.stack.CallbackDispatcher (maps-compose camera-position saver and
// marker/camera callbacks under R8 names vp.*, ek.*, and other lambdas); nothing in the app creates these selectors
// (the app creates only selector 0). Moved here unchanged; the file stays out of the build.
package app.dashboard.stack;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import ek.c_2;
import ek.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import vp.d_2;
import vp.h_2;
import vp.p1_2;

/**
 * Performs one fixed two-argument action chosen by an int given at construction, so one instance
 * always does the same thing on every call. Selectors 1 to 3 return a value; every other selector
 * writes something onto a p1_2 or its controller b and returns Unit.INSTANCE.
 */
final class CallbackDispatcherLibraryCode {
    /**
     * Final and set once by the constructor. invoke switches on it each call, and a value with no
     * matching case falls through to the default branch.
     */
    final int selector;

    CallbackDispatcherLibraryCode(int i) {
        this.selector = i;
    }

    /**
     * Each branch casts both arguments to the types it expects, so an argument of the wrong type
     * throws ClassCastException. A null Float or Boolean throws NullPointerException when unboxed,
     * before the receiver check runs, as in case 5 where floatValue() runs ahead of getClass().
     */
    final Object invoke(Object first, Object second) {
        switch (selector) {
            case 1: {
                SaverScope progressFraction = (SaverScope) first;
                d_2 mapHeightFraction = (d_2) second;
                // Calling getClass() throws NullPointerException if the argument is null, so null
                // input fails here instead of further in.
                progressFraction.getClass();
                mapHeightFraction.getClass();
                // Returns the camera position held in the state c of the second argument; the
                // saver scope is only null-checked.
                return (CameraPosition) mapHeightFraction.c.getValue();
            }

            case 2: {
                Composer listState = (Composer) first;
                // Cases 2 and 3 pass the Composer and the boxed Integer to h_2.a or h_2.b
                // unchanged and return whatever that call returns; neither argument is
                // null-checked here.
                return h_2.a(listState, (Integer) second);
            }

            case 3: {
                Composer onTabChanged = (Composer) first;
                return h_2.b(onTabChanged, (Integer) second);
            }

            // Cases 4 to 29 take a p1_2 first and either store a callback on it or forward the
            // second argument to its controller b.
            case 4: {
                p1_2 targetPage = (p1_2) first;
                Function3 pagerState = (Function3) second;
                // Only the receiver is checked. The Function3 is stored in h as given, so a null
                // value is stored too, and it overwrites whatever case 23 put there.
                targetPage.getClass();
                targetPage.h = pagerState;
                return Unit.INSTANCE;
            }

            case 5: {
                p1_2 visible = (p1_2) first;
                float firstContentfulPaintValue = ((Float) second).floatValue();
                visible.getClass();
                // Forwards the float to b.d; case 24 makes the same call, so selectors 5 and 24
                // behave alike.
                visible.b.d(firstContentfulPaintValue);
                return Unit.INSTANCE;
            }

            case 6: {
                p1_2 modifier = (p1_2) first;
                Offset domContentLoadedValue = (Offset) second;
                modifier.getClass();
                long packedValue = domContentLoadedValue.unbox_impl();
                // Offset packs two floats into one long: x in the high 32 bits, y in the low 32.
                // For example, 0x3F80000040000000 gives x 1.0 and y 2.0.
                modifier.b.e(Float.intBitsToFloat((int) (packedValue >> 32)), Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFF) ));
                return Unit.INSTANCE;
            }

            case 7: {
                p1_2 visible = (p1_2) first;
                visible.getClass();
                // Cases 7 and 26 both pass the flag to b.f, and cases 8 and 27 both pass it to
                // b.g.
                visible.b.f(((Boolean) second).booleanValue());
                return Unit.INSTANCE;
            }

            case 8: {
                p1_2 visible = (p1_2) first;
                visible.getClass();
                visible.b.g(((Boolean) second).booleanValue());
                return Unit.INSTANCE;
            }

            case 9: {
                p1_2 icon = (p1_2) first;
                c_2 bitmapDescriptor = (c_2) second;
                icon.getClass();
                // The c_2 value is passed to b.h without a null check.
                icon.b.h(bitmapDescriptor);
                return Unit.INSTANCE;
            }

            case 10: {
                p1_2 anchor = (p1_2) first;
                Offset offset = (Offset) second;
                anchor.getClass();
                long packedValue = offset.unbox_impl();
                // Unpacks the Offset the same way as case 6 but hands x and y to b.i. For example,
                // a packed value of 0x3F0000003F000000 gives x 0.5 and y 0.5. Case 28 does exactly
                // the same.
                anchor.b.i(Float.intBitsToFloat((int) (packedValue >> 32)), Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFF)));
                return Unit.INSTANCE;
            }

            case 11: {
                p1_2 position = (p1_2) first;
                LatLng latLng = (LatLng) second;
                position.getClass();
                // Both the receiver and the LatLng are null-checked before b.j runs, so a null
                // position fails here and b is never called.
                latLng.getClass();
                position.b.j(latLng);
                return Unit.INSTANCE;
            }

            case 12: {
                p1_2 rotation = (p1_2) first;
                float rotation2 = ((Float) second).floatValue();
                rotation.getClass();
                // The unboxed rotation goes to b.k unchanged; no range is applied here.
                rotation.b.k(rotation2);
                return Unit.INSTANCE;
            }

            case 13: {
                p1_2 title = (p1_2) first;
                String str = (String) second;
                title.getClass();
                i_2 mapMapController = title.b;
                // The String is not null-checked, so a null title reaches l before the b() test.
                mapMapController.l(str);
                // The title is stored first; q() runs only while b() reports true, so the new text
                // takes effect at once without an extra call when b() is false.
                if (mapMapController.b()) {
                    mapMapController.q();
                }
                return Unit.INSTANCE;
            }

            case 14: {
                p1_2 data = (p1_2) first;
                data.getClass();
                // The second argument is passed through to b.m without a cast, so any object, null
                // included, is accepted.
                data.b.m(second);
                return Unit.INSTANCE;
            }

            case 15: {
                p1_2 snippet = (p1_2) first;
                String cron = (String) second;
                snippet.getClass();
                i_2 mapMapController2 = snippet.b;
                mapMapController2.n(cron);
                // Same order as the title case: store the value, then call q() only while b() is
                // true.
                if (mapMapController2.b()) {
                    mapMapController2.q();
                }
                return Unit.INSTANCE;
            }

            case 16: {
                p1_2 draggable = (p1_2) first;
                draggable.getClass();
                // Unboxing the Boolean throws NullPointerException on null before b.o is called.
                draggable.b.o(((Boolean) second).booleanValue());
                return Unit.INSTANCE;
            }

            case 17: {
                p1_2 flat = (p1_2) first;
                flat.getClass();
                // Same unboxing rule: a null Float fails here, otherwise the value goes to b.p.
                flat.b.p(((Float) second).floatValue());
                return Unit.INSTANCE;
            }

            case 18: {
                p1_2 onMarkerDragStart = (p1_2) first;
                Function1 info = (Function1) second;
                onMarkerDragStart.getClass();
                // A null callback is rejected before it replaces the stored drag handler.
                info.getClass();
                onMarkerDragStart.d = info;
                return Unit.INSTANCE;
            }

            case 19: {
                p1_2 onMarkerDrag = (p1_2) first;
                Function1 info2 = (Function1) second;
                // Cases 19, 20 and 21 follow the drag-start pattern. Each rejects a null callback,
                // then replaces the handler in e, f or g, so the latest call wins.
                onMarkerDrag.getClass();
                info2.getClass();
                onMarkerDrag.e = info2;
                return Unit.INSTANCE;
            }

            case 20: {
                p1_2 onMarkerDragEnd = (p1_2) first;
                Function1 info3 = (Function1) second;
                onMarkerDragEnd.getClass();
                info3.getClass();
                onMarkerDragEnd.f = info3;
                return Unit.INSTANCE;
            }

            case 21: {
                p1_2 onInfoWindowClick = (p1_2) first;
                Function1 function1 = (Function1) second;
                onInfoWindowClick.getClass();
                function1.getClass();
                // Field g is written only by this case; h is shared by cases 4 and 23, and i is
                // written only by case 22.
                onInfoWindowClick.g = function1;
                return Unit.INSTANCE;
            }

            case 22: {
                p1_2 header = (p1_2) first;
                Function3 function3 = (Function3) second;
                header.getClass();
                // Header and footer are stored in i and h; case 4 also writes h, so whichever runs
                // last wins.
                header.i = function3;
                return Unit.INSTANCE;
            }

            case 23: {
                p1_2 footer = (p1_2) first;
                Function3 function32 = (Function3) second;
                footer.getClass();
                // The footer callback lands in h, the same field case 4 fills, and it is not
                // null-checked.
                footer.h = function32;
                return Unit.INSTANCE;
            }

            case 24: {
                p1_2 alpha = (p1_2) first;
                float alpha2 = ((Float) second).floatValue();
                alpha.getClass();
                // Same call as case 5: the alpha float goes to b.d with no clamping here.
                alpha.b.d(alpha2);
                return Unit.INSTANCE;
            }

            case 25: {
                p1_2 putExtra = (p1_2) first;
                Offset resultParcelable = (Offset) second;
                putExtra.getClass();
                long packedValue2 = resultParcelable.unbox_impl();
                // Same split as case 6: the high 32 bits give x and the low 32 bits give y, both
                // passed to b.e.
                putExtra.b.e(Float.intBitsToFloat((int) (packedValue2 >> 32)), Float.intBitsToFloat((int) (packedValue2 & 0xFFFFFFFF) ));
                return Unit.INSTANCE;
            }

            case 26: {
                p1_2 autoPan = (p1_2) first;
                autoPan.getClass();
                // Same call as case 7; the Boolean goes to b.f.
                autoPan.b.f(((Boolean) second).booleanValue());
                return Unit.INSTANCE;
            }

            case 27: {
                p1_2 visible2 = (p1_2) first;
                visible2.getClass();
                // Same call as case 8; the Boolean goes to b.g.
                visible2.b.g(((Boolean) second).booleanValue());
                return Unit.INSTANCE;
            }

            case 28: {
                p1_2 anchor2 = (p1_2) first;
                Offset offset2 = (Offset) second;
                anchor2.getClass();
                long packedValue3 = offset2.unbox_impl();
                // Same as case 10: the unpacked x and y go to b.i.
                anchor2.b.i(Float.intBitsToFloat((int) (packedValue3 >> 32)), Float.intBitsToFloat((int) (packedValue3 & 0xFFFFFFFF)));
                return Unit.INSTANCE;
            }

            // Any selector outside 0 to 28 lands here and sets the position, just as case 11 does.
            default: {
                p1_2 position2 = (p1_2) first;
                LatLng newValue = (LatLng) second;
                position2.getClass();
                newValue.getClass();
                // Same steps as case 11: both arguments are null-checked, then the LatLng goes to
                // b.j.
                position2.b.j(newValue);
                return Unit.INSTANCE;
            }
        }
    }
}
