/*
 * Supplies a default JUnit test that a controller integration test mixes in to check the PUT-by-ID
 * endpoint against a mocked UpdateByIdService. The same complete data is sent as the request body
 * and stubbed as the service result. The response must match it with status 200, and HypermediaIT
 * implementers must also return _links.
 */
package dev.milarel.sakuraboot.test.integration.controller.basic.controllers;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.basic.api.business.services.UpdateByIdService;
import dev.milarel.sakuraboot.test.integration.controller.SuperControllerIT;
import dev.milarel.sakuraboot.test.integration.controller.hypermedia.HypermediaIT;

import java.io.Serializable;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentMatchers;
import org.mockito.BDDMockito;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.result.MockMvcResultHandlers;
import org.springframework.test.web.servlet.result.MockMvcResultMatchers;

public interface UpdateByIdControllerIT<E extends DataPresentation<I>,
        I extends Comparable<? super I> & Serializable,
        D extends DataPresentation<I>> extends SuperControllerIT<E, I, D> {

    /**
     * Narrows the service type so updateById can be stubbed.
     */
    @Override
    UpdateByIdService<E, I> getService();

    @DisplayName("GIVEN a valid entity and an ID, WHEN updating by ID, THEN the controller should update and return a valid response with the updated object")
    @Test
    default void testUpdateById() throws  Exception {
        // GIVEN
        I validId = getValidId();
        // Serves as both request body and stubbed reply; the any() matchers accept whatever ID and
        // body the controller passes on.
        D dataWithId = getUtil().getData();
        // WHEN
        BDDMockito.given(getService().updateById(ArgumentMatchers.any(), ArgumentMatchers.any()))
                .willReturn(dataWithId);

        // PERFORM THE REQUEST
        ResultActions result = this.getMockMvc().perform(MockMvcRequestBuilders.put(getUrl() + "/{id}", validId)
                .contentType(MediaType.APPLICATION_JSON)
                .content(getJsonString(dataWithId)));

        // THEN
        result.andDo(MockMvcResultHandlers.print())
                .andExpect(MockMvcResultMatchers.status().isOk())
                .andExpect(MockMvcResultMatchers.content().json(getJsonString(dataWithId)));

        // Hypermedia controllers must add _links, which the lenient JSON comparison above ignores.
        if (this instanceof HypermediaIT) {
            result.andExpect(MockMvcResultMatchers.jsonPath("$._links", Matchers.notNullValue()));
        }
    }

}
