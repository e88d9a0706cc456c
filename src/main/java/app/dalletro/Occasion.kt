/*
 * Enumerates occasions; the enum has one constant, NewYear.
 */
package app.dalletro

enum class Occasion {
    NewYear
}
