/*
 * Turns a keyboard action into a background scroll-and-focus job. Each invocation launches a
 * ScrollAndFocusLambda in the captured coroutine scope, passing the shared list state, the item
 * list and a code chosen from the variant. The invocation argument is ignored, and the method
 * returns Unit as soon as the job is launched, before any scrolling happens.
 */
package app.tag.ui;

import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class KeyboardActionHandler implements Function1 {
    // Selects which field the scroll-and-focus job targets.
    public final int variant;
    /**
     * The launched jobs belong to this scope and are not kept anywhere else, so they end only by
     * finishing or by the scope being cancelled.
     */
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    /**
     * Handed to each job as is; the handler itself never reads it.
     */
    public final List items;
    public final LazyListState listState;

    /**
     * The variant is the last parameter; the scope, list state and list are shared by every
     * variant.
     */
    public KeyboardActionHandler(kotlinx.coroutines.CoroutineScope coroutineScope, LazyListState lazyListState, List list, int i) {
        this.variant = i;
        this.coroutineScope = coroutineScope;
        this.listState = lazyListState;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The variant does not equal the code handed to the job: variants 0 to 9 map to codes 1,
        // 0, 2, 5, 6, 8, 10, 7, 3 and 4. Any other value, including negatives, falls to the
        // default and passes 9.
        int i = this.variant;
        switch (i) {
            case 0:
                kotlinx.coroutines.CoroutineScope coroutineScope = this.coroutineScope;
                LazyListState lazyListState = this.listState;
                List list = this.items;
                // Launch is called with the empty context and default start, so the job runs in
                // the scope's own context and is scheduled at once; the handler returns without
                // waiting for it.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollAndFocusLambda(lazyListState, list, 1));
                return Unit.INSTANCE;
            // Variant 1 passes code 0 and variant 0 above passes 1, so these two are swapped
            // relative to their variant numbers.
            case 1:
                kotlinx.coroutines.CoroutineScope coroutineScope2 = this.coroutineScope;
                LazyListState lazyListState2 = this.listState;
                List list2 = this.items;
                BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollAndFocusLambda(lazyListState2, list2, 0));
                return Unit.INSTANCE;
            case 2:
                kotlinx.coroutines.CoroutineScope coroutineScope3 = this.coroutineScope;
                LazyListState lazyListState3 = this.listState;
                List list3 = this.items;
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollAndFocusLambda(lazyListState3, list3, 2));
                return Unit.INSTANCE;
            // From here the codes no longer track the variant: 3 passes 5, 4 passes 6, 5 passes 8
            // and 6 passes 10.
            case 3:
                kotlinx.coroutines.CoroutineScope coroutineScope4 = this.coroutineScope;
                LazyListState lazyListState4 = this.listState;
                List list4 = this.items;
                BuildersKt.launch(coroutineScope4, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollAndFocusLambda(lazyListState4, list4, 5));
                return Unit.INSTANCE;
            case 4:
                kotlinx.coroutines.CoroutineScope coroutineScope5 = this.coroutineScope;
                LazyListState lazyListState5 = this.listState;
                List list5 = this.items;
                BuildersKt.launch(coroutineScope5, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollAndFocusLambda(lazyListState5, list5, 6));
                return Unit.INSTANCE;
            case 5:
                kotlinx.coroutines.CoroutineScope coroutineScope6 = this.coroutineScope;
                LazyListState lazyListState6 = this.listState;
                List list6 = this.items;
                BuildersKt.launch(coroutineScope6, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollAndFocusLambda(lazyListState6, list6, 8));
                return Unit.INSTANCE;
            case 6:
                kotlinx.coroutines.CoroutineScope coroutineScope7 = this.coroutineScope;
                LazyListState lazyListState7 = this.listState;
                List list7 = this.items;
                BuildersKt.launch(coroutineScope7, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollAndFocusLambda(lazyListState7, list7, 10));
                return Unit.INSTANCE;
            case 7:
                kotlinx.coroutines.CoroutineScope coroutineScope8 = this.coroutineScope;
                LazyListState lazyListState8 = this.listState;
                List list8 = this.items;
                BuildersKt.launch(coroutineScope8, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollAndFocusLambda(lazyListState8, list8, 7));
                return Unit.INSTANCE;
            // Variants 8 and 9 pass the low codes 3 and 4, which no earlier case uses.
            case 8:
                kotlinx.coroutines.CoroutineScope coroutineScope9 = this.coroutineScope;
                LazyListState lazyListState9 = this.listState;
                List list9 = this.items;
                BuildersKt.launch(coroutineScope9, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollAndFocusLambda(lazyListState9, list9, 3));
                return Unit.INSTANCE;
            case 9:
                kotlinx.coroutines.CoroutineScope coroutineScope10 = this.coroutineScope;
                LazyListState lazyListState10 = this.listState;
                List list10 = this.items;
                BuildersKt.launch(coroutineScope10, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollAndFocusLambda(lazyListState10, list10, 4));
                return Unit.INSTANCE;
            // Code 9 is reached only through this default branch, so every variant above 9 or
            // below 0 starts the same job.
            default:
                kotlinx.coroutines.CoroutineScope coroutineScope11 = this.coroutineScope;
                LazyListState lazyListState11 = this.listState;
                List list11 = this.items;
                BuildersKt.launch(coroutineScope11, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollAndFocusLambda(lazyListState11, list11, 9));
                return Unit.INSTANCE;
        }
    }
}
