/*
 * Treats parameters, return values and fields here as non-null by default.
 */
package dev.milarel.sakuraboot.basic.api.business.services;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.SuperService;
import dev.milarel.sakuraboot.basic.api.persistence.BasicRepository;
import dev.milarel.sakuraboot.basic.api.relationship.FetchRelationshipRepository;
import dev.milarel.sakuraboot.cache.api.annotations.PutCache;
import dev.milarel.sakuraboot.exceptions.BadRequestException;
import dev.milarel.sakuraboot.exceptions.NotFoundException;
import dev.milarel.sakuraboot.log.api.annotations.Logging;
import dev.milarel.sakuraboot.mapper.api.annotations.Mapping;
import dev.milarel.sakuraboot.util.RelationshipUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hibernate.Hibernate;
import org.hibernate.proxy.HibernateProxy;
import org.springframework.lang.Nullable;
import org.springframework.transaction.annotation.Transactional;

/**
 * Utility methods to patch an entity by its id.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 */
public interface PatchByIdService<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> extends SuperService<E, I> {

    /**
     * An instance that also implements FetchRelationshipRepository takes the eager-loading path in
     * patchById.
     */
    @Override
    BasicRepository<E, I> getRepository();

    /**
     * Give an object mapper.
     *
     * @return {@link ObjectMapper}
     */
    ObjectMapper getObjectMapper();

    /**
     * Partially update the entity with id.
     *
     * @param id   ID of the entity
     * @param data Partial data
     * @return Updated data
     */
    @Transactional
    @PutCache(key = "#id", refreshEntityCache = true)
    @Mapping()
    @Logging()
    default DataPresentation<I> patchById(final DataPresentation<I> data, final I id) {
        // Rejects the request unless the body carries an ID equal to the path ID.
        var dataId = getId(data, id);


        E entity;
        // The cast is unchecked and relies on the repository being typed for E and I.
        if (getRepository() instanceof FetchRelationshipRepository<?, ?> repository) {
            entity = ((FetchRelationshipRepository<E, I>) repository).findByIdEagerRelationship(dataId, getEntityClass())
                    .orElseThrow(() -> new NotFoundException(getEntityClass(), dataId));
        } else {
            // Both branches throw NotFoundException when no entity has this ID.
            entity = getRepository().findById(dataId)
                    .orElseThrow(() -> new NotFoundException(getEntityClass(), dataId));
        }

        // Loads any Hibernate proxies among the data's relation fields before Jackson converts the
        // data to a map.
        initializeProxy(data);

        // Map data to map to remove null values
        var entityMap = getObjectMapper().convertValue(data, new TypeReference<Map<String, Object>>() {
        });
        // Keeps only keys naming a field declared on the entity class or one of its superclasses,
        // then drops nulls, so absent properties leave the entity untouched. Example: {id: 5,
        // name: null, title: "x", extra: 1} becomes {id: 5, title: "x"} when the entity declares
        // id, name and title.
        var objectMapNonNullValues = removeNullValueFromMap(entityMap.entrySet().stream()
                .filter(entityEntry -> getAllFields(getEntityClass())
                        .map(Field::getName)
                        .anyMatch(entityEntry.getKey()::equals)));
        // A value that Jackson cannot map onto its field type becomes a BadRequestException naming
        // the entity class.
        try {
            entity = getObjectMapper().updateValue(entity, objectMapNonNullValues);
        } catch (JsonMappingException e) {
            throw new BadRequestException("Cannot partial update : " + getEntityClass().getSimpleName(), e);
        }

        return getRepository().save(entity);
    }

    private void initializeProxy(final DataPresentation<I> data) {
        RelationshipUtils.doWithRelationFields(data, (field, relationship) -> {
            if (relationship instanceof HibernateProxy proxy) {
                Hibernate.initialize(proxy);
            }
        }, null);
    }

    private I getId(final DataPresentation<I> data, final I id) {
        var dataId = data.getId();
        if (dataId == null) {
            throw new BadRequestException("Can't partially update an entity when they don't have an ID : " + getEntityClass().getSimpleName());
        }
        // equals is called on the body ID, so a null path ID also fails here rather than throwing.
        if (!dataId.equals(id)) {
            throw new BadRequestException("Can't partially update an entity when different ID are provided : " + getEntityClass().getSimpleName());
        }
        return dataId;
    }

    /**
     * Walks up the superclass chain, stopping at Object or null, so inherited fields count as
     * entity properties.
     */
    private static Stream<Field> getAllFields(@Nullable final Class<?> clazz) {
        if (clazz == null || clazz.equals(Object.class)) {
            return Stream.empty();
        }
        return Stream.concat(Arrays.stream(clazz.getDeclaredFields()), getAllFields(clazz.getSuperclass()));
    }

    /**
     * Recurses into values that are maps, so nulls at any depth are removed, while lists are kept
     * as they are. Nulls are filtered first because Collectors.toMap fails on null values.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> removeNullValueFromMap(final Stream<Map.Entry<String, Object>> entityMap) {
        return entityMap
                .filter(entityEntry -> Objects.nonNull(entityEntry.getValue()))
                .collect(Collectors.toMap(Map.Entry::getKey, entry -> {
                    var value = entry.getValue();
                    if (value instanceof Map<?, ?>) {
                        return removeNullValueFromMap(((Map<String, Object>) value).entrySet().stream());
                    } else {
                        return value;
                    }
                }));
    }
}
