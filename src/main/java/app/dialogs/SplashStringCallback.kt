/*
 * Casts the received value to String and does nothing else; other types throw.
 */
package app.dialogs

import com.talnoren.analogclock.digitalclock.ui.fragments.others.SplashFragment

class SplashStringCallback(private val fragment: SplashFragment) : (Any) -> Unit {

    override fun invoke(it: Any) {

        it as String

    }
}
