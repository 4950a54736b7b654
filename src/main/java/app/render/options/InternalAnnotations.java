/*
 * Singleton that exposes a fixed set of two fully qualified annotation names.
 */
package app.render.options;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class InternalAnnotations {
    public static final InternalAnnotations INSTANCE = new InternalAnnotations();
    private static final Set names = SetsKt.setOf(new FqName[]{new FqName("kotlin.internal.NoInfer"),
            new FqName("kotlin.internal.Exact")});

    private InternalAnnotations() {
    }

    /**
     * Returns the same set instance on every call; the set is built once when the class loads.
     */
    public final Set getNames() {
        return names;
    }
}
