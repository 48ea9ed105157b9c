package dev.milarel.sakuraboot.mapper.api.annotations;

import dev.milarel.sakuraboot.log.api.annotations.LoggingAspect;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

/**
 * Annotation for indicating that a method should be used for mapping between entities and DTOs.
 *
 * When applied to a method, this annotation specifies whether the first argument of the method should be mapped (mapFirstArgument),
 * whether the result of the method should be mapped (mapResult), and any additional information that should be logged by the logging aspect
 * (message and activateLogging).
 */
@LoggingAspect
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Mapping {

    /**
     * Indicates whether the first argument of the method should be mapped.
     *
     * @return true if the first argument should be mapped, false otherwise.
     */
    boolean mapFirstArgument() default true;

    /**
     * Indicates whether the result of the method should be mapped.
     *
     * @return true if the result should be mapped, false otherwise.
     */
    boolean mapResult() default true;

    /**
     * Gets the message to be logged by the logging aspect.
     *
     * @return the message to be logged.
     */
    @AliasFor(
            annotation = LoggingAspect.class,
            attribute = "message"
    )
    String message() default "";

    /**
     * Gets a flag indicating whether logging should be activated or not.
     *
     * @return true if logging should be activated, false otherwise.
     */
    @AliasFor(
            annotation = LoggingAspect.class,
            attribute = "activateLogging"
    )
    boolean activateLogging() default false;
}
