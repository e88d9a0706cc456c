package app.listeners

class CheckboxToggleAction(
    private val checked: Boolean,
    private val holder: AlarmAdapter.CheckboxHolder
) : () -> Unit {

    /**
     * This flips the box from the passed-in state, not from its current one.
     */
    override fun invoke() {
        if (checked) {
            holder.binding.checkBox.isChecked = false
        } else {
            holder.binding.checkBox.isChecked = true
        }
    }
}
