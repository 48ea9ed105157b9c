/*
 * Serves books over HTTP under /books. The update, patch, save, find-all and criteria endpoints
 * come from the default methods of the implemented controller interfaces. Three handlers are added
 * here: bulk saves go to the service, and cover reads and writes go to the repository, which is
 * given the attribute name "cover" and the entity class on each call. Each of these three handlers
 * carries a logging annotation that sets when its message is written: before, after, or at both
 * start and end.
 */
package example;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.basic.api.presentation.controllers.FindAllController;
import dev.milarel.sakuraboot.basic.api.presentation.controllers.PatchByIdController;
import dev.milarel.sakuraboot.basic.api.presentation.controllers.SaveController;
import dev.milarel.sakuraboot.basic.api.presentation.controllers.UpdateByIdController;
import dev.milarel.sakuraboot.file.api.persistence.File;
import dev.milarel.sakuraboot.log.api.annotations.AfterLogging;
import dev.milarel.sakuraboot.log.api.annotations.BeforeLogging;
import dev.milarel.sakuraboot.log.api.annotations.Logging;
import dev.milarel.sakuraboot.specification.api.presentation.controllers.FindAllByCriteriaController;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Controller of books: the endpoints come from the library's interfaces; the bulk and cover
 * endpoints are added here to reach the bulk service and the file repository.
 */
@RestController
@RequestMapping("/books")
@RequiredArgsConstructor
public class BookController implements UpdateByIdController<Book, Long, BookDto>, PatchByIdController<Book, Long, BookDto>,
        SaveController<Book, Long, BookDto>, FindAllController<Book, Long, BookDto>,
        FindAllByCriteriaController<Book, Long, BookFilter> {

    @Getter
    private final BookService service;

    /**
     * Used only for the cover attribute; the bulk endpoint and the inherited endpoints take the
     * service instead.
     */
    private final BookRepository repository;

    @PostMapping("/bulk")
    @AfterLogging("Books saved in bulk")
    public ResponseEntity<List<DataPresentation<Long>>> saveAll(@RequestBody final List<BookDto> books) {
        // Answers 201 Created with the list the service returns. BookApiTest shows that a whole
        // batch is refused with 400 when one book refers to an author by an existing id.
        return ResponseEntity.status(HttpStatus.CREATED).body(service.saveAll(books));
    }

    @GetMapping("/{id}/cover")
    @Logging(activateLogging = true, message = "Read a book cover")
    public ResponseEntity<File> findCover(@PathVariable("id") final Long id) {
        // ResponseEntity.of answers 200 with the file when the Optional holds one, and 404 when it
        // is empty, as it is after the cover has been cleared.
        return ResponseEntity.of(repository.findFileById(id, "cover", Book.class));
    }

    @PutMapping("/{id}/cover")
    @BeforeLogging("Store a book cover")
    public ResponseEntity<Void> updateCover(@PathVariable("id") final Long id, @RequestBody(required = false) final File cover) {
        // An empty body clears the cover.
        repository.updateFileById(id, "cover", Book.class, cover);
        // Answers 204 No Content with no body, whether a cover was stored or cleared.
        return ResponseEntity.noContent().build();
    }
}
