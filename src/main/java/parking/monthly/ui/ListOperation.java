/*
 * Serves several list-based lambdas behind one Function2 chosen by selector: most branches pass
 * the stored list with a Composer and changed flags to a preview or content composable, while
 * selector 4 treats its arguments as a text and a start index and searches the text for the list's
 * strings. The search either takes a direct path for a single item or scans positions one by one,
 * trying every item at each position, and returns a Pair built from the match, or null.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import app.selrevik.ui.SelreVikListViewKt;
import app.help.ui.HelpCenterComposables;
import cydeza.ui.CydeZaSheetUiKt;
import errorlog.ErrorLogger;
import errors.ErrorReporter;
import text.StringUtils2;
import collection.ListUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class ListOperation implements Function2 {
    public final int selector;
    public final List items;

    public ListOperation(List items, int selector) {
        this.selector = selector;
        this.items = items;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Selectors 0 to 3 and the default share one shape; any value other than 0 to 4 reaches
        // the device-list preview.
        switch (this.selector) {
            case 0: {
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                return ParkingMonthlyComposables.VehicleListContent(this.items, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                return BottomSheetComposables2.listContent(this.items, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                return CydeZaSheetUiKt.selectPaymentMethodPreviewContent(this.items, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                return HelpCenterComposables.generalPreviewScaffoldContent(this.items, composer, intValue);
            }
            case 4: {
                // Finds the first item occurring in the text at or after the start index
                // and returns (index, length) of that match, or null if none occurs.
                CharSequence sequence = (CharSequence) first;
                int intValue = (Integer) second;
                // getClass forces a NullPointerException when the text is null, before any
                // searching starts.
                sequence.getClass();
                Collection items = (Collection) this.items;
                int size = items.size();
                Pair pair = null;
                Pair pair1;
                find:
                {
                    // With exactly one item the search is delegated to StringUtils2.indexOf from
                    // the given start, without the clamping used below; a negative result means no
                    // match and yields null.
                    if (size == 1) {
                        Iterable iterable = (Iterable) items;
                        Object value;
                        if (!(iterable instanceof List)) {
                            Iterator iterator = iterable.iterator();
                            if (!iterator.hasNext()) {
                                ErrorLogger.log("Collection is empty.");
                                return null;
                            }
                            value = iterator.next();
                            if (iterator.hasNext()) {
                                ErrorReporter.fail("Collection has more than one element.");
                                return null;
                            }
                        } else {
                            value = ListUtils.single((List) iterable);
                        }
                        // The item is cast to String, so a non-String element throws
                        // ClassCastException.
                        String candidate = (String) value;
                        int index = StringUtils2.indexOf(sequence, candidate, intValue, false, 4);
                        if (index >= 0) {
                            Integer integer = index;
                            pair1 = new Pair<>(integer, candidate);
                        } else {
                            pair1 = null;
                        }
                    } else {
                        // The start index is clamped to 0 first, so a start of -3 scans from 0; a
                        // start beyond the searchable range leaves no positions to try and the
                        // result is null.
                        IntProgression progression = new IntRange(intValue = intValue < 0 ? 0 : intValue,
                                sequence.length(), 1);
                        // Plain Strings use String.regionMatches, which compares case-sensitively;
                        // other CharSequences go through StringUtils2.regionMatches in the second
                        // copy of the loop, which otherwise behaves the same.
                        boolean isString = sequence instanceof String;
                        int step = progression.c;
                        int last = progression.b;
                        if (isString) {
                            if (step > 0 && intValue <= last || step < 0 && last <= intValue) {
                                while (true) {
                                    // The iterator is recreated at every position, so each
                                    // position tries all items in collection order: the earliest
                                    // position wins, and at one position the first listed item
                                    // wins. For items ab and abc in text xabc from 0, position 0
                                    // fails and position 1 matches ab first, giving index 1 and
                                    // length 2.
                                    Iterator iterator = ((Iterable) items).iterator();
                                    Object value;
                                    String candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            value = null;
                                            break;
                                        }
                                        value = iterator.next();
                                        candidate = (String) value;
                                    } while (!candidate.regionMatches(0, (String) sequence, intValue, candidate.length()));
                                    String found = (String) value;
                                    if (found != null) {
                                        Integer integer = intValue;
                                        pair1 = new Pair<>(integer, found);
                                        break find;
                                    }
                                    // Stop once the last position has been tried; otherwise
                                    // advance by the step and retry every item.
                                    if (intValue == last) {
                                        break;
                                    }
                                    intValue += step;
                                }
                                // No item matched at any position; an empty list also ends here
                                // after scanning every position.
                                pair1 = null;
                            } else {
                                pair1 = null;
                            }
                        } else if (step > 0 && intValue <= last || step < 0 && last <= intValue) {
                            while (true) {
                                Iterator iterator = ((Iterable) items).iterator();
                                Object value;
                                String candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        value = null;
                                        break;
                                    }
                                    value = iterator.next();
                                    candidate = (String) value;
                                } while (!StringUtils2.regionMatches(candidate, 0, sequence, intValue, candidate.length(), false));
                                String found = (String) value;
                                if (found != null) {
                                    Integer integer = intValue;
                                    pair1 = new Pair<>(integer, found);
                                    break find;
                                }
                                if (intValue == last) {
                                    break;
                                }
                                intValue += step;
                            }
                            pair1 = null;
                        } else {
                            pair1 = null;
                        }
                    }
                }
                // Only the length of the matched item survives, so an empty item matched at index
                // 2 gives index 2 and length 0.
                if (pair1 != null) {
                    Object matchIndex = pair1.a;
                    Integer length = ((String) pair1.b).length();
                    pair = new Pair<>(matchIndex, length);
                }
                return pair;
            }
            default: {
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                return SelreVikListViewKt.invokeDeviceListPreview(this.items, composer, intValue);
            }
        }
    }
}
