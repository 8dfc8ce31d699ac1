package nl.calbelix.core.recurrence.patterns;

/**
 * How a job recurs; the scheduling core only stores it on the job.
 */
public interface RecurrencePattern {
}
