/*
 * A shared object usable wherever a () -> Unit callback is required; invoking it does nothing.
 */
package app.listeners

object NoOpAction : () -> Unit {
  override fun invoke() {
    // no-op
  }
}
