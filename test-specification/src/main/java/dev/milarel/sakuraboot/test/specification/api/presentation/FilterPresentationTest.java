/*
 * Binds the inherited BeanTest contract to filter presentation types, with F as the bean type.
 */
package dev.milarel.sakuraboot.test.specification.api.presentation;

import dev.milarel.sakuraboot.specification.api.presentation.FilterPresentation;
import dev.milarel.sakuraboot.test.BeanTest;

public interface FilterPresentationTest<F extends FilterPresentation<?>>
        extends BeanTest<F> {
}
