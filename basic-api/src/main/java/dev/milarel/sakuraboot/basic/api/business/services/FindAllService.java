package dev.milarel.sakuraboot.basic.api.business.services;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.SuperService;
import dev.milarel.sakuraboot.basic.api.persistence.BasicRepository;
import dev.milarel.sakuraboot.log.api.annotations.Logging;
import dev.milarel.sakuraboot.mapper.api.annotations.Mapping;

import java.io.Serializable;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.transaction.annotation.Transactional;

/**
 * Utility methods to find all entities by page.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 */
public interface FindAllService<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> extends SuperService<E, I> {

    /**
     * Narrowed so the lookup can call findAll with a pageable.
     */
    @Override
    BasicRepository<E, I> getRepository();

    /**
     * Find all entities of a page.
     *
     * @param pageable Page to read
     * @return Page of data
     */
    @Transactional(readOnly = true)
    @Mapping(mapFirstArgument = false)
    @Logging()
    default Page<DataPresentation<I>> findAll(final Pageable pageable) {
        // Page is invariant in its type argument, so this identity map is what turns a Page<E>
        // into a Page<DataPresentation<I>>. Content, page number, size and total stay unchanged.
        return getRepository().findAll(pageable).map(entity -> entity);
    }
}
