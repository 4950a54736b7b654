/*
 * Three rendering styles: pretty, debug, or none at all.
 */
package app.render.options;

public enum RenderingMode {
    PRETTY,
    DEBUG,
    NONE
}
