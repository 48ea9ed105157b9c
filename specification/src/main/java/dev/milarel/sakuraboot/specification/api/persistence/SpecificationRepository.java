package dev.milarel.sakuraboot.specification.api.persistence;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.basic.api.persistence.BasicRepository;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * Repository that also runs queries built from specifications.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 */
@NoRepositoryBean
public interface SpecificationRepository<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable>
        extends BasicRepository<E, I>, JpaSpecificationExecutor<E> {
}
