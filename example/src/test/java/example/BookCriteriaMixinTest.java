/*
 * Runs the library's criteria test mixins in three nested classes. The service test uses a real
 * BookService over a mocked SpecificationRepository. The controller test uses a real
 * BookController over a mocked BookService. The filter test uses BookFilter. The mixins read their
 * collaborators through Lombok getters, and the service and controller tests share the BOOKS
 * sample entities.
 */
package example;

import com.fasterxml.jackson.databind.ObjectMapper;

import dev.milarel.sakuraboot.specification.api.persistence.SpecificationRepository;
import dev.milarel.sakuraboot.test.specification.api.TestEntityUtil;
import dev.milarel.sakuraboot.test.specification.api.business.services.FindAllByCriteriaServiceTest;
import dev.milarel.sakuraboot.test.specification.api.presentation.controllers.FindAllByCriteriaControllerTest;
import dev.milarel.sakuraboot.test.specification.presentation.AbstractBasicFilterTest;

import lombok.Getter;

import org.junit.jupiter.api.Nested;
import org.mockito.Mockito;

/**
 * The library's criteria test mixins, run against BookService, BookController and BookFilter as
 * a user would.
 */
class BookCriteriaMixinTest {

    private static Book book(final Long id, final String title) {
        var book = new Book();
        book.setId(id);
        book.setTitle(title);
        return book;
    }

    /**
     * Two books with different ids and titles, shared by the service and controller tests.
     */
    private static final TestEntityUtil<Book> BOOKS = new TestEntityUtil<>() {
        @Override
        public Book getEntity() {
            return book(1L, "Dune");
        }

        @Override
        public Book getDifferentEntity() {
            return book(2L, "Emma");
        }
    };

    @Nested
    @Getter
    class ServiceTest implements FindAllByCriteriaServiceTest<Book, Long, BookFilter> {

        @SuppressWarnings("unchecked")
        private final SpecificationRepository<Book, Long> repository = Mockito.mock(SpecificationRepository.class);

        /**
         * Built by hand around the mock, since these nested tests start no Spring context.
         */
        private final BookService service = new BookService(repository, new ObjectMapper());

        private final TestEntityUtil<Book> util = BOOKS;

        private final Class<BookFilter> expectedFilterClass = BookFilter.class;
    }

    @Nested
    @Getter
    class ControllerTest implements FindAllByCriteriaControllerTest<Book, Long, BookFilter> {

        private final BookService service = Mockito.mock(BookService.class);

        /**
         * The repository mock only fills the constructor's second argument.
         */
        private final BookController controller = new BookController(service, Mockito.mock(BookRepository.class));

        private final TestEntityUtil<Book> util = BOOKS;

        private final Class<BookFilter> expectedFilterClass = BookFilter.class;
    }

    @Nested
    class FilterTest extends AbstractBasicFilterTest<BookFilter> {
    }
}
