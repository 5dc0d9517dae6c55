/*
 * Shortens large counts for display in units of 万.
 */
package com.zalsavio.client.utils;

import java.util.Locale;

public class FormatUtils {

    /** A count as it is below 10000, else in 万 with one decimal: 12345 gives "1.2万". */
    public static String numFormatToWan(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        // Locale.ROOT keeps '.' as the decimal mark. The value is rounded, so 15000 gives "1.5万"
        // and 99999 gives "10.0万".
        return String.format(Locale.ROOT, "%.1f万", num / 10000.0);
    }
}
