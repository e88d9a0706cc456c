package app.di;

import app.di.managers.GeneratedComponent;
import app.di.viewmodel.ViewModelFactoryProvider;

/**
 * Component type implementing ViewModelFactoryProvider.FactoryOwner.
 */
public abstract class ViewModelEntryBase implements ViewModelFactoryProvider.FactoryOwner, GeneratedComponent {
}
