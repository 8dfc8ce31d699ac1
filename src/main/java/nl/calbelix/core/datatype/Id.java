package nl.calbelix.core.datatype;

/**
 * The value that identifies a job; equal to any other Id of the same value.
 */
public record Id(String value) {
}
