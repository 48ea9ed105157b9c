package dev.milarel.sakuraboot.log.api.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

/**
 * The Logging annotation.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@LoggingAspect
public @interface Logging {

    /**
     * Aliases for {@link LoggingAspect#message()}.
     * @return The message for the log.
     */
    @AliasFor(annotation = LoggingAspect.class, attribute = "message")
    String message() default "";

    /**
     * Aliases for {@link LoggingAspect#activateLogging()}.
     * Activate or not this method for logging.
     * @return True if logging is needed.
     */
    @AliasFor(annotation = LoggingAspect.class, attribute = "activateLogging")
    boolean activateLogging() default false;
}
