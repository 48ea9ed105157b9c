package dev.milarel.sakuraboot.log.api.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

/**
 * The before-logging annotation.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface BeforeLogging {

    /**
     * Aliases for attribute {@link #message()}.
     * @return The message for the log.
     */
    @AliasFor(attribute = "message")
    String value() default "";

    /**
     * Aliases for attribute {@link #value()}.
     * @return The message for the log.
     */
    @AliasFor(attribute = "value")
    String message() default "";
}
