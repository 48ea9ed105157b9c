package dev.milarel.sakuraboot.log.api;

/**
 * Interface for implement loggable aspect.
 */
public interface Loggable {

}
