package dev.milarel.sakuraboot.test.specification.presentation;

import dev.milarel.sakuraboot.specification.presentation.AbstractBasicFilter;
import dev.milarel.sakuraboot.test.BeanCreatorHelper;
import dev.milarel.sakuraboot.test.specification.api.presentation.FilterPresentationTest;

import java.lang.reflect.ParameterizedType;

/**
 * Base for filter tests; the filter type comes from the subclass's type argument.
 */
public abstract class AbstractBasicFilterTest<F extends AbstractBasicFilter<?>>
        implements FilterPresentationTest<F> {

    @Override
    public boolean toStringIncludeNullValue() {
        return false;
    }

    /**
     * Works only when the concrete test class directly extends this one with a concrete type;
     * otherwise a cast fails with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    protected Class<F> getFilterClass() {
        Class<F> castClass = (Class<F>) ((ParameterizedType) this.getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        return castClass;
    }

    @Override
    public F getBean() {
        return (F) BeanCreatorHelper.getBean(this.getFilterClass());
    }

    @Override
    public F getSecondBean() {
        return (F) BeanCreatorHelper.getSecondBean(this.getFilterClass());
    }
}
