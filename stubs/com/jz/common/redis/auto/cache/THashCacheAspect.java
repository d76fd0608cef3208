/* Stand-in for the maker's Redis auto-cache, in a map. */
package com.jz.common.redis.auto.cache;

import com.jz.common.redis.auto.cache.annotation.definition.THashCache;
import com.jz.common.redis.auto.cache.annotation.types.hash.THash;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.*;
import org.aspectj.lang.reflect.CodeSignature;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.context.annotation.*;
import org.springframework.stereotype.Component;

@Aspect
@Component
@EnableAspectJAutoProxy
public class THashCacheAspect {

    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    @Around("@annotation(hash) && @within(definition)")
    public Object around(ProceedingJoinPoint point, THash hash, THashCache definition) throws Throwable {
        Object[] args = point.getArgs();
        int index = hash.keyArgsIndex();
        String prefix = definition.keyPrefix();
        if (!(args[index] instanceof Collection<?> keys)) {
            Object value = cache.get(prefix + args[index]);
            String[] names = ((CodeSignature) point.getSignature()).getParameterNames();
            for (int i = 0; null != value && i < args.length; i++) {
                BeanWrapperImpl bean = new BeanWrapperImpl(value);
                if (bean.isReadableProperty(names[i]) && !("" + args[i]).equals("" + bean.getPropertyValue(names[i]))) {
                    value = null;
                }
            }
            if (null == value && null != (value = point.proceed())) {
                cache.put(prefix + args[index], value);
            }
            return value;
        }
        List<?> missing = keys.stream().filter(key -> !cache.containsKey(prefix + key)).toList();
        if (!missing.isEmpty()) {
            args[index] = missing;
            for (Object value : (Collection<?>) point.proceed(args)) {
                cache.put(prefix + new BeanWrapperImpl(value).getPropertyValue(definition.keyFieldName()), value);
            }
        }
        return keys.stream().map(key -> cache.get(prefix + key)).filter(Objects::nonNull).toList();
    }
}
