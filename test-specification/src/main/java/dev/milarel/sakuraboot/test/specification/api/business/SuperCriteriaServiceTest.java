package dev.milarel.sakuraboot.test.specification.api.business;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.SuperService;
import dev.milarel.sakuraboot.specification.api.persistence.SpecificationRepository;
import dev.milarel.sakuraboot.specification.api.presentation.FilterPresentation;
import dev.milarel.sakuraboot.test.specification.api.TestEntityUtil;

import java.io.Serializable;

/**
 * Root of the criteria service test mixins: the implementing test class supplies the service, its
 * mocked repository, the test data and the filter class.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 * @param <F> filter
 */
public interface SuperCriteriaServiceTest<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable, F extends FilterPresentation<?>> {

    /**
     * A mixin extending this root may override it with a narrower service type, because return
     * types are covariant.
     */
    SuperService<E, I> getService();

    /**
     * The mock that the service reads from.
     */
    SpecificationRepository<E, I> getRepository();

    TestEntityUtil<E> getUtil();

    /**
     * Class token of F, which the generics alone cannot supply at run time.
     */
    Class<F> getExpectedFilterClass();
}
