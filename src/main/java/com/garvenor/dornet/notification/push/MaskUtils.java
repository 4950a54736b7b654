package com.garvenor.dornet.notification.push;

public abstract class MaskUtils {
    // Shortens a value to six characters behind an ellipsis; null or empty gives "<none>".
    public static final String maskSuffix(String str) {
        String suffix;
        if (str != null && str.length() != 0) {
            StringBuilder sb = new StringBuilder();
            // 8230 is the ellipsis character U+2026; it is added even when nothing is cut.
            sb.append((char) 8230);
            // "abc" stays whole and gives "…abc".
            if (str.length() <= 6) {
                suffix = str;
            } else {
                suffix = kotlin.text.StringsKt.takeLast(str, 6);
            }
            sb.append(suffix);
            return sb.toString();
        }
        return "<none>";
    }
}
