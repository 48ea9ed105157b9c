package dev.milarel.sakuraboot.basic.api.relationship.impl;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.basic.api.relationship.FetchRelationshipRepository;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.TypedQuery;
import jakarta.persistence.criteria.JoinType;
import jakarta.persistence.criteria.Path;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;
import jakarta.persistence.metamodel.Attribute;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * The default impl of the {@link FetchRelationshipRepository} repository: one query that
 * fetch-joins every relation attribute of the entity.
 *
 * @param <E> The Entity
 * @param <I> The id of the Entity
 */
public class FetchRelationshipRepositoryImpl<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable>
        implements FetchRelationshipRepository<E, I> {

    /**
     * Injected by the container and protected so subclasses can build their own queries.
     */
    @PersistenceContext
    protected EntityManager entityManager;

    @Override
    public List<E> findAllEagerRelationship(final List<I> ids, final Class<E> entityClass) {
        // A requested ID with no row is simply absent from the list. The result order is not tied
        // to the order of ids.
        return fetchQuery(entityClass, id -> id.in(ids)).getResultList();
    }

    @Override
    public Optional<E> findByIdEagerRelationship(final I id, final Class<E> entityClass) {
        // getResultList avoids NoResultException: no row gives an empty Optional.
        return fetchQuery(entityClass, path -> entityManager.getCriteriaBuilder().equal(path, id))
                .getResultList().stream().findFirst();
    }

    /**
     * Select of the entities whose ID meets the condition, with a left fetch join on each
     * association; distinct, so a fetched collection does not repeat its owner.
     */
    private TypedQuery<E> fetchQuery(final Class<E> entityClass, final Function<Path<Object>, Predicate> idCondition) {
        var query = entityManager.getCriteriaBuilder().createQuery(entityClass);
        var root = query.from(entityClass);
        // Every association is fetched, collections included, so one query loads the whole first
        // level of relations.
        root.getModel().getAttributes().stream()
                .filter(Attribute::isAssociation)
                .forEach(attribute -> root.fetch(attribute.getName(), JoinType.LEFT));
        // Distinct removes the owner rows repeated by collection joins.
        return entityManager.createQuery(query.select(root).distinct(true).where(idCondition.apply(idPath(root))));
    }

    /**
     * Path of the ID attribute, whatever its name.
     */
    protected static Path<Object> idPath(final Root<?> root) {
        var model = root.getModel();
        // The ID attribute is looked up through the metamodel, so an ID field named anything other
        // than "id" still works.
        return root.get(model.getId(model.getIdType().getJavaType()).getName());
    }
}
