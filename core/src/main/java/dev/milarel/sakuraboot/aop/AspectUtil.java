package dev.milarel.sakuraboot.aop;

import dev.milarel.sakuraboot.log.api.annotations.LoggingAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.slf4j.Logger;
import org.springframework.core.annotation.MergedAnnotations;
import org.springframework.util.ClassUtils;

/**
 * Start and end logs shared by the aspects. They are written only when the annotation activates
 * logging through its {@link LoggingAspect} meta-annotation, so nested calls do not log twice.
 */
public interface AspectUtil {

    /**
     * Log the start of the intercepted call.
     *
     * @param log        logger of the aspect
     * @param joinPoint  intercepted call
     * @param target     intercepted object
     * @param annotation annotation that triggered the aspect
     */
    default void methodCallLog(final Logger log, final JoinPoint joinPoint, final Object target, final Annotation annotation) {
        log(log, "Start", joinPoint, target, annotation);
    }

    /**
     * Log the end of the intercepted call.
     *
     * @param log        logger of the aspect
     * @param joinPoint  intercepted call
     * @param target     intercepted object
     * @param annotation annotation that triggered the aspect
     */
    default void methodEndLog(final Logger log, final JoinPoint joinPoint, final Object target, final Annotation annotation) {
        log(log, "End", joinPoint, target, annotation);
    }

    private static void log(final Logger log, final String step, final JoinPoint joinPoint, final Object target,
                            final Annotation annotation) {
        // LoggingAspect is looked up as a meta-annotation of the triggering annotation. An
        // annotation without it logs nothing.
        var loggingAspect = MergedAnnotations.from(annotation).get(LoggingAspect.class);
        if (loggingAspect.isPresent() && loggingAspect.getBoolean("activateLogging")) {
            // getUserClass strips the proxy subclass, so the user class name is logged. For
            // example: "Start of ItemService.save : <message>".
            log.info("{} of {}.{} : {}", step, ClassUtils.getUserClass(target).getSimpleName(),
                    joinPoint.getSignature().getName(), loggingAspect.getString("message"));
        }
    }
}
