/*
 * Runs the library's controller test mixins against BookController in a web slice, with the
 * service and repository replaced by Mockito beans. The class supplies what the mixins read:
 * Lombok getters for the service, MockMvc, URL and valid id, plus TestDataUtil methods that return
 * sample DTOs, with the class acting as its own util. A final test builds a local mixin whose
 * MockMvc serves a fixed JSON answer instead of the controller. It checks that the hypermedia
 * find-all tests fail when links and page data are missing.
 */
package example;

import dev.milarel.sakuraboot.test.integration.controller.TestDataUtil;
import dev.milarel.sakuraboot.test.integration.controller.basic.controllers.FindAllControllerIT;
import dev.milarel.sakuraboot.test.integration.controller.basic.controllers.PatchByIdControllerIT;
import dev.milarel.sakuraboot.test.integration.controller.basic.controllers.SaveControllerIT;
import dev.milarel.sakuraboot.test.integration.controller.basic.controllers.UpdateByIdControllerIT;
import dev.milarel.sakuraboot.test.integration.controller.hypermedia.HypermediaIT;

import java.time.LocalDate;
import java.util.Map;

import lombok.Getter;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.WebMvcTest;
import org.springframework.data.domain.Pageable;
import org.springframework.http.MediaType;
import org.springframework.test.context.bean.override.mockito.MockitoBean;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.servlet.function.RouterFunctions;
import org.springframework.web.servlet.function.ServerResponse;

/**
 * The library's controller test mixins, run against BookController as a user would.
 */
@Getter
@WebMvcTest(BookController.class)
class BookControllerMixinTest implements FindAllControllerIT<Book, Long, BookDto>, SaveControllerIT<Book, Long, BookDto>,
        UpdateByIdControllerIT<Book, Long, BookDto>, PatchByIdControllerIT<Book, Long, BookDto>, TestDataUtil<BookDto> {

    @MockitoBean
    private BookService service;

    /**
     * Mocked so that BookController, which takes a repository in its constructor, can be built in
     * the slice.
     */
    @MockitoBean
    private BookRepository repository;

    @Autowired
    private MockMvc mockMvc;

    private final String url = "/books";

    /**
     * Matches the id of getData and getPartialData.
     */
    private final Long validId = 1L;

    @Override
    public TestDataUtil<BookDto> getUtil() {
        // This class implements TestDataUtil itself, so it is its own util.
        return this;
    }

    /**
     * Full book with a non-blank title, pages and a date, the shape a save or full update accepts.
     */
    private static BookDto book(final Long id, final String title) {
        var book = new BookDto();
        book.setId(id);
        book.setTitle(title);
        book.setPages(412);
        book.setPublished(LocalDate.of(1965, 8, 1));
        return book;
    }

    @Override
    public BookDto getData() {
        return book(1L, "Dune");
    }

    @Override
    public BookDto getDataWithoutId() {
        return book(null, "Dune");
    }

    @Override
    public BookDto getDifferentData() {
        return book(2L, "Emma");
    }

    /**
     * Only an id and pages, with no title, the shape of a patch body.
     */
    @Override
    public BookDto getPartialData() {
        var book = new BookDto();
        book.setId(1L);
        book.setPages(500);
        return book;
    }

    /**
     * A hypermedia test class checks the links and the page of a find-all answer, even when its data
     * comes from another object. This answer has the embedded books and neither of them.
     */
    @Test
    void hypermediaFindAllChecksLinksAndPage() {
        // Local class, so it can read the outer mocked service, url and validId, and hand the
        // outer instance back as its util.
        class HypermediaBooks implements FindAllControllerIT<Book, Long, BookDto>, HypermediaIT<Book, Long, BookDto> {

            @Override
            public BookService getService() {
                return service;
            }

            @Override
            public MockMvc getMockMvc() {
                // Read each time getMockMvc is called, so whatever was stubbed on the mocked
                // service by then ends up in the body.
                var books = Map.of("books", service.findAll(Pageable.unpaged()).getContent());
                // A router function serving only GET on the url, answering with _embedded.books
                // and no _links or page. It is built standalone, so BookController is not
                // involved.
                return MockMvcBuilders.routerFunctions(RouterFunctions.route().GET(url, request -> ServerResponse.ok()
                        .contentType(MediaType.APPLICATION_JSON).body(getJsonString(Map.of("_embedded", books)))).build()).build();
            }

            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public Long getValidId() {
                return validId;
            }

            @Override
            public TestDataUtil<BookDto> getUtil() {
                return BookControllerMixinTest.this;
            }

            @Override
            public String entityCollectionName() {
                return "books";
            }
        }
        var hypermediaBooks = new HypermediaBooks();
        // Both find-all checks must fail with AssertionError, because the answer lacks the links
        // and the page they look for.
        Assertions.assertThrows(AssertionError.class, hypermediaBooks::testFindAllWithPageable);
        Assertions.assertThrows(AssertionError.class, hypermediaBooks::testFindAll);
    }
}
