package dev.milarel.sakuraboot.mapper.aop;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.SuperService;
import dev.milarel.sakuraboot.aop.AspectUtil;
import dev.milarel.sakuraboot.mapper.api.BasicMapper;
import dev.milarel.sakuraboot.mapper.api.annotations.Mapping;

import java.util.Collection;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.core.ResolvableType;
import org.springframework.core.annotation.Order;
import org.springframework.data.domain.Page;
import org.springframework.lang.Nullable;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;

/**
 * Aspect for the mapping operation.<br>
 * Applies to methods annotated with {@link Mapping @Mapping} on a {@link SuperService}: the
 * arguments become entities and the result becomes DTOs, through the {@link BasicMapper} of the
 * service's entity.<br>
 * Ordered before the relationship aspect, so that one sees entities.
 */
@Slf4j
@Aspect
@Order(40)
@Component
@RequiredArgsConstructor
public class MappingAspect implements AspectUtil {

    // Dependencies
    /**
     * Every mapper of the application; the one of the service's entity is chosen per call.
     */
    private final ObjectProvider<BasicMapper<?, ?>> mappers;

    /**
     * Maps the first argument to an entity and the result to DTOs.
     *
     * @param joinPoint Triggered method information
     * @param mapping   The annotation of the method
     * @param service   The intercepted service
     * @return The result of the intercepted method, mapped
     * @throws Throwable If something wrong happened
     */
    @Around("@annotation(mapping) && target(service)")
    public Object mapping(final ProceedingJoinPoint joinPoint, final Mapping mapping,
                          final SuperService<?, ?> service) throws Throwable {
        methodCallLog(log, joinPoint, service, mapping);
        var entityClass = service.getEntityClass();
        var mapper = findMapper(entityClass);
        var args = joinPoint.getArgs();
        // Only the first argument is mapped. Without a mapper for the entity, the arguments and
        // the result pass through unchanged.
        if (mapper != null && mapping.mapFirstArgument() && args.length > 0) {
            args[0] = map(args[0], entityClass, false, mapper);
        }
        // Proceeds with the same array, now holding the mapped first argument.
        var result = joinPoint.proceed(args);
        if (mapper != null && mapping.mapResult()) {
            result = map(result, entityClass, true, mapper);
        }
        methodEndLog(log, joinPoint, service, mapping);
        return result;
    }

    @Nullable
    private BasicMapper<?, ?> findMapper(final Class<?> entityClass) {
        // Matches on BasicMapper's first type argument, resolved on the user class so that proxies
        // are unwrapped. If several mappers match, the first one wins.
        return mappers.stream()
                .filter(mapper -> entityClass.equals(ResolvableType
                        .forClass(BasicMapper.class, ClassUtils.getUserClass(mapper)).getGeneric(0).resolve()))
                .findFirst()
                .orElse(null);
    }

    /**
     * A page or a collection is mapped element by element; only entities become DTOs, and only
     * non-entities become entities.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Nullable
    private static Object map(@Nullable final Object value, final Class<?> entityClass, final boolean toDto,
                              final BasicMapper mapper) {
        // A page keeps its paging data. A collection comes back as an unmodifiable List whatever
        // its original type, so a Set becomes a List.
        if (value instanceof Page<?> page) {
            return page.map(element -> map(element, entityClass, toDto, mapper));
        }
        if (value instanceof Collection<?> collection) {
            return collection.stream().map(element -> map(element, entityClass, toDto, mapper)).toList();
        }
        // Values already in the target form pass through. When mapping to DTOs, non-entities are
        // left as they are; when mapping to entities, entities are left as they are.
        if (value == null || entityClass.isInstance(value) != toDto) {
            return value;
        }
        return toDto ? mapper.toDto((DataPresentation<?>) value) : mapper.toEntity((DataPresentation<?>) value);
    }
}
