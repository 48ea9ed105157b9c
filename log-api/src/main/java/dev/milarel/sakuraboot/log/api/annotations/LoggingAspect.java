package dev.milarel.sakuraboot.log.api.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The logging aspect meta-annotation.
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface LoggingAspect {

    /**
     * The message for the log that happened on the needed method.
     * @return The message for the log.
     */
    String message() default "";

    /**
     * Activate or not this method for logging.
     * @return True if logging is needed.
     */
    boolean activateLogging() default false;
}
