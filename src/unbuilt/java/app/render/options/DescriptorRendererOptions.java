/*
 * Declares setters and queries for how descriptors are rendered: excluded annotations and types,
 * annotation filtering, verbosity, modifiers, default values, type parameters, supertypes and
 * override mode. getOptions exposes a RenderSettings object.
 */
package app.render.options;

import java.util.Set;

public interface DescriptorRendererOptions {
    void setExcludedAnnotations(Set annotations);

    void setAnnotationArgumentsRenderer(TokenMasker tokenMasker);

    void setVerbose(boolean verbose);

    void setExcludedTypes(Set types);

    void setModifiersRendered(boolean rendered);

    boolean isDebugMode();

    void setOverrideRenderMode(ErrorMessages messages);

    void setRenderDefaultValues(boolean render);

    void setRenderAnnotations(boolean render);

    void setRenderTypeParameters(boolean render);

    void setRenderUnabbreviatedTypes(boolean render);

    void setAnnotationFilter(AnnotationFilterMode annotationFilterMode);

    Set getExcludedTypes();

    boolean isRenderingAnnotations();

    RenderSettings getOptions();

    void setRenderSuperTypes(boolean render);

    /**
     * Static helpers that answer two questions by reading the RenderSettings returned by
     * getOptions rather than through a dedicated interface method.
     */
    public abstract class OptionChecks {
        public static boolean isModifiersRendered(DescriptorRendererOptions $this) {
            return $this.getOptions().isModifiersRendered();
        }

        public static boolean isRenderingDefaults(DescriptorRendererOptions $this) {
            return $this.getOptions().isRenderingDefaults();
        }
    }
}
