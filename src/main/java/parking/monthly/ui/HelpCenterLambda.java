/*
 * Packs the arguments of one of two composable calls into untyped fields and replays that call
 * when invoked with a Composer and an int. The constructor used decides classId: the Modifier
 * constructor sets 0 and renders ParkingMonthlyCancellationKt.renderCancellationContent, and the
 * HelpCenterActivity constructor sets 1 and renders HelpCenterActivity.screenContent. Each generic
 * field holds a different type depending on which constructor filled it, so invoke casts the
 * fields back case by case.
 */
package parking.monthly.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;

import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HelpCenterLambda implements Function2 {
    public final int classId;
    /**
     * Holds the Modifier for classId 0 and the HelpCenterActivity for classId 1.
     */
    public final Object first;
    public final String text;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object last;

    public HelpCenterLambda(Modifier modifier, String str, String str2, List list, Function1 function1, String str3, Function0 function0) {
        this.classId = 0;
        this.first = modifier;
        this.text = str;
        this.second = str2;
        this.third = list;
        this.fourth = function1;
        this.fifth = str3;
        this.last = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return ParkingMonthlyCancellationKt.renderCancellationContent((Modifier) this.first, this.text, (String) this.second, (List) this.third, (Function1) this.fourth, (String) this.fifth, (Function0) this.last, (Composer) obj, ((Number) obj2).intValue());
            default:
                // Field order here must mirror the second constructor: its first MutableState sits
                // in second, its second in fifth and its third in third. Editing one side without
                // the other swaps the states or fails a cast.
                return HelpCenterActivity.screenContent((HelpCenterActivity) this.first, (MutableState) this.second, (MutableState) this.fifth, (MutableState) this.third, (LazyListState) this.fourth, this.text, (FocusManager) this.last, (Composer) obj, ((Number) obj2).intValue());
        }
    }

    public HelpCenterLambda(HelpCenterActivity helpCenterActivity, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, LazyListState lazyListState, String str, FocusManager focusManager) {
        this.classId = 1;
        this.first = helpCenterActivity;
        this.second = mutableState;
        // Stored out of sequence in fifth, which invoke reads back as the second MutableState
        // argument.
        this.fifth = mutableState2;
        this.third = mutableState3;
        this.fourth = lazyListState;
        this.text = str;
        this.last = focusManager;
    }
}
