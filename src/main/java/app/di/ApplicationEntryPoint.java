/*
 * Declares the no-argument inject call made in InjectedApplication.onCreate.
 */
package app.di;

public interface ApplicationEntryPoint {
    void inject();
}
