/*
 * Checks the values Job.of sets and how JobStatus maps names.
 */
package nl.calbelix.scheduling.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Optional;

import org.junit.Test;

public class JobTest {

    @Test
    public void describesAJob() {
        Job job = Job.of("mail", "welcome");
        long dueInMillis = Duration.between(LocalDateTime.now(), job.getRunAt()).toMillis();
        // Job.of sets runAt more than half a second and at most one second after creation.
        assertTrue(dueInMillis > 500 && dueInMillis <= 1000);
        assertEquals(JobStatus.SCHEDULED, job.getStatus());
        assertNull(job.getId());
        // A blank pool id reads as empty, and withStatus(null) keeps the previous status.
        assertTrue(job.withPoolId("  ").getPoolId().isEmpty());
        assertEquals(Optional.of("pool"), job.withPoolId("pool").getPoolId());
        assertEquals(JobStatus.FAILED, job.withStatus(JobStatus.FAILED).withStatus(null).getStatus());
    }

    @Test
    public void findsAStatusByName() {
        // The lookup accepts "Queued" for QUEUED, while toString gives the lowercase "processing";
        // unknown names and null give an empty Optional.
        assertEquals(Optional.of(JobStatus.QUEUED), JobStatus.findByName("Queued"));
        assertTrue(JobStatus.findByName("unknown").isEmpty());
        assertTrue(JobStatus.findByName(null).isEmpty());
        assertEquals("processing", JobStatus.PROCESSING.toString());
    }
}
