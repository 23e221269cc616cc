package com.evdarex.smartcampus.util;

import java.util.Collection;

public class JListKit {
    /** True for null or empty. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
