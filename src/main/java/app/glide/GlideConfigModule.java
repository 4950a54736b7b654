package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Base for Glide setup hooks; subclasses override only what they need.
 */
public abstract class GlideConfigModule {
    // No components are registered by default; subclasses may override.
    public void registerComponents(Context context, Glide glide, Registry registry) { }
}
