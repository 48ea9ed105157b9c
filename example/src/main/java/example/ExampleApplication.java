package example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Example application: a book API built on the library's generic services and controllers.
 */
@SpringBootApplication
public class ExampleApplication {

    /**
     * Component scanning starts from this package, so every example bean has to sit in it or below
     * it.
     */
    public static void main(final String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
