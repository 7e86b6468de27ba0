package app.debits.ui;

import androidx.compose.runtime.Composer;

import app.dispatch2.ParkingAccessCheckoutComposables;
import app.dispatch2.ParkingAccessDashboardComposables;
import app.ui.compose.ComposableSingletonsD;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable lambda of the compose singletons, chosen by the selector: cases 0 to 4 and 7 render a
 * composable from a Composer and an Integer. The library's saver kinds (8 on) are in SaverLambdaLibraryCode.java,
 * kinds 5 and 6, which nothing of this version creates, in SaverLambdaOtherVersion.java.
 */
public final class SaverLambda implements Function2 {

    public final int selector;

    public SaverLambda(int selector) {
        this.selector = selector;
    }

    public final Object invoke(Object obj, Object obj2) {

        switch (selector) {
            case 0:
                Composer $composer = (Composer) obj;
                // obj2 is cast to Integer and passed boxed. A runtime argument of any other Number
                // type would throw ClassCastException here.
                return ComposableSingletons.toolbarContent($composer, (Integer) obj2);

            case 1:
                Composer $composer2 = (Composer) obj;
                return ParkingAccessCheckoutComposables.toolbarContent($composer2, (Integer) obj2);

            case 2:
                Composer $composer3 = (Composer) obj;
                return ParkingAccessCheckoutComposables.scaffoldContent($composer3, (Integer) obj2);

            case 3:
                Composer $composer4 = (Composer) obj;
                return ParkingAccessDashboardComposables.toolbarContent($composer4, (Integer) obj2);

            case 4:
                Composer $composer5 = (Composer) obj;
                return ParkingAccessDashboardComposables.scaffoldContent($composer5, (Integer) obj2);

            case 7:
                Composer $composer9 = (Composer) obj;
                return ComposableSingletonsD.renderValtaNexContent($composer9, (Integer) obj2);

            default:
                return kotlin.Unit.INSTANCE;
        }
    }

}
