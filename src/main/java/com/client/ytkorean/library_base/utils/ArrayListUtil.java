/*
 * Checks on collections that accept null.
 */
package com.client.ytkorean.library_base.utils;

import java.util.Collection;
import java.util.List;

public class ArrayListUtil {

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** True when the list holds an element at index. */
    public static boolean isUseful(List<?> list, int index) {
        // Example: a list of size 3 accepts indexes 0 to 2, while -1, 3 or a null list give false,
        // so a following get(index) cannot throw.
        return list != null && index >= 0 && index < list.size();
    }
}
