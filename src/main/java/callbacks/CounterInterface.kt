package callbacks

/**
 * What the counter screen shows for the running CounterService.
 */
interface CounterInterface {
    fun showPaused(pausedTime: String)
    fun resetDisplay()
    fun updateDisplay(timeLeft: String)
}
