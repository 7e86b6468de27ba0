// Kinds 0 and 2 of booking.ui.BookingUserAction: R8's copies of BookingUserActivity's screen and toolbar content
// lambdas, which the Kotlin activity composes inline (composeScreen/composeToolbar are private composables there);
// nothing in this version creates these kinds. Moved here unchanged; the file stays out of the build.
package booking.ui;

/**
 * Dispatches a composable call by kind. obj is the Composer and obj2 the Int that travels with it,
 * and whatever the activity's static composable returns is passed straight back. Kinds other than
 * 0 and 2 match no case.
 */
final class BookingUserActionOtherVersion {
    Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return BookingUserActivity.composeScreen(bookingUserActivity, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return BookingUserActivity.composeToolbar(bookingUserActivity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
