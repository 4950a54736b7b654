/*
 * Hilt's view-model component builder narrowed to this app: both setters return this type so the
 * calls can chain, and build yields a ViewComponent.
 */
package app.resources;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;

/** Builds the view-model component (ViewComponent) of one view model. */
public interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    @Override
    ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

    @Override
    ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

    @Override
    ViewComponent build();
}
