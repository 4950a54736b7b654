/*
 * TextView that, when a theme flag allows it, sets its line height from a style resource. The
 * constructor wraps the context in a theme overlay before the superclass sees it. applyAttributes
 * then looks for a line-height value on the view's attributes or default style. Only if none is
 * found does it resolve a style resource id and take the line height from that style.
 * setTextAppearance repeats that style read for every appearance set later.
 */
package app.ui.widget;

import app.resource.ids.AttrIds;
import app.resource.ids.StyleableIds;
import app.ui.theme.ThemeOverlays;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LineHeightTextView extends AppCompatTextView {
    /**
     * Passes android.R.attr.textViewStyle as the default style attribute, so the theme's standard
     * TextView style takes part in attribute resolution.
     */
    public LineHeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Reads the primary line-height attribute first and the fallback second. For example, primary
     * absent and fallback 24 gives setLineHeight(24). A negative result leaves the current line
     * height unchanged.
     */
    private void applyLineHeight(Resources.Theme theme, int resourceId) {
        TypedArray a = theme.obtainStyledAttributes(resourceId, StyleableIds.LINE_HEIGHT_STYLEABLE);
        int lineHeight = readLineHeight(getContext(), a, StyleableIds.LINE_HEIGHT_ATTR, StyleableIds.LINE_HEIGHT_FALLBACK_ATTR);
        a.recycle();
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static int resolveLineHeightResource(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = theme.obtainStyledAttributes(attrs, StyleableIds.TEXT_STYLE_STYLEABLE, defStyleAttr, defStyleRes);
        // Returns -1 when the attribute holds no resource id, and applyAttributes treats that as
        // "no style to read".
        int resId = a.getResourceId(StyleableIds.TEXT_STYLE_RESOURCE_ATTR, -1);
        a.recycle();
        return resId;
    }

    private void applyAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (isLineHeightEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            // A line height given on the view or its default style takes priority. The style
            // resource is consulted only when neither of the two attributes yields a value.
            if (!hasLineHeightAttribute(context, theme, attrs, defStyleAttr, defStyleRes)) {
                int lineHeightId = resolveLineHeightResource(theme, attrs, defStyleAttr, defStyleRes);
                if (lineHeightId != -1) {
                    applyLineHeight(theme, lineHeightId);
                }
            }
        }
    }

    private static boolean isLineHeightEnabled(Context context) {
        return app.ui.attrs.FlagReader.readBoolean(context, AttrIds.LINE_HEIGHT_ENABLED, true);
    }

    private static boolean hasLineHeightAttribute(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = theme.obtainStyledAttributes(attrs, StyleableIds.TEXT_STYLE_STYLEABLE, defStyleAttr, defStyleRes);
        int attr = readLineHeight(context, a, StyleableIds.LINE_HEIGHT_STYLE_ATTR, StyleableIds.LINE_HEIGHT_STYLE_FALLBACK_ATTR);
        a.recycle();
        return attr != -1;
    }

    // Reads the attributes in order and stops at the first non-negative value; otherwise the last value read.
    private static int readLineHeight(Context context, TypedArray a, int... attrs) {
        // Starting at -1 means an empty attribute list, or one where every read misses, gives -1.
        int value = -1;
        // The loop runs while the value is negative. Reads of (-1, 16) give 16, while a first read
        // of 12 stops at once without reading the second attribute.
        for (int i = 0; i < attrs.length && value < 0; i++) {
            value = app.ui.attrs.TypedArrayReader.readAttrInt(context, a, attrs[i], -1);
        }
        return value;
    }

    @Override // androidx.appcompat.widget.AppCompatTextView, android.widget.TextView
    public void setTextAppearance(Context context, int resId) {
        // The superclass applies the appearance first, so the line height from the same style is
        // the last value set.
        super.setTextAppearance(context, resId);
        // The flag is checked against the context passed in, not necessarily the view's own
        // context.
        if (isLineHeightEnabled(context)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The overlay is applied before the superclass constructor runs, so attribute resolution
        // and applyAttributes both work from the overlaid theme.
        super(ThemeOverlays.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyAttributes(attrs, defStyleAttr, 0);
    }
}
