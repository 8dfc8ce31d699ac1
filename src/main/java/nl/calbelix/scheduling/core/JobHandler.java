/*
 * Single-method callback that is given a Job to process.
 */
package nl.calbelix.scheduling.core;

public interface JobHandler {
    void handle(Job job);
}
