package dev.milarel.sakuraboot.bulk.aop;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.aop.AspectUtil;
import dev.milarel.sakuraboot.basic.api.relationship.annotations.SaveWithRelationship;
import dev.milarel.sakuraboot.bulk.api.business.services.SaveAllService;
import dev.milarel.sakuraboot.configuration.GlobalSpecification;
import dev.milarel.sakuraboot.exceptions.BadRequestException;
import dev.milarel.sakuraboot.util.RelationshipUtils;

import java.io.Serializable;
import java.util.Collection;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * Aspect for the save all with relationship operation.<br>
 * Applies to methods annotated with {@link SaveWithRelationship @SaveWithRelationship}
 * on targets annotated with {@code @Relationshipable}.<br>
 * Rejects the call when any relation field of an entity holds a {@link DataPresentation}
 * that already has an id.
 */
@Slf4j
@Aspect
@Order(50)
@Component
@RequiredArgsConstructor
public final class SaveAllRelationshipAspect<D extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> implements AspectUtil {

    /**
     * Leading " && " lets this be appended straight after the method pointcut; the aspect fires
     * only on targets marked Relationshipable.
     */
    private static final String TYPE_ANNOTATION_POINTCUT = " && @target(dev.milarel.sakuraboot.basic.api.relationship.annotations.Relationshipable)";

    // Dependencies
    /**
     * Specification used when walking the relation fields
     */
    private final GlobalSpecification globalSpecification;

    /**
     * Intercepts the save all call and checks the relation fields of every entity.<br>
     * Cancel in early stages a service call with related entities that already have an id.
     *
     * @param joinPoint  Triggered method information
     * @param arg        The list of entities to validate
     * @param target     The target to wrap and validate
     * @param annotation The annotation of the method
     *
     * @return The result of the intercepted method
     *
     * @throws Throwable If something wrong happened
     */
    @Around("execution(* *(..)) && args(arg, ..) && " +
            "target(target) && @annotation(annotation)" + TYPE_ANNOTATION_POINTCUT)
    public Object saveAllWithRelationship(final ProceedingJoinPoint joinPoint,
                                          final Collection<D> arg, final SaveAllService<D, I> target,
                                          final SaveWithRelationship annotation) throws Throwable {
        // Logged before validation, so a rejected call still leaves an entry.
        methodCallLog(log, joinPoint, target, annotation);

        // Every entity is checked before proceeding; one bad relation rejects the whole
        // collection, and nothing is saved.
        arg.forEach(entity -> RelationshipUtils.doWithRelationFields(entity, (field, object) -> {
            // Only related DataPresentation values with a non-null id fail; null relations and new
            // related entities pass.
            if (object instanceof DataPresentation<?> data && data.getId() != null) {
                // Thrown before proceed, so the intercepted save never runs and the end log is
                // skipped.
                throw new BadRequestException("Can't save an entity when the relationship already\nhas an ID\n");
            }
        }, globalSpecification));

        // Runs the save only after every entity passed; exceptions from it propagate unchanged.
        Object result = joinPoint.proceed();

        // Reached only when the save returns normally.
        methodEndLog(log, joinPoint, target, annotation);

        return result;
    }

}
