/*
 * Holds an Int constant of zero; initialization builds and drops an empty list.
 */
package ads

import java.util.ArrayList

object AdDefaults {
    const val defaultValue: Int = 0

    init {
        ArrayList<String?>()
    }
}
