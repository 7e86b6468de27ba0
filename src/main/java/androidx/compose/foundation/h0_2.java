/*
 * Placement callback that captures a Placeable and two ints, then passes them with the
 * PlacementScope it receives to either ScrollNode.c or MinimumInteractiveModifierNode.a. The
 * target is fixed by which constructor was used.
 */
package androidx.compose.foundation;

import androidx.compose.material3.MinimumInteractiveModifierNode;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class h0_2 implements Function1 {
    public final int a;
    public final int b;
    public final Placeable c;
    public final int d;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return ScrollNode.c(this.b, this.c, this.d, (Placeable.PlacementScope) obj);
            default:
                return MinimumInteractiveModifierNode.a(this.b, this.c, this.d, (Placeable.PlacementScope) obj);
        }
    }

    /**
     * The (int, Placeable, int) parameter order selects tag 1, the MinimumInteractiveModifierNode
     * target.
     */
    public h0_2(int i, Placeable placeable, int j) {
        this.a = 1;
        this.b = i;
        this.c = placeable;
        this.d = j;
    }

    /**
     * The (Placeable, int, int) parameter order selects tag 0, the ScrollNode target; both
     * constructors keep the same int-to-field mapping, so b and d reach the target in the same
     * positions.
     */
    public h0_2(Placeable placeable, int i, int j) {
        this.a = 0;
        this.c = placeable;
        this.b = i;
        this.d = j;
    }
}
