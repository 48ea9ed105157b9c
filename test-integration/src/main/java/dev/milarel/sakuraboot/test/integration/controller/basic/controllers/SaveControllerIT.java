/*
 * Supplies a default JUnit test that a controller integration test mixes in to check the create
 * endpoint against a mocked SaveService. It POSTs data without an ID and stubs save to return data
 * that has one. It expects 201 Created, a Location header built from the returned ID, and a body
 * matching the returned data; HypermediaIT implementers must also include _links.
 */
package dev.milarel.sakuraboot.test.integration.controller.basic.controllers;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.basic.api.business.services.SaveService;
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

public interface SaveControllerIT<E extends DataPresentation<I>,
                                  I extends Comparable<? super I> & Serializable,
                                  D extends DataPresentation<I>> extends SuperControllerIT<E, I, D> {

    /**
     * Narrows the service type so save can be stubbed.
     */
    @Override
    SaveService<E, I> getService();

    @DisplayName("GIVEN a valid entity, WHEN saving, THEN the controller should save and return a valid response with the entity")
    @Test
    default void testSave() throws Exception {
        // GIVEN
        D dataWithoutId = getUtil().getDataWithoutId();
        // The expected Location header uses this returned object's ID, not the request body's; for
        // example, with getUrl() of /api/items and ID 5, Location must be exactly /api/items/5.
        D entityWithId = getUtil().getData();

        // WHEN
        BDDMockito.given(getService().save(ArgumentMatchers.any())).willReturn(entityWithId);

        // PERFORM THE REQUEST
        ResultActions result = this.getMockMvc().perform(MockMvcRequestBuilders.post(getUrl())
                .contentType(MediaType.APPLICATION_JSON)
                .content(getJsonString(dataWithoutId))
        );

        // THEN
        result.andDo(MockMvcResultHandlers.print())
                .andExpect(MockMvcResultMatchers.status().isCreated())
                .andExpect(MockMvcResultMatchers.header().string("Location", getUrl() + "/" + entityWithId.getId()))
                .andExpect(MockMvcResultMatchers.content().json(getJsonString(entityWithId)));

        // Links are asserted only for hypermedia controllers; the lenient JSON body comparison
        // already tolerates the extra field.
        if (this instanceof HypermediaIT) {
            result.andExpect(MockMvcResultMatchers.jsonPath("$._links", Matchers.notNullValue()));
        }
    }
}
