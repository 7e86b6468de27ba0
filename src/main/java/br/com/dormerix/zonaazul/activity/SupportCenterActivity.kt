/*
 * Shows a SupportCenter passed in the "supportCenter" extra, with its title in titleView and its
 * items in a RecyclerView. The screen enters and leaves through a Material container-transform
 * shared-element animation. The transition setup runs before super.onCreate and setContentView,
 * because window features must be requested before any content is added.
 */
package br.com.dormerix.zonaazul.activity

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ActivitySupportCenterBinding
import app.callbacks2.ScreenCallbacks
import app.listeners.BalanceGroupAdapter
import app.listeners2.ActionClickListener2
import app.listeners2.BaseActivity
import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.SupportCenter
import br.com.jalravo.ftz.R
import app.decoration.SpacingItemDecoration
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback

class SupportCenterActivity : BaseActivity() {
    var adapter: BalanceGroupAdapter? = null
    lateinit var binding: ActivitySupportCenterBinding
    var supportCenter: SupportCenter? = null
    /** Set once a support item has been routed as an in-app deep link. */
    var deepLinkOpened = false

    companion object {
        const val RESULT_NONE = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        // The transition is rooted on the content view under the name "shared_fab_transition", and
        // the safe call leaves the name unset if that view is not found yet.
        findViewById<View>(android.R.id.content)?.transitionName = "shared_fab_transition"

        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        val window = window

        // The enter transition takes 500 ms and the return transition 550 ms, and both target the
        // content view.
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 500
        }
        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 550
        }

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_support_center)

        // Bottom padding equal to the navigation bar height keeps the last item reachable above
        // that bar.
        val bottom = AppUtils.getNavigationBarHeight(this)
        binding.recyclerView.setPadding(0, 0, 0, bottom)
        // Without this extra, supportCenter is null, so the title is set to null and
        // setContentItems receives null.
        supportCenter = intent.getParcelableExtra("supportCenter")
        binding.titleView.text = supportCenter?.title
        binding.actionButton.setOnClickListener(ActionClickListener2(this, 10))

        adapter = BalanceGroupAdapter(this, R.layout.item_support_center, 125)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, 0,
            AppUtils.dpToPx(10f).toInt(),
            true
        ))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter?.contentClickListener = ScreenCallbacks(this, 27)
        adapter?.setContentItems(supportCenter?.items)
    }
}
