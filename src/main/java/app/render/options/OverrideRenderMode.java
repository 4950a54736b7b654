/*
 * Three choices for rendering the override and open modifiers.
 */
package app.render.options;

public enum OverrideRenderMode {
    RENDER_OVERRIDE,
    RENDER_OPEN,
    RENDER_OPEN_OVERRIDE
}
