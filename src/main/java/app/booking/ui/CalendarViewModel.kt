/*
 * Holds a calendar selection in two forms that updateState writes together. One form is a set of
 * Compose state fields, which the date getters read. The other is a CalendarUiState published
 * through a StateFlow for collectors.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CalendarViewModel : ViewModel() {
	val _uiState:MutableStateFlow<CalendarUiState> = MutableStateFlow(
		CalendarUiState(
			selectedDay = null,
			selectedDateEnter = null,
			selectedDateExit = null,
			selectedTimeEnter = null,
			selectedTimeExit = null
		)
	);
	/**
	 * Read-only view of the same flow, for collectors.
	 */
	val uiState:StateFlow<CalendarUiState> = _uiState.asStateFlow();
	val _selectedDay:MutableState<Int?> = mutableStateOf(null);
	val _selectedDateEnter:MutableState<String> = mutableStateOf("");
	val _selectedTimeEnter:MutableState<String> = mutableStateOf("");
	val _selectedDateExit:MutableState<String> = mutableStateOf("");
	val _selectedTimeExit:MutableState<String> = mutableStateOf("");

	// Only non-null arguments are applied, both to their compose state and to the ui state flow.
	fun updateState(selectedDay:Int? = null, selectedDateEnter:String? = null, selectedTimeEnter:String? = null, selectedDateExit:String? = null, selectedTimeExit:String? = null) {
		// Because a null argument means skip, this method can never set a field back to null.
		if (selectedDay != null) {
			this._selectedDay.value = selectedDay;
			// Retry loop: it reads the current state, copies it with one field changed, and stores
			// the copy only if nothing replaced the state in between. This keeps a concurrent
			// write to another field from being lost. Each argument is a separate write, so
			// updateState(selectedDateEnter = a, selectedTimeEnter = b) can briefly show
			// collectors a state with only a set.
			do {
				val value:CalendarUiState = _uiState.value;
			} while (!_uiState.compareAndSet(value, value.copy(selectedDay = selectedDay)));
		}
		if (selectedDateEnter != null) {
			this._selectedDateEnter.value = selectedDateEnter;
			do {
				val value:CalendarUiState = _uiState.value;
			} while (!_uiState.compareAndSet(value, value.copy(selectedDateEnter = selectedDateEnter)));
		}
		if (selectedTimeEnter != null) {
			this._selectedTimeEnter.value = selectedTimeEnter;
			do {
				val value:CalendarUiState = _uiState.value;
			} while (!_uiState.compareAndSet(value, value.copy(selectedTimeEnter = selectedTimeEnter)));
		}
		if (selectedDateExit != null) {
			this._selectedDateExit.value = selectedDateExit;
			do {
				val value:CalendarUiState = _uiState.value;
			} while (!_uiState.compareAndSet(value, value.copy(selectedDateExit = selectedDateExit)));
		}
		if (selectedTimeExit != null) {
			this._selectedTimeExit.value = selectedTimeExit;
			do {
				val value:CalendarUiState = _uiState.value;
			} while (!_uiState.compareAndSet(value, value.copy(selectedTimeExit = selectedTimeExit)));
		}
	}

	/**
	 * Reads the Compose field, which keeps its initial value until updateState passes a date.
	 */
	fun getSelectedDateEnter():String {
		return this._selectedDateEnter.value;
	}

	fun getSelectedDateExit():String {
		return this._selectedDateExit.value;
	}
}
