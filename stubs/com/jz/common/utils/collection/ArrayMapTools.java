/* Stand-in for the maker's helper. */
package com.jz.common.utils.collection;

import java.util.Collection;

public class ArrayMapTools {

    public static boolean isNotEmpty(Collection<?> collection) {
        return null != collection && !collection.isEmpty();
    }
}
