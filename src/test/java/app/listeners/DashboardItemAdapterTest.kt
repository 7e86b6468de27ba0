/*
 * Feeds dashboard items with known, unknown and missing styles to the adapter. It checks the view
 * type given for each position and the layout that each type maps to.
 */
package app.listeners

import br.com.dormerix.zonaazul.model.Dashboard
import br.com.jalravo.ftz.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home grid's card styles: each server style has its layout; an unknown or missing one is a regular card. */
@RunWith(RobolectricTestRunner::class)
class DashboardItemAdapterTest {
    @Test
    fun aCardStylePicksItsLayoutAndUnknownStylesAreRegular() {
        // An anonymous subclass lets the adapter be built directly; its arguments are passed as
        // they stand.
        val adapter = object : DashboardItemAdapter(RuntimeEnvironment.getApplication(), 0, 48, null) {}
        adapter.setContentItems(listOf("LARGE", "STACK_LARGE", "INSURER_PREQUOTE_WIDGET_LARGE", "NEW_STYLE", null).map { Dashboard(style = it) })
        val types = (0 until 5).map { adapter.getContentViewType(it) }
        // An unknown style and a missing one both get type 1, the regular card.
        assertEquals(listOf(2, 3, 8, 1, 1), types)
        // layoutByStyle is keyed by view type, not by the style text.
        assertEquals(listOf(R.layout.item_feature_large, R.layout.item_feature_stack_large, R.layout.item_feature_insurer_widget_large, R.layout.item_feature, R.layout.item_feature),
            types.map { DashboardItemAdapter.layoutByStyle.get(it) })
    }
}
