package dev.milarel.sakuraboot.test.integration.controller;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jayway.jsonpath.JsonPath;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.SuperService;

import java.io.Serializable;
import java.util.List;

import org.junit.jupiter.api.Assertions;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Root of the controller test mixins: the implementing test class supplies the service mock, the
 * MockMvc, the URL and the test data.
 *
 * @param <E> entity type
 * @param <I> ID of entity
 * @param <D> DTO
 */
public interface SuperControllerIT<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable, D extends DataPresentation<I>> {

    SuperService<E, I> getService();

    MockMvc getMockMvc();

    /**
     * Path of the controller, such as {@code /books}.
     */
    String getUrl();

    I getValidId();

    TestDataUtil<D> getUtil();

    /**
     * JSON of the object as Spring Boot writes it, dates in ISO format.
     */
    default String getJsonString(final Object object) throws JsonProcessingException {
        // Uses the same settings as assertArrayInBody, so both sides of a comparison format dates
        // alike.
        return objectMapper().writeValueAsString(object);
    }

    /**
     * Asserts that the array at the JSON path holds the expected data, in order, leaving out the
     * ignored fields.
     */
    default void assertArrayInBody(final ResultActions result, final String jsonPath, final List<D> expected,
                                   final String... ignoredFields) throws Exception {
        var mapper = objectMapper();
        // JsonPath gives back Java lists and maps rather than Jackson nodes, hence the round trip
        // through text below.
        Object body = JsonPath.read(result.andReturn().getResponse().getContentAsString(), jsonPath);
        // Both sides are read back from text, so numbers compare by value, not by Java type.
        var actual = mapper.readTree(mapper.writeValueAsString(body));
        var wanted = mapper.readTree(getJsonString(expected));
        for (var array : List.of(actual, wanted)) {
            // Every element must be a JSON object, or the cast fails. Removing a field that is
            // absent does nothing.
            array.forEach(node -> ((ObjectNode) node).remove(List.of(ignoredFields)));
        }
        // Equality of JSON arrays depends on order, so the response must keep the order of
        // expected.
        Assertions.assertEquals(wanted, actual);
    }

    private static ObjectMapper objectMapper() {
        // With timestamps left on, date types would be written as numbers or number arrays instead
        // of ISO strings.
        return Jackson2ObjectMapperBuilder.json().featuresToDisable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS).build();
    }
}
