/*
 * Shared callback that does nothing, for places that require a () -> Unit.
 */
package app.listeners

val EmptyAction: () -> Unit = { }
