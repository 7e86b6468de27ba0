/*
 * Countdown view that schedules a one-second tick on the main looper and shows the time left until
 * endDate through its binding. updateTimer posts the tick. running and millisRemaining decide
 * whether attaching to a window starts ticking and whether detaching cancels it. Once
 * millisRemaining is no longer above zero, updateTimer stops ticking and sets active on the
 * listener's activity binding.
 */
package br.com.dormerix.zonaazul.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.CountDownTimeBinding
import app.callbacks.TypedDelegate
import app.tasks.ActionRunnable
import app.ui.components.CountDownListener
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.model.Order
import br.com.jalravo.ftz.R
import java.util.Date

class CountDownTimeView : FrameLayout {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: CountDownTimeBinding

    private var listener: CountDownListener? = null

    var running = false
        private set

    var millisRemaining = DEFAULT_VALUE.toLong()

    /**
     * Bound to the main looper, so ticks run on the UI thread, where the binding may be touched.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private val tickRunnable: ActionRunnable = ActionRunnable(this, 19)

    var endDate: Date? = null

    var order: Order? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.component_count_down_time, this, true)
        } else {
            this.binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.component_count_down_time, this, true
            )
        }
    }

    fun setListener(listener: CountDownListener) {
        this.listener = listener
    }

    fun updateTimer() {
        if (!isInEditMode) {
            // Clearing any pending tick first keeps repeated calls from queuing more than one
            // tick.
            handler.removeCallbacks(tickRunnable)

            if (millisRemaining > 0L) {
                handler.postDelayed(tickRunnable, DateUtils.SECOND_IN_MILLIS)
            } else {
                running = false
                // The listener must be a TypedDelegate whose target is a PixPaymentActivity.
                listener?.run {
                    ((this as TypedDelegate).target as PixPaymentActivity).binding.active = true
                }
            }

            // endDate must be set beforehand. With endDate 30 s ahead this shows 30000; once it
            // has passed, coerceAtLeast clamps the value to 0.
            binding.millis = (endDate!!.time - Date().time).coerceAtLeast(0L)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // millisRemaining must be set before attaching, or no tick starts; the running check keeps
        // a second attach from starting again.
        if (!running && millisRemaining > 0L) {
            updateTimer()
            running = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Removing the callback on detach stops ticks from firing on a view that is off screen.
        if (running) {
            handler.removeCallbacks(tickRunnable)
            running = false
        }
    }
}
