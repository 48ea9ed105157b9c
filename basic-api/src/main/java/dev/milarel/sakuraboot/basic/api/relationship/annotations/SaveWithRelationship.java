package dev.milarel.sakuraboot.basic.api.relationship.annotations;

import dev.milarel.sakuraboot.log.api.annotations.LoggingAspect;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

/**
 * To use before save method to join eagerly relationships between 2 Entities.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@LoggingAspect
public @interface SaveWithRelationship {

    /**
     * Log message.
     *
     * @return message
     */
    @AliasFor(annotation = LoggingAspect.class, attribute = "message")
    String message() default "";

    /**
     * To know if we activate the logging, if a higher annotation already log something.
     *
     * @return boolean
     */
    @AliasFor(annotation = LoggingAspect.class, attribute = "activateLogging")
    boolean activateLogging() default false;
}
