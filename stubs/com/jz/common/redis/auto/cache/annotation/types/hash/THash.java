/* Stand-in for the maker's cache annotation. */
package com.jz.common.redis.auto.cache.annotation.types.hash;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface THash {
    int keyArgsIndex();
}
