/*
 * Declares the no-argument inject call that InjectionListener makes once.
 */
package app.di;

public interface ActivityEntryPoint {
    void inject();
}
