/*
 * Three annotation filtering choices: all, only non-synthesized, or none.
 */
package app.render.options;

public enum AnnotationFilterMode {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
