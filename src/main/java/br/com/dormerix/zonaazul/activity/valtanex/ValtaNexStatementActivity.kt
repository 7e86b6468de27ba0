/*
 * Shows a statement field, which takes no input, and checks it through the base activity's
 * validation. onCreate binds the layout and gives its views to the base activity before calling
 * its onCreate. It then binds the field and lifts the content view above the navigation bar with a
 * bottom margin. setupForm pairs the STATEMENT type with the single StatementAnswer object.
 */
package br.com.dormerix.zonaazul.activity.valtanex

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import br.com.jalravo.ftz.R
import br.com.jalravo.typeform.FieldType
import br.com.jalravo.typeform.StatementAnswer

import app.binding.ActivityValtaNexStatementBinding
import app.util2.AppUtils
import app.valtanex.BaseValtaNexActivity

class ValtaNexStatementActivity : BaseValtaNexActivity() {

    lateinit var binding: ActivityValtaNexStatementBinding

    override fun setupForm() {
        currentField?.let {
            var answer: StatementAnswer? = null
            when (it.type) {
                FieldType.STATEMENT -> {
                    // StatementAnswer is used without a constructor call, so every STATEMENT field
                    // gets the same non-null answer; other types leave it null.
                    answer = StatementAnswer
                }
                else -> {}
            }
            if (!validateAnswer(answer, currentField)) {
                // Failed validation is reported with a toast rather than a shake.
                Toast.makeText(this, "ERROR!", Toast.LENGTH_LONG).show()
                return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_zul_form_statement)

        this.toolbarView = this.binding.toolbar
        this.contentView = binding.content

        this.loadingView = this.binding.loading
        this.animatedLayout = this.binding.animated

        super.onCreate(savedInstanceState)

        binding.setField(currentField)

        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
        val btnBack = binding.content
        // This screen sets the margin after super.onCreate, whereas the rating screen sets it
        // before.
        val params = btnBack.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = navigationBarHeight
        btnBack.layoutParams = params
    }
}
