/*
 * Supplies jobs that are ready for processing and saves changes to a job.
 */
package nl.calbelix.scheduling.core;

import java.util.List;

public interface JobManager {
    List<Job> getProcessableJobs();
    void persist(Job job);
}
