/*
 * Callable that sets the holder's toggle button to the opposite of the captured checked flag.
 */
package app.listeners

class CheckboxToggleAction(
    private val checked: Boolean,
    private val holder: AlarmAdapter.AlarmViewHolder
) : () -> Unit {

    override fun invoke() {
        if (checked) {
            holder.binding.btnToggle.isChecked = false
        } else {
            holder.binding.btnToggle.isChecked = true
        }
    }
}
