/*
 * Base for filter tests that builds its first and second beans with BeanCreatorHelper from the
 * filter class, which it reads off the subclass's generic type argument. It also excludes null
 * values from toString checks.
 */
package dev.milarel.sakuraboot.test.specification.presentation;

import dev.milarel.sakuraboot.specification.presentation.AbstractBasicFilter;
import dev.milarel.sakuraboot.test.BeanCreatorHelper;
import dev.milarel.sakuraboot.test.specification.api.presentation.FilterPresentationTest;

import java.lang.reflect.ParameterizedType;

public abstract class AbstractBasicFilterTest<F extends AbstractBasicFilter<?>>
        implements FilterPresentationTest<F> {

    @Override
    public boolean toStringIncludeNullValue() {
        return false;
    }

    @SuppressWarnings("unchecked")
    protected Class<F> getFilterClass() {
        // Reads the first type argument of the direct superclass, so a concrete test must extend
        // this class directly with a concrete filter type.
        return (Class<F>) ((ParameterizedType) this.getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
    }

    @Override
    public F getBean() {
        return BeanCreatorHelper.getBean(this.getFilterClass());
    }

    @Override
    public F getSecondBean() {
        return BeanCreatorHelper.getSecondBean(this.getFilterClass());
    }
}
