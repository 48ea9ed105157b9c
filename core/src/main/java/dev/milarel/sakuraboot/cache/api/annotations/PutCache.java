package dev.milarel.sakuraboot.cache.api.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose result refreshes the cache; processed by a cache module outside this
 * project.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PutCache {

    /**
     * Cache key expression.
     *
     * @return the key
     */
    String key();

    /**
     * Whether the cached entity is refreshed too.
     *
     * @return true to refresh it
     */
    boolean refreshEntityCache();
}
