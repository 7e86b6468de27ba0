/*
 * Screen for entering a money amount. The input gets a MoneyMaskWatcher, and the proceed and close
 * buttons share BalanceValueClickHandler with codes 1 and 0. A FocusInputTask with code 0 is
 * posted 300 ms after creation, and back posts one with code 1.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import app.binding.ActivityBalanceValueBinding
import app.listeners2.BalanceValueClickHandler
import app.listeners2.BaseActivity
import app.listeners2.FocusInputTask
import app.masks.MoneyMaskWatcher
import app.util2.DelayedTasks
import br.com.jalravo.ftz.R

/**
 * Lets the user enter a balance value
 */
class BalanceValueActivity : BaseActivity() {
    lateinit var binding: ActivityBalanceValueBinding
        private set

    /**
     * super.onBackPressed is never called, so back does not finish the screen here. It hides the
     * keyboard and then defers to FocusInputTask code 1.
     */
    override fun onBackPressed() {
        // Hide the keyboard before leaving
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The root view's window token identifies the window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0)
        DelayedTasks.postDelayed(
            this,
            FocusInputTask(this, 1),
            300,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_balance_value)
        val amount = binding.amountInput
        amount.addTextChangedListener(MoneyMaskWatcher(amount, null))
        binding.proceedButton.setOnClickListener(
            BalanceValueClickHandler(
                this,
                1
            )
        )
        binding.closeButton.setOnClickListener(
            BalanceValueClickHandler(
                this,
                0
            )
        )

        // The 300 ms delay lets the layout settle before the focus task runs.
        DelayedTasks.postDelayed(
            this,
            FocusInputTask(this, 0),
            300,
            false
        )
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
