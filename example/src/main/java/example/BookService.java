/*
 * Provides every book operation through the default methods of the library's service interfaces.
 * The class itself only supplies the collaborators those defaults need, through Lombok getters:
 * the repository, an ObjectMapper, and the entity class. The Relationshipable annotation is on the
 * class, and criteria results in BookCriteriaTest come back with their authors filled in.
 */
package example;

import com.fasterxml.jackson.databind.ObjectMapper;

import dev.milarel.sakuraboot.basic.api.business.services.FindAllService;
import dev.milarel.sakuraboot.basic.api.business.services.PatchByIdService;
import dev.milarel.sakuraboot.basic.api.business.services.SaveService;
import dev.milarel.sakuraboot.basic.api.business.services.UpdateByIdService;
import dev.milarel.sakuraboot.basic.api.relationship.annotations.Relationshipable;
import dev.milarel.sakuraboot.bulk.api.business.services.SaveAllService;
import dev.milarel.sakuraboot.specification.api.business.services.FindAllByCriteriaService;
import dev.milarel.sakuraboot.specification.api.persistence.SpecificationRepository;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

/**
 * Service of books: every operation comes from the library's interfaces.
 */
@Getter
@Service
@Relationshipable
@RequiredArgsConstructor
public class BookService implements UpdateByIdService<Book, Long>, PatchByIdService<Book, Long>,
        SaveService<Book, Long>, FindAllService<Book, Long>, SaveAllService<Book, Long>,
        FindAllByCriteriaService<Book, Long, BookFilter> {

    /**
     * Typed by what the services need; the bean is the BookRepository, with all its fragments.
     */
    private final SpecificationRepository<Book, Long> repository;

    private final ObjectMapper objectMapper;

    /**
     * Initialised in place, so the generated constructor leaves it out and takes only the
     * repository and the ObjectMapper, in that order, as BookCriteriaMixinTest calls it.
     */
    private final Class<Book> entityClass = Book.class;
}
