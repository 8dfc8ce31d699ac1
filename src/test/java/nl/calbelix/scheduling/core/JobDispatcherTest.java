/*
 * Starts Example with one job for each handler case and polls every 100 ms, for up to five
 * seconds, until every job has a processed time. It then checks that a handler that returns gives
 * processed and one that throws or is missing gives failed, on the same Job objects handed to
 * start.
 */
package nl.calbelix.scheduling.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class JobDispatcherTest {

    @Test
    public void runsEachDueJobThroughItsHandler() throws InterruptedException {
        Job any = Job.of("mail", "welcome");
        Job exactThrowing = Job.of("mail", "bounce");
        Job exact = Job.of("report", "daily");
        Job unhandled = Job.of("cleanup", "old");
        List<Job> jobs = List.of(any, exactThrowing, exact, unhandled);
        Example.start(jobs);
        for (int i = 0; i < 50 && jobs.stream().anyMatch(job -> job.getProcessedAt().isEmpty()); i++) {
            Thread.sleep(100);
        }
        assertEquals(JobStatus.PROCESSED, any.getStatus());
        assertEquals(JobStatus.PROCESSED, exact.getStatus());
        assertEquals(JobStatus.FAILED, exactThrowing.getStatus());
        assertEquals(JobStatus.FAILED, unhandled.getStatus());
        assertTrue(jobs.stream().allMatch(job -> job.getStartedAt().isPresent() && job.getProcessedAt().isPresent()));
    }
}
