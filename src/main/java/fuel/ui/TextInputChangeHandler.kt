/*
 * Text-change callback with two modes, chosen by which constructor built it. Kind 0 serves one
 * cell of a code-entry row: it accepts at most one character, reports it, moves focus onward and
 * passes the joined code to onDone once values holds count entries. Kind 1 filters the text to
 * allowed characters and stores it only while it fits a length limit. It then reports the stored
 * text and sets stateInt to a status of 0, 1 or 2. The fields carry different meanings in each
 * mode, so every branch casts them back to what its constructor stored.
 */
package fuel.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import java.util.ArrayList

class TextInputChangeHandler : Function1<Any?, Unit> {
    val kind: Int
    val mode: Any?
    val onChangeIndex: Int
    val onChange: Function1<Any?, Any?>
    val filterPredicate: Any?
    val count: Int
    val state: Any?
    val stateInt: MutableIntState

    constructor(
        mode: String?,
        onChangeIndex: Int,
        onChange: Function1<Any?, Any?>,
        filterPredicate: Function1<Any?, Any?>?,
        count: Int,
        state: MutableState<*>,
        stateInt: MutableIntState
    ) {
        kind = 1
        this.mode = mode
        this.onChangeIndex = onChangeIndex
        this.onChange = onChange
        this.filterPredicate = filterPredicate
        this.count = count
        this.state = state
        this.stateInt = stateInt
    }

    constructor(
        onCodeChanged: Function2<Any?, Any?, Unit>,
        index: Int,
        count: Int,
        focusRequesters: ArrayList<FocusRequester>,
        values: List<String>,
        onDone: Function1<Any?, Any?>,
        stateInt: MutableIntState
    ) {
        // In this mode, mode holds the code-change callback, filterPredicate the focus requesters,
        // state the current values and onChange the completion callback.
        kind = 0
        this.mode = onCodeChanged
        this.onChangeIndex = index
        this.count = count
        this.filterPredicate = focusRequesters
        this.state = values
        this.onChange = onDone
        this.stateInt = stateInt
    }

    override fun invoke(protoValue: Any?) {
        val sanitizedValue0: String = protoValue as String
        when (kind) {
            0 -> {
                val onCodeChanged = mode as Function2<Any?, Any?, Unit>
                val focusRequesters = filterPredicate as ArrayList<FocusRequester>
                val values = state as List<*>
                val index = onChangeIndex

                // Input of two or more characters, such as a paste, is ignored entirely and no
                // callback runs.
                if (sanitizedValue0.length <= 1) {
                    onCodeChanged.invoke(index, sanitizedValue0)

                    // Clearing a cell reports the empty value, but it neither moves focus nor
                    // completes.
                    if (sanitizedValue0.isNotEmpty()) {
                        if (index < count - 1) {
                            // stateInt records the index of the newly focused cell. On the last
                            // cell it keeps its previous value.
                            stateInt.intValue = index + 1
                            focusRequesters[stateInt.intValue].requestFocus()
                        }

                        // Completion depends only on the list size, so it fires on every non-empty
                        // entry once values has count items.
                        if (values.size == count) {
                            val otpString = values.joinToString("")
                            onChange.invoke(otpString)
                        }
                    }
                }
            }
            else -> {
                val allowedChars = mode as String?
                val filter = filterPredicate as Function1<Any?, Any?>?
                val textState = state as MutableState<String>
                var sanitizedValue: String = sanitizedValue0
                // A null or empty allowedChars leaves the text unfiltered. Allowed "0123456789"
                // turns "12a3" into "123".
                if (allowedChars != null && allowedChars.isNotEmpty()) {
                    sanitizedValue = sanitizedValue.filter { allowedChars.contains(it) }.toString()
                }

                // Here onChangeIndex acts as a maximum length, and advance is true when the
                // filtered text exactly reaches a positive maximum.
                val advance = onChangeIndex > 0 && onChangeIndex == sanitizedValue.length
                // Longer text is rejected: state keeps its previous value, and that previous value
                // is what gets reported below.
                if (sanitizedValue.length <= onChangeIndex) {
                    val newName = sanitizedValue
                    textState.value = newName
                }
                val currentValue: String = textState.value
                onChange.invoke(currentValue)
                // Status is 1 if the filter accepts the text, else 2 if the limit was just
                // reached, else 0. Without a filter it is 1 once the text has at least count
                // characters, so with count 8, "1234" gives 0.
                stateInt.intValue =
                    if (filter != null) {
                        // Only a Boolean true counts as accepted. Any other result falls through
                        // to the later checks.
                        if (filter.invoke(currentValue) == true) {
                            1
                        } else if (advance) {
                            2
                        } else {
                            0
                        }
                    } else if (currentValue.length >= count) {
                        1
                    } else {
                        0
                    }
            }
        }
    }
}
