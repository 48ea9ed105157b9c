package dev.milarel.sakuraboot.log.aop;

import dev.milarel.sakuraboot.aop.AspectUtil;
import dev.milarel.sakuraboot.log.api.Loggable;
import dev.milarel.sakuraboot.log.api.annotations.AfterLogging;
import dev.milarel.sakuraboot.log.api.annotations.BeforeLogging;
import dev.milarel.sakuraboot.log.api.annotations.Logging;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.core.annotation.MergedAnnotation;
import org.springframework.stereotype.Component;

/**
 * Aspect for the logging annotations.
 */
@Slf4j
@Aspect
@Component
public class LogAspect implements Loggable, AspectUtil {

    /**
     * Logs the start and the end of a method annotated with {@link Logging @Logging}.
     *
     * @param joinPoint  Triggered method information
     * @param logging    The annotation of the method
     * @return The result of the intercepted method
     * @throws Throwable If something wrong happened
     */
    @Around("@annotation(logging)")
    public Object logging(final ProceedingJoinPoint joinPoint, final Logging logging) throws Throwable {
        // The start line is written before proceed, so it appears even when the call then throws.
        methodCallLog(log, joinPoint, joinPoint.getTarget(), logging);
        // Exceptions from the call pass through unchanged, because this advice catches nothing.
        var result = joinPoint.proceed();
        // Skipped when the call throws, so an end log always means a normal return.
        methodEndLog(log, joinPoint, joinPoint.getTarget(), logging);
        // The result goes back as is, so the logging never changes what the caller receives.
        return result;
    }

    /**
     * Logs the message of {@link BeforeLogging @BeforeLogging} before the call; read as a merged
     * annotation, so value and message are the same attribute.
     *
     * @param joinPoint     Triggered method information
     * @param beforeLogging The annotation of the method
     */
    @Before("@annotation(beforeLogging)")
    public void beforeLogging(final JoinPoint joinPoint, final BeforeLogging beforeLogging) {
        // Runs before the call, so this line appears even when the call later throws.
        log.info("Before {} : {}", joinPoint.getSignature().getName(), MergedAnnotation.from(beforeLogging).getString("message"));
    }

    /**
     * Logs the message of {@link AfterLogging @AfterLogging} after the call returns.
     *
     * @param joinPoint    Triggered method information
     * @param afterLogging The annotation of the method
     */
    @AfterReturning("@annotation(afterLogging)")
    public void afterLogging(final JoinPoint joinPoint, final AfterLogging afterLogging) {
        // Runs only on a normal return, so a thrown exception writes no line.
        log.info("After {} : {}", joinPoint.getSignature().getName(), MergedAnnotation.from(afterLogging).getString("message"));
    }
}
