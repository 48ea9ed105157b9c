package dev.milarel.sakuraboot.basic.api.persistence;

import dev.milarel.sakuraboot.DataPresentation;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * Base repository of the entities served by the generic services.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 */
@NoRepositoryBean
public interface BasicRepository<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> extends JpaRepository<E, I> {
}
