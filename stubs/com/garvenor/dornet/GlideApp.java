// Stands in for the GlideApp that Glide's annotation processor generates from the app's AppGlideModule (the processor
// would need kapt over all the Kotlin sources): the same entry point, handing on to Glide itself.
package com.garvenor.dornet;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideApp {
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
