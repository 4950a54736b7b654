package app.resources;

import androidx.fragment.app.Fragment;

/** Builds the fragment component (ServiceComponent) of one fragment. */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    @Override
    FragmentComponentBuilder fragment(Fragment fragment);

    @Override
    ServiceComponent build();
}
