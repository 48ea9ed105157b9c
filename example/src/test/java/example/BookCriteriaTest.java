/*
 * Checks each group of filter rules on /books/criteria against three saved books, through the full
 * application and MockMvc. Before each test, saveBooks stores Dune, Emma and Dune Messiah, each
 * with a new author. Their pages, dates, availability, references and tags are picked so every
 * rule selects a known subset. The transaction rolls back after each test. The titles helper sorts
 * by title, so expected lists read Dune, Dune Messiah, Emma.
 */
package example;

import com.jayway.jsonpath.JsonPath;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Pageable;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Find by criteria over three books, one rule group a test; each test rolls back.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class BookCriteriaTest {

    /**
     * Only Dune gets this reference; the others have null, which the null and UUID rules depend
     * on.
     */
    private static final UUID REFERENCE = UUID.fromString("123e4567-e89b-12d3-a456-426614174000");

    private static final String DUNE = "Dune";

    private static final String MESSIAH = "Dune Messiah";

    private static final String EMMA = "Emma";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private BookRepository repository;

    @Autowired
    private BookService service;

    /**
     * Kept for the id rule, since generated ids are not fixed.
     */
    private long duneId;

    @BeforeEach
    void saveBooks() {
        // Dune has 412 pages, 1965, is available, has the reference, and tags sf and classic.
        duneId = repository.save(book(DUNE, 412, "1965-08-01", true, REFERENCE, Set.of("sf", "classic"))).getId();
        // Emma has 474 pages, 1815, is unavailable, has no reference, and only the romance tag.
        repository.save(book(EMMA, 474, "1815-12-23", false, null, Set.of("romance")));
        // Messiah has 256 pages, 1969, is available, has no reference, and an empty tag set for
        // isEmpty.
        repository.save(book(MESSIAH, 256, "1969-10-15", true, null, Set.of()));
    }

    private static Book book(final String title, final int pages, final String published, final boolean available,
                             final UUID reference, final Set<String> tags) {
        // A new author for each book, saved with it through the cascade.
        var author = new Author();
        author.setName("Author of " + title);
        var book = new Book();
        book.setTitle(title);
        book.setPages(pages);
        book.setPublished(LocalDate.parse(published));
        book.setAvailable(available);
        book.setReference(reference);
        book.setTags(tags);
        book.setAuthor(author);
        return book;
    }

    /**
     * Titles found by the query, in title order.
     */
    private List<String> titles(final String query) throws Exception {
        // Every query is sorted by title, so results can be compared as ordered lists.
        var body = mockMvc.perform(get("/books/criteria?sort=title&" + query))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.content[*].title");
    }

    @Test
    void criteriaAnswerAFilteredPageWithAuthors() throws Exception {
        // Two titles contain dune; sorted by pages, a page of one holds Messiah (256 before 412),
        // with its author filled in, and totalElements is 2.
        mockMvc.perform(get("/books/criteria?title.contains=dune&sort=pages&size=1"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.content[0].title").value(MESSIAH))
                .andExpect(jsonPath("$.content[0].author.name").value("Author of " + MESSIAH))
                .andExpect(jsonPath("$.totalElements").value(2));
    }

    @Test
    void textRules() throws Exception {
        // Text matching ignores case unless caseSensitive=true, which makes DUNE match nothing.
        assertThat(titles("title.contains=DUNE")).containsExactly(DUNE, MESSIAH);
        assertThat(titles("title.contains=DUNE&title.caseSensitive=true")).isEmpty();
        assertThat(titles("title.notContains=MESSIAH")).containsExactly(DUNE, EMMA);
        assertThat(titles("title.startWith=emm")).containsExactly(EMMA);
        assertThat(titles("title.endWith=SIAH")).containsExactly(MESSIAH);
        assertThat(titles("title.equal=Dune")).containsExactly(DUNE);
    }

    @Test
    void numberRules() throws Exception {
        // greaterThan=412 excludes Dune itself; greaterThanOrEqual adds it back.
        assertThat(titles("pages.greaterThan=412")).containsExactly(EMMA);
        assertThat(titles("pages.greaterThanOrEqual=412")).containsExactly(DUNE, EMMA);
        assertThat(titles("pages.lessThan=412")).containsExactly(MESSIAH);
        // Two rules on one field must both hold: 256 < pages <= 412 leaves only Dune.
        assertThat(titles("pages.lessThanOrEqual=412&pages.greaterThan=256")).containsExactly(DUNE);
        assertThat(titles("pages.in=256,474")).containsExactly(MESSIAH, EMMA);
        // notEqual 412 removes Dune and notIn 256 removes Messiah, leaving Emma.
        assertThat(titles("pages.notEqual=412&pages.notIn=256")).containsExactly(EMMA);
        assertThat(titles("id.equal=" + duneId)).containsExactly(DUNE);
    }

    @Test
    void dateRules() throws Exception {
        // from 1900 drops Emma (1815); to is inclusive, so Dune on 1965-08-01 is kept.
        assertThat(titles("published.from=1900-01-01")).containsExactly(DUNE, MESSIAH);
        assertThat(titles("published.to=1965-08-01")).containsExactly(DUNE, EMMA);
        // Bounds given the wrong way round are swapped.
        assertThat(titles("published.from=1966-01-01&published.to=1960-01-01")).containsExactly(DUNE);
    }

    @Test
    void booleanAndNullRules() throws Exception {
        // isTrue=false selects books whose value is false, not all books.
        assertThat(titles("available.isTrue=true")).containsExactly(DUNE, MESSIAH);
        assertThat(titles("available.isTrue=false")).containsExactly(EMMA);
        // isNull=true finds the two books without a reference.
        assertThat(titles("reference.isNull=true")).containsExactly(MESSIAH, EMMA);
        assertThat(titles("reference.isNull=false")).containsExactly(DUNE);
    }

    @Test
    void uuidRules() throws Exception {
        assertThat(titles("reference.equal=" + REFERENCE)).containsExactly(DUNE);
        // in matches when any listed value matches; the random UUID matches none.
        assertThat(titles("reference.in=" + REFERENCE + "," + UUID.randomUUID())).containsExactly(DUNE);
        // notIn with an unknown UUID returns only Dune, so books with a null reference do not
        // pass.
        assertThat(titles("reference.notIn=" + UUID.randomUUID())).containsExactly(DUNE);
    }

    @Test
    void collectionRules() throws Exception {
        assertThat(titles("tags.isEmpty=true")).containsExactly(MESSIAH);
        assertThat(titles("tags.isEmpty=false")).containsExactly(DUNE, EMMA);
        assertThat(titles("tags.isMember=sf")).containsExactly(DUNE);
        assertThat(titles("tags.isNotMember=sf")).containsExactly(MESSIAH, EMMA);
        // equal compares the whole set regardless of order: classic,sf matches Dune, while sf
        // alone matches nothing.
        assertThat(titles("tags.equal=classic,sf")).containsExactly(DUNE);
        assertThat(titles("tags.equal=sf")).isEmpty();
        // notEqual returns the two books whose sets differ, including Messiah with its empty set.
        assertThat(titles("tags.notEqual=classic,sf")).containsExactly(MESSIAH, EMMA);
    }

    @Test
    void inclusiveCombinesFieldsWithOr() throws Exception {
        // Rules on different fields are combined with AND by default, and no book is both Emma and
        // 412 pages; inclusive=true turns this into OR.
        assertThat(titles("title.equal=Emma&pages.equal=412")).isEmpty();
        assertThat(titles("title.equal=Emma&pages.equal=412&inclusive=true")).containsExactly(DUNE, EMMA);
    }

    @Test
    void distinctQueriesStillSortAndCount() throws Exception {
        // Sorted by title descending, the first page of two is Emma then Dune Messiah, and the
        // count is still 3.
        mockMvc.perform(get("/books/criteria?distinct=true&sort=title,desc&size=2"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.content[*].title").value(contains(EMMA, MESSIAH)))
                .andExpect(jsonPath("$.totalElements").value(3));
    }

    @Test
    void noFilterMatchesEveryBook() throws Exception {
        // The service accepts a null filter and matches all three books.
        assertThat(service.findAllByCriteria(null, Pageable.unpaged()).getTotalElements()).isEqualTo(3);
        // The second page of size two holds only the third title, Emma.
        assertThat(titles("size=2&page=1")).containsExactly(EMMA);
    }
}
