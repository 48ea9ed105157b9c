package dev.milarel.sakuraboot.specification.api.relationship.annotations;

import dev.milarel.sakuraboot.log.api.annotations.LoggingAspect;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

/**
 * Marks a controller method as one that returns a paginated list of entities matching the provided criteria,
 * reconstructing their relationship fields as well.
 * <p>
 * This method must handle a relationship, as opposed to a standard handle.
 * <p>
 * Any method annotated with {@code @FindAllByCriteriaWithRelationship} results in a method being exposed as a
 * <b>find all paged entity by criteria with relationship</b> in the presentation.
 * </p>
 **/
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@LoggingAspect
public @interface FindAllByCriteriaWithRelationship {
    /**
     * Tells whether the method execution will be logged.
     * When logging is activated, you are able to write a value for the message.
     * @return true if we want to apply logging aspect, false otherwise
     */
    @AliasFor(annotation = LoggingAspect.class, attribute = "activateLogging")
    boolean activateLogging() default false;

    /**
     * When present, it describes extra log info. Starting and finishing log will be also in log info.
     * Used in aspects.
     * @return the extra log info
     */
    @AliasFor(annotation = LoggingAspect.class, attribute = "message")
    String message() default "";

}
