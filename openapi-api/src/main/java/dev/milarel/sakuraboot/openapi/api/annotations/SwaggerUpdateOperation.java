/*
 * Declares an attribute-free marker for methods that is kept at runtime so reflection can detect
 * it, and is listed in generated Javadoc.
 */
package dev.milarel.sakuraboot.openapi.api.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Documented
public @interface SwaggerUpdateOperation {
}
