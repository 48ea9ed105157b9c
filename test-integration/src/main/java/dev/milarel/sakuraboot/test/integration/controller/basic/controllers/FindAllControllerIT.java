/*
 * Supplies default JUnit tests that a controller integration test mixes in to check the list
 * endpoint against a mocked FindAllService. Each test stubs findAll to return a fixed page, sends
 * a GET to getUrl() through the MockMvc from SuperControllerIT, then compares the returned array
 * with the stubbed items. Whether the implementer also implements HypermediaIT decides where that
 * array is read and whether link and page metadata are required.
 */
package dev.milarel.sakuraboot.test.integration.controller.basic.controllers;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.basic.api.business.services.FindAllService;
import dev.milarel.sakuraboot.test.integration.controller.SuperControllerIT;
import dev.milarel.sakuraboot.test.integration.controller.hypermedia.HypermediaIT;

import java.io.Serializable;
import java.util.List;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentMatchers;
import org.mockito.BDDMockito;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.result.MockMvcResultHandlers;
import org.springframework.test.web.servlet.result.MockMvcResultMatchers;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public interface FindAllControllerIT<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable, D extends DataPresentation<I>> extends SuperControllerIT<E, I, D> {

    /**
     * Narrows the inherited service to FindAllService so findAll can be stubbed; the stubs only
     * shape the response if the controller calls this same instance.
     */
    @Override
    FindAllService<E, I> getService();

    /**
     * Test the find all method with pageable.
     */
    @DisplayName("GIVEN a pageable request, WHEN finding all, THEN the controller should return a valid response with the page")
    @Test
    default void testFindAllWithPageable() throws Exception {
        // GIVEN
        D dataWithId = getUtil().getData();
        // Page index zero with one item per page; these values only go into the query string,
        // because the stub accepts any Pageable.
        Pageable pageable = Pageable.ofSize(1);
        // PARAM
        MultiValueMap<String, String> paramPageable = new LinkedMultiValueMap<>();
        // String concatenation turns each int into decimal text, so the query becomes
        // page=0&size=1.
        paramPageable.add("page", "" + pageable.getPageNumber());
        paramPageable.add("size", "" + pageable.getPageSize());

        // WHEN
        BDDMockito.given(getService().findAll(ArgumentMatchers.any(Pageable.class)))
                .willReturn(new PageImpl<>(List.of(dataWithId)));

        // PERFORM THE REQUEST
        ResultActions result = this.getMockMvc().perform(MockMvcRequestBuilders.get(getUrl())
                .params(paramPageable)
        );

        // HAL responses nest items under _embedded, keyed by the implementer's collection name
        // (for example $._embedded.users if entityCollectionName returns users), while a plain
        // Spring Page puts them under content.
        String contentPath;
        if (this instanceof HypermediaIT<?, ?, ?> hypermediaIT) {
            contentPath = "$._embedded." + hypermediaIT.entityCollectionName();
        } else {
            contentPath = "$.content";
        }

        // THEN
        result.andDo(MockMvcResultHandlers.print())
                .andExpect(MockMvcResultMatchers.status().isOk());
        // Compares the array at contentPath with the stubbed list, passing _links as the field
        // name that hypermedia items carry beyond the stubbed data.
        this.assertArrayInBody(result,
                contentPath,
                List.of(dataWithId),
                "_links");

        // Hypermedia responses must also carry top-level links and page metadata; plain responses
        // are not checked for either.
        if (this instanceof HypermediaIT) {
            result.andExpect(MockMvcResultMatchers.jsonPath("$._links", Matchers.notNullValue()))
                    .andExpect(MockMvcResultMatchers.jsonPath("$.page", Matchers.notNullValue()));
        }
    }

    /**
     * Test the find all method without pageable.
     */
    @DisplayName("GIVEN no pageable request, WHEN finding all, THEN the controller should return a valid response with the page")
    @Test
    default void testFindAll() throws Exception {
        // GIVEN
        D dataWithId = getUtil().getData();
        // A second, distinct item means the response must render both elements of the stubbed
        // page.
        D otherDataWithId = getUtil().getDifferentData();

        // WHEN
        BDDMockito.given(getService().findAll(ArgumentMatchers.any(Pageable.class)))
                .willReturn(new PageImpl<>(List.of(dataWithId, otherDataWithId)));

        // PERFORM THE REQUEST
        ResultActions result = this.getMockMvc().perform(MockMvcRequestBuilders.get(getUrl()));

        // The any() stub matches whatever Pageable the controller builds when no page or size
        // parameter is sent, so the same path choice applies.
        String contentPath;
        if (this instanceof HypermediaIT<?, ?, ?> hypermediaIT) {
            contentPath = "$._embedded." + hypermediaIT.entityCollectionName();
        } else {
            contentPath = "$.content";
        }

        // THEN
        result.andDo(MockMvcResultHandlers.print()).andExpect(MockMvcResultMatchers.status().isOk());
        // Both stubbed items must appear in the array at contentPath.
        this.assertArrayInBody(result,
                contentPath,
                List.of(dataWithId, otherDataWithId),
                "_links");

        // Same hypermedia-only check as the pageable test.
        if (this instanceof HypermediaIT) {
            result.andExpect(MockMvcResultMatchers.jsonPath("$._links", Matchers.notNullValue()))
                    .andExpect(MockMvcResultMatchers.jsonPath("$.page", Matchers.notNullValue()));
        }
    }

}
