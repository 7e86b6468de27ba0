/*
 * Recomposition callback shared by several bottom sheets that take a title, a message and one
 * dismiss action. The kind passed to the constructor picks the target: 0 is the payment-method
 * info sheet, 1 is the pending-issues sheet of the car selection flow, 2 is the plan reminder
 * sheet, and any other value goes to UploadSizeLimitDialogKt.a. The first three re-enter their
 * composable with the stored arguments and adjusted masks, then return Unit.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomSheetContent implements Function2 {
    public final Function0 $onDismiss;
    public final String $title;
    public final int $$changed;
    public final int $$changed1;
    public final String $message;
    public final int kind;

    public BottomSheetContent(String str, String str2, Function0 function0, int i, int i2, int i3) {
        this.kind = i3;
        this.$title = str;
        this.$message = str2;
        this.$onDismiss = function0;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                ParkingMonthlyComposables.PaymentMethodInfoBottomSheet(this.$title, this.$message, this.$onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                ParkingMonthlySelectCarKt.HasPendingIssuesBottomSheet(this.$title, this.$message, this.$onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                MonthlyPlanComposables.PlanReminderBottomSheet(this.$title, this.$message, this.$onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 2 lands here. The unadjusted masks and the incoming
                // Integer are passed on, and that call's result is returned.
                return UploadSizeLimitDialogKt.a(this.$title, this.$message, this.$onDismiss, this.$$changed, this.$$changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
