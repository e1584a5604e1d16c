// Stand-in for the material date picker: its toggle switches between calendar and text input.
package com.google.android.material.datepicker

class DatePickerDialogFragment {
    var inTextInputMode = false
        private set

    fun handleToggleClick() {
        inTextInputMode = !inTextInputMode
    }
}
