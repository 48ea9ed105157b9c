/*
 * Reusable JUnit contract tests that a concrete test class mixes in to check a paged,
 * criteria-based search service against a mocked repository. Each test stubs the repository's
 * findAll for any specification and pageable. It then calls findAllByCriteria with
 * Pageable.unpaged() and asserts that the returned page equals a page of the stubbed entities. The
 * implementing class supplies the service, repository, entity helper and filter class through
 * SuperCriteriaServiceTest. The repository must be a Mockito mock for the stubs to apply.
 */
package dev.milarel.sakuraboot.test.specification.api.business.services;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.specification.api.business.services.FindAllByCriteriaService;
import dev.milarel.sakuraboot.specification.api.presentation.FilterPresentation;
import dev.milarel.sakuraboot.test.specification.api.business.SuperCriteriaServiceTest;

import java.io.Serializable;
import java.util.List;

import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentMatchers;
import org.mockito.Mockito;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.BDDMockito.given;

public interface FindAllByCriteriaServiceTest<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable, F extends FilterPresentation<?>>
        extends SuperCriteriaServiceTest<E, I, F> {

    /**
     * Narrows the inherited getter so that findAllByCriteria can be called without a cast.
     */
    @Override
    FindAllByCriteriaService<E, I, F> getService();

    @Test
    @DisplayName("GIVEN a null filter and pageable, WHEN findAllByCriteria is called, THEN should return all entities")
    default void testFindByCriteriaWithNullFilter() {
        E entityWithId = this.getUtil().getEntity();
        E otherEntityWithId = this.getUtil().getDifferentEntity();

        // The matchers accept any specification, so this only checks that the service returns what
        // the repository yields, not how a specification is built from a null filter.
        given(this.getRepository().findAll(ArgumentMatchers.<Specification<E>>any(), ArgumentMatchers.any(Pageable.class)))
                .willReturn(new PageImpl<>(List.of(entityWithId, otherEntityWithId)));

        Page<DataPresentation<I>> result = this.getService().findAllByCriteria(null, Pageable.unpaged());

        // Compared by equals with a freshly built page holding the same two entities in the same
        // order.
        assertThat(result).isEqualTo(new PageImpl<>(List.of(entityWithId, otherEntityWithId)));
    }

    @Test
    @DisplayName("GIVEN a valid filter and pageable, WHEN findAllByCriteria is called, THEN should return a Page of entity that matches the criteria")
    default void testFindByCriteriaWithFilter() {
        // The filter is a Mockito mock whose methods return Mockito defaults. The repository stub
        // matches any specification, so the result does not depend on those values.
        F filter = Mockito.mock(this.getExpectedFilterClass());
        E entityWithId = this.getUtil().getEntity();

        given(this.getRepository().findAll(ArgumentMatchers.<Specification<E>>any(), ArgumentMatchers.any(Pageable.class)))
                .willReturn(new PageImpl<>(List.of(entityWithId)));

        Page<DataPresentation<I>> result = this.getService().findAllByCriteria(filter, Pageable.unpaged());

        assertThat(result).isEqualTo(new PageImpl<>(List.of(entityWithId)));
    }
}
