/*
 * Collects a date answer for one form field. onCreate inflates the data-bound layout, hands its
 * toolbar, content, loading and animated views to the base activity, lifts the content above the
 * navigation bar, and sends taps on the date container to a DispatchClickListener with code 9.
 * setupForm turns the calendar field into a year-month-day DateAnswer for DATE fields and passes
 * it, or null, to validateAnswer, shaking the date container when validation fails.
 */
package br.com.dormerix.zonaazul.activity.valtanex

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import binding.ZulFormDateBinding
import app.sheet.DispatchClickListener
import app.util2.AppUtils
import app.valtanex.BaseValtaNexActivity
import br.com.jalravo.ftz.R
import br.com.jalravo.typeform.DateAnswer
import br.com.jalravo.typeform.FieldType
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar

class ValtaNexDateActivity : BaseValtaNexActivity() {

    /**
     * While this is null, setupForm builds no answer and passes null to validateAnswer, whatever
     * the field type.
     */
    var calendar: Calendar? = null

    lateinit var datePicker: MaterialDatePicker<Long>

    lateinit var binding: ZulFormDateBinding

    override fun onCreate(bundle: Bundle?) {
        // The view fields are assigned before super.onCreate, so they are already set when the
        // base onCreate runs.
        binding =
            DataBindingUtil.setContentView<ZulFormDateBinding>(this, R.layout.activity_zul_form_date)
        toolbarView = binding.toolbar
        contentView = binding.content
        loadingView = binding.loading
        animatedLayout = binding.animatedLayout

        super.onCreate(bundle)

        // The bottom margin is set to the navigation bar height so the content is not drawn under
        // that bar.
        val bottomHeight = AppUtils.getNavigationBarHeight(this)
        val layoutParams = binding.content.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomHeight
        binding.content.layoutParams = layoutParams

        binding.setField(currentField)

        datePicker = MaterialDatePicker.Builder.datePicker().setTitleText("Escolha a data")
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR).build()

        binding.dateContainer.setOnClickListener(DispatchClickListener(this, 9))
    }

    override fun setupForm() {
        currentField?.let { field ->

            val answer = when {
                field.type == FieldType.DATE && calendar != null -> {
                    // The day of month is formatted as is, so a calendar on the 9th yields "09";
                    // Calendar.MONTH is zero-based, so adding one turns
                    // January (0) into "01".
                    val x = calendar?.get(Calendar.DAY_OF_MONTH) ?: 0
                    val zerosDay = if (x < 10) "0$x" else "$x"
                    val y = (calendar?.get(Calendar.MONTH) ?: 0) + 1
                    val zerosMonth = if (y < 10) "0$y" else "$y"

                    // Day and month are zero-padded to two digits, giving a string such as
                    // "2024-03-07" for year 2024, month index 2, day 7.
                    val date = "${calendar?.get(Calendar.YEAR)}-$zerosMonth-$zerosDay"
                    DateAnswer("$date").also {
                        Log.i("INPUT>>", "answer: $it $date")
                    }
                }
                else -> null
            }

            if (!validateAnswer(answer, field)) {
                shakeView(binding.dateContainer)
                return
            }
        }
    }
}
