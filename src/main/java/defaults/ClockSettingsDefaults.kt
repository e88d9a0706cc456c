package defaults

/** Top offset of the emoji clock on its editor screen: 16 for clock positions 0 and 2, 150 for 1 and 3. */
object ClockSettingsDefaults {
    @JvmField var topOffset: Int = 16
}
