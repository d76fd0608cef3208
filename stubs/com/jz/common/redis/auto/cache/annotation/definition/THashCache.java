/* Stand-in for the maker's cache annotation. */
package com.jz.common.redis.auto.cache.annotation.definition;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface THashCache {
    Class<?> clazz();
    String keyFieldName();
    String keyPrefix();
}
