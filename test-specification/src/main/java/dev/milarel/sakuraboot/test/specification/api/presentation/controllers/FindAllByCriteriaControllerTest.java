/*
 * Reusable JUnit contract tests that check that a paged, criteria-based search controller returns
 * the service's page in an HTTP 200 response. Each test stubs the service's findAllByCriteria for
 * any filter and pageable, then calls the controller with Pageable.unpaged(). It checks the status
 * code and the page content in order. The implementing class supplies the controller, service,
 * entity helper and filter class through SuperCriteriaControllerTest. The service must be a
 * Mockito mock for the stubs to apply.
 */
package dev.milarel.sakuraboot.test.specification.api.presentation.controllers;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.specification.api.business.services.FindAllByCriteriaService;
import dev.milarel.sakuraboot.specification.api.presentation.FilterPresentation;
import dev.milarel.sakuraboot.specification.api.presentation.controllers.FindAllByCriteriaController;
import dev.milarel.sakuraboot.test.specification.api.presentation.SuperCriteriaControllerTest;

import java.io.Serializable;
import java.util.List;

import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentMatchers;
import org.mockito.Mockito;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.BDDMockito.given;

public interface FindAllByCriteriaControllerTest<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable, F extends FilterPresentation<?>>
        extends SuperCriteriaControllerTest<E, I, F> {

    @Override
    FindAllByCriteriaController<E, I, F> getController();

    /**
     * Narrowed so that the stubbing below can call findAllByCriteria. The stub only takes effect
     * if this is the same service instance the controller calls.
     */
    @Override
    FindAllByCriteriaService<E, I, F> getService();

    @Test
    @DisplayName("GIVEN a pageable and no filter, WHEN finding all by criteria, THEN the controller should return a valid response with a page")
    default void testFindAllByCriteriaWithNoFilter() {
        E entityWithId = this.getUtil().getEntity();
        E otherEntityWithId = this.getUtil().getDifferentEntity();

        // ArgumentMatchers.any() also matches null, which is the filter this test passes to the
        // controller.
        given(this.getService().findAllByCriteria(ArgumentMatchers.any(), ArgumentMatchers.any(Pageable.class)))
                .willReturn(new PageImpl<>(List.of(entityWithId, otherEntityWithId)));

        ResponseEntity<Page<DataPresentation<I>>> response = this.getController().findAllByCriteria(null, Pageable.unpaged());

        assertThat(response.getStatusCode()).isEqualTo(HttpStatus.OK);
        // containsExactly iterates the page content, so it checks both entities and their order
        // but no page metadata.
        assertThat(response.getBody()).isNotNull().containsExactly(entityWithId, otherEntityWithId);
    }

    @Test
    @DisplayName("GIVEN a pageable and a filter, WHEN finding all by criteria, THEN the controller should return a valid response with a page filtered")
    default void testFindAllByCriteriaWithFilter() {
        // The service stub matches any filter, so this mock only shows that the controller accepts
        // a non-null filter and returns the stubbed single-entity page.
        F filter = Mockito.mock(this.getExpectedFilterClass());
        E entityWithId = this.getUtil().getEntity();

        given(this.getService().findAllByCriteria(ArgumentMatchers.any(), ArgumentMatchers.any(Pageable.class)))
                .willReturn(new PageImpl<>(List.of(entityWithId)));

        ResponseEntity<Page<DataPresentation<I>>> response = this.getController().findAllByCriteria(filter, Pageable.unpaged());

        assertThat(response.getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(response.getBody()).isNotNull().containsExactly(entityWithId);
    }
}
