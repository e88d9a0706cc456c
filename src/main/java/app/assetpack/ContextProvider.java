/*
 * Supplies the application context held by the app component, passing it through
 * Checks.checkNotNull before returning it.
 */
package app.assetpack;

import android.content.Context;

import core.Checks;
import core.ValueProvider;

public final class ContextProvider implements ValueProvider<Context> {
  public final AppComponent appComponent;

  public ContextProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Context get() {
    // This is read from the component on every call rather than cached, so it reflects the
    // component's current value.
    Context context = appComponent.applicationContext;
    Checks.checkNotNull(context);
    return context;
  }
}
