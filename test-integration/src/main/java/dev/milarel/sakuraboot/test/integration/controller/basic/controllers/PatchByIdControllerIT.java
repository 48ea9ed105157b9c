/*
 * Supplies a default JUnit test that a controller integration test mixes in to check the
 * PATCH-by-ID endpoint against a mocked PatchByIdService. It sends partial data as JSON to
 * getUrl()/{id} and stubs the service to return complete data. The response must equal that
 * complete data, and must also carry links when the implementer is a HypermediaIT.
 */
package dev.milarel.sakuraboot.test.integration.controller.basic.controllers;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.basic.api.business.services.PatchByIdService;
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

public interface PatchByIdControllerIT<E extends DataPresentation<I>,
                                       I extends Comparable<? super I> & Serializable,
                                       D extends DataPresentation<I>> extends SuperControllerIT<E, I, D> {

    /**
     * Narrows the service type so patchById can be stubbed.
     */
    @Override
    PatchByIdService<E, I> getService();

    @DisplayName("GIVEN a valid partial entity and an ID, WHEN patching by ID, THEN the controller should patch and return a valid response with the patched object")
    @Test
    default void testPatchingById() throws Exception {
        // GIVEN
        I validId = getValidId();
        // The stub returns this full object whatever the input, so the body check shows that the
        // controller returns the service result rather than echoing the partial request.
        D dataWithId = getUtil().getData();
        // Only serialized into the request body; the any() matchers never compare it with what
        // reaches the service.
        D partialData = getUtil().getPartialData();

        // WHEN
        BDDMockito.given(getService().patchById(ArgumentMatchers.any(), ArgumentMatchers.any()))
                .willReturn(dataWithId);

        // PERFORM THE REQUEST
        ResultActions result = this.getMockMvc().perform(MockMvcRequestBuilders.patch(getUrl() + "/{id}", validId)
                .contentType(MediaType.APPLICATION_JSON)
                .content(getJsonString(partialData))
        );

        // THEN
        result.andDo(MockMvcResultHandlers.print())
                .andExpect(MockMvcResultMatchers.status().isOk())
                .andExpect(MockMvcResultMatchers.content().json(getJsonString(dataWithId)));

        // content().json compares leniently, so the extra _links field of HAL responses does not
        // fail the body check; its presence is asserted here instead.
        if (this instanceof HypermediaIT) {
            result.andExpect(MockMvcResultMatchers.jsonPath("$._links", Matchers.notNullValue()));
        }

    }
}
