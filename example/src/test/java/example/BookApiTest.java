/*
 * Drives the book API end to end with MockMvc against the full application context. It covers
 * update, patch, save, paging, DTO mapping, bulk saves, the two bulk repository variants, covers,
 * logging output and the API docs. Requests go through send, which sets the JSON content type. The
 * save helper posts a book and reads its generated id back from the response. Each test runs in a
 * transaction that is rolled back at its end, and tests rely on starting with no books, as in
 * findAll().get(0) and the count checks. The injected EntityManager is that transaction's
 * persistence context, which the bulk tests inspect to see whether entities stay managed.
 */
package example;

import com.jayway.jsonpath.JsonPath;

import dev.milarel.sakuraboot.file.api.persistence.File;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The operations of the library, driven through the example application; each test rolls back.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
@ExtendWith(OutputCaptureExtension.class)
class BookApiTest {

    /**
     * Book whose author has no id, so posting it saves a new author as well, through the PERSIST
     * cascade on Book.author.
     */
    private static final String DUNE = "{\"title\":\"Dune\",\"pages\":412,\"author\":{\"name\":\"Herbert\"}}";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private BookRepository bookRepository;

    @Autowired
    private AuthorRepository authorRepository;

    @PersistenceContext
    private EntityManager entityManager;

    /**
     * Every JSON request goes through here so the content type is always set, which the
     * request-body endpoints need in order to read the JSON.
     */
    private ResultActions send(final MockHttpServletRequestBuilder request, final String json) throws Exception {
        return mockMvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(json));
    }

    private long save(final String json) throws Exception {
        var body = send(post("/books"), json).andReturn().getResponse().getContentAsString();
        // Read as a Number and widened, since JsonPath may give an Integer for a small id.
        return JsonPath.<Number>read(body, "$.id").longValue();
    }

    /**
     * Unsaved entity holding only a title, for calls made straight on the repository without the
     * controller or the mapper.
     */
    private static Book book(final String title) {
        var book = new Book();
        book.setTitle(title);
        return book;
    }

    @Test
    void updateReplacesTheBook() throws Exception {
        long id = save(DUNE);

        // PUT replaces the whole book: pages was not sent, so it comes back absent rather than
        // kept as 412.
        send(put("/books/" + id), "{\"id\":" + id + ",\"title\":\"Dune Messiah\"}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.title").value("Dune Messiah"))
                .andExpect(jsonPath("$.pages").doesNotExist());
        // Checks the stored row as well as the response.
        assertThat(bookRepository.findById(id)).get().extracting(Book::getTitle).isEqualTo("Dune Messiah");
    }

    @Test
    void updateRefusesWrongIdsAndIncompleteBodies() throws Exception {
        long id = save(DUNE);

        // An id in the body that differs from the path id is refused, and so is a body with no id
        // at all.
        send(put("/books/" + id), "{\"id\":" + (id + 1) + ",\"title\":\"Other\"}").andExpect(status().isBadRequest());
        send(put("/books/" + id), "{\"title\":\"Other\"}").andExpect(status().isBadRequest());
        // No book with id + 100 was saved in this test, so once the path and body ids agree the
        // answer is 404.
        send(put("/books/" + (id + 100)), "{\"id\":" + (id + 100) + ",\"title\":\"Other\"}").andExpect(status().isNotFound());
        // No title: the body fails the FullData group.
        send(put("/books/" + id), "{\"id\":" + id + "}").andExpect(status().isBadRequest());
        // None of the refused requests changed the stored title.
        assertThat(bookRepository.findById(id)).get().extracting(Book::getTitle).isEqualTo("Dune");
    }

    @Test
    void patchChangesOnlySentFields() throws Exception {
        long id = save(DUNE);

        // A null title counts as not sent, so the stored title stays. The author, which was not
        // sent, also stays.
        send(patch("/books/" + id), "{\"id\":" + id + ",\"pages\":500,\"title\":null}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.pages").value(500))
                .andExpect(jsonPath("$.title").value("Dune"))
                .andExpect(jsonPath("$.author.name").value("Herbert"));
    }

    @Test
    void patchRefusesMissingOrUnknownIds() throws Exception {
        long id = save(DUNE);

        // Patch keeps the same id rules as update: a missing or mismatched body id gives 400, and
        // an unknown id gives 404.
        send(patch("/books/" + id), "{\"pages\":500}").andExpect(status().isBadRequest());
        send(patch("/books/" + id), "{\"id\":" + (id + 1) + ",\"pages\":500}").andExpect(status().isBadRequest());
        send(patch("/books/" + (id + 100)), "{\"id\":" + (id + 100) + ",\"pages\":500}").andExpect(status().isNotFound());
    }

    @Test
    void saveAnswersCreatedWithLocationAndFindAllPages() throws Exception {
        // The header's value is built after the post has run, so findAll holds exactly the one new
        // book.
        send(post("/books"), DUNE)
                .andExpect(status().isCreated())
                .andExpect(header().string("Location", "/books/" + bookRepository.findAll().get(0).getId()));
        save("{\"title\":\"Emma\"}");

        // The page holds one book while totalElements still counts both.
        mockMvc.perform(get("/books?size=1"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.content", hasSize(1)))
                .andExpect(jsonPath("$.totalElements").value(2));
    }

    @Test
    void responsesAreDtosFromTheMapper() throws Exception {
        // The entity has a cover attribute; the DTO has none.
        send(post("/books"), DUNE)
                .andExpect(jsonPath("$.title").value("Dune"))
                .andExpect(jsonPath("$.cover").doesNotExist());
    }

    @Test
    void saveAllInsertsInBulk() throws Exception {
        // Saved through the repository, so this author is managed in the test's persistence
        // context before the bulk request.
        var known = authorRepository.save(new Author());

        // The second book brings a new author with no id, which is saved with it and comes back in
        // the response.
        send(post("/books/bulk"), "[" + DUNE + ",{\"title\":\"Emma\",\"author\":{\"name\":\"Austen\"}}]")
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$[*].id", hasSize(2)))
                .andExpect(jsonPath("$[1].author.name").value("Austen"));
        // bulkInsert cleared the persistence context; the repository's saveAll would not.
        assertThat(entityManager.contains(known)).isFalse();
        assertThat(bookRepository.count()).isEqualTo(2);
    }

    @Test
    void saveAllRefusesRelationsThatHaveAnId() throws Exception {
        // An author that already has an id; referring to it in the second book makes the request
        // fail, and even the valid first book is not saved.
        long authorId = authorRepository.save(new Author()).getId();

        send(post("/books/bulk"), "[" + DUNE + ",{\"title\":\"Emma\",\"author\":{\"id\":" + authorId + "}}]")
                .andExpect(status().isBadRequest());
        assertThat(bookRepository.count()).isZero();
    }

    @Test
    void bulkRepositoryClearsTheContextAfterFlushing() {
        // The books get ids, yet none of them stay managed afterwards.
        var books = bookRepository.bulkInsert(List.of(book("A"), book("B")));
        assertThat(books).allMatch(saved -> saved.getId() != null).noneMatch(entityManager::contains);

        // The title is changed on a detached entity, so it is bulkUpdate that writes it to the
        // row.
        books.get(0).setTitle("A2");
        var updated = bookRepository.bulkUpdate(List.of(books.get(0)));

        assertThat(entityManager.contains(updated.get(0))).isFalse();
        assertThat(bookRepository.findById(books.get(0).getId())).get().extracting(Book::getTitle).isEqualTo("A2");
    }

    @Test
    void keepContextBulkRepositoryLeavesEntitiesManaged() {
        // AuthorRepository uses the keep-context variant, so inserted and updated authors stay
        // managed, unlike the books above.
        var authors = authorRepository.bulkInsert(List.of(new Author(), new Author()));
        assertThat(authors).allMatch(entityManager::contains);

        authors.get(0).setName("Austen");
        assertThat(authorRepository.bulkUpdate(List.of(authors.get(0)))).allMatch(entityManager::contains);
    }

    @Test
    void coverIsStoredReadAndCleared() throws Exception {
        long id = save(DUNE);

        // The bytes travel as a base64 string, which is how Jackson writes a byte array, and the
        // same string comes back on read.
        send(put("/books/" + id + "/cover"), "{\"bytes\":\"aGVsbG8=\",\"filename\":\"dune.png\",\"contentType\":\"image/png\"}")
                .andExpect(status().isNoContent());
        mockMvc.perform(get("/books/" + id + "/cover"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.bytes").value("aGVsbG8="))
                .andExpect(jsonPath("$.filename").value("dune.png"))
                .andExpect(jsonPath("$.contentType").value("image/png"));

        // No content type and no body: updateCover receives a null cover and clears it, so the
        // following read answers 404.
        mockMvc.perform(put("/books/" + id + "/cover")).andExpect(status().isNoContent());
        mockMvc.perform(get("/books/" + id + "/cover")).andExpect(status().isNotFound());
    }

    @Test
    void fileTextShowsOnlyTheFilename() {
        // toString shows only the filename, leaving out the bytes and the content type.
        assertThat(File.builder().bytes(new byte[] {1}).filename("dune.png").contentType("image/png").build())
                .hasToString("File(filename=dune.png)");
        // With no filename the text is just File().
        assertThat(File.builder().contentType("image/png").build()).hasToString("File()");
    }

    @Test
    void loggingAnnotationsWriteTheirLines(final CapturedOutput output) throws Exception {
        long id = save(DUNE);

        // These three calls hit each of the logging annotations on BookController once.
        mockMvc.perform(put("/books/" + id + "/cover"));
        mockMvc.perform(get("/books/" + id + "/cover"));
        send(post("/books/bulk"), "[" + DUNE + "]");

        // @BeforeLogging and @AfterLogging write one line each, naming the method; @Logging with
        // activateLogging writes a start line and an end line, naming the class and the method.
        assertThat(output).contains("Before updateCover : Store a book cover",
                "Start of BookController.findCover : Read a book cover",
                "End of BookController.findCover : Read a book cover",
                "After saveAll : Books saved in bulk");
        // The library's own @Logging() leaves logging off.
        assertThat(output).doesNotContain("Start of BookService", "Start of BookController.save");
    }

    @Test
    void apiDocsShowTheInformationAndTheResponses() throws Exception {
        // The OpenAPI document carries the configured API information and, for PUT on /books/{id},
        // the summary and response descriptions declared by the update controller; PATCH has no
        // summary.
        mockMvc.perform(get("/v3/api-docs"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.info.title").value("Book API"))
                .andExpect(jsonPath("$.info.version").value("1.0.0"))
                .andExpect(jsonPath("$.info.license.name").value("Apache 2.0"))
                .andExpect(jsonPath("$.info.contact.email").value("team@example.org"))
                .andExpect(jsonPath("$.paths['/books/{id}'].put.summary").value("Update the entity by its id"))
                .andExpect(jsonPath("$.paths['/books/{id}'].put.responses.200.description").value("Update entity"))
                .andExpect(jsonPath("$.paths['/books/{id}'].put.responses.400.description").value("Bad request"))
                .andExpect(jsonPath("$.paths['/books/{id}'].put.responses.404.description").value("Entity not found"))
                .andExpect(jsonPath("$.paths['/books/{id}'].patch.summary").doesNotExist());
    }
}
