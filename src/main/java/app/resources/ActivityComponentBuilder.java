package app.resources;

import android.app.Activity;

/** Builds the activity component (AppComponent) of one activity. */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    @Override
    ActivityComponentBuilder activity(Activity activity);

    @Override
    AppComponent build();
}
