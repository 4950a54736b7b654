package app.render.options;

import java.util.Set;

import za.W_2;

public final class InternalAnnotations {
    public static final InternalAnnotations INSTANCE = new InternalAnnotations();
    /**
     * A fixed set of two fully qualified names, built once at class load and shared.
     */
    private static final Set names = W_2.h(new Cb.c_2[]{new Cb.c_2("kotlin.internal.NoInfer"),
            new Cb.c_2("kotlin.internal.Exact")});

    private InternalAnnotations() {
    }

    public final Set getNames() {
        return names;
    }
}
