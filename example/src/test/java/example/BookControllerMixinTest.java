package example;

import dev.milarel.sakuraboot.test.integration.controller.TestDataUtil;
import dev.milarel.sakuraboot.test.integration.controller.basic.controllers.FindAllControllerIT;
import dev.milarel.sakuraboot.test.integration.controller.basic.controllers.PatchByIdControllerIT;
import dev.milarel.sakuraboot.test.integration.controller.basic.controllers.SaveControllerIT;
import dev.milarel.sakuraboot.test.integration.controller.basic.controllers.UpdateByIdControllerIT;

import java.time.LocalDate;

import lombok.Getter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.WebMvcTest;
import org.springframework.test.context.bean.override.mockito.MockitoBean;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The library's controller test mixins, run against BookController as a user would.
 */
@Getter
@WebMvcTest(BookController.class)
class BookControllerMixinTest implements FindAllControllerIT<Book, Long, BookDto>, SaveControllerIT<Book, Long, BookDto>,
        UpdateByIdControllerIT<Book, Long, BookDto>, PatchByIdControllerIT<Book, Long, BookDto>, TestDataUtil<BookDto> {

    @MockitoBean
    private BookService service;

    @MockitoBean
    private BookRepository repository;

    @Autowired
    private MockMvc mockMvc;

    private final String url = "/books";

    private final Long validId = 1L;

    @Override
    public TestDataUtil<BookDto> getUtil() {
        return this;
    }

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

    @Override
    public BookDto getPartialData() {
        var book = new BookDto();
        book.setId(1L);
        book.setPages(500);
        return book;
    }
}
