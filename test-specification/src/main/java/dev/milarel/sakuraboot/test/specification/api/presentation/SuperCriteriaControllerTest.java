package dev.milarel.sakuraboot.test.specification.api.presentation;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.SuperController;
import dev.milarel.sakuraboot.SuperService;
import dev.milarel.sakuraboot.specification.api.presentation.FilterPresentation;
import dev.milarel.sakuraboot.test.specification.api.TestEntityUtil;

import java.io.Serializable;

/**
 * Root of the criteria controller test mixins: the implementing test class supplies the
 * controller, its mocked service, the test data and the filter class.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 * @param <F> filter
 */
public interface SuperCriteriaControllerTest<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable, F extends FilterPresentation<?>> {

    /**
     * A mixin extending this root may override it with a narrower controller type, because return
     * types are covariant.
     */
    SuperController<E, I> getController();

    /**
     * The mock that the controller calls.
     */
    SuperService<E, I> getService();

    TestEntityUtil<E> getUtil();

    /**
     * Class token of F, which the generics alone cannot supply at run time.
     */
    Class<F> getExpectedFilterClass();
}
