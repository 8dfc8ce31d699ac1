/*
 * Polls the JobManager every second on one daemon thread, starting in the constructor, and runs
 * each processable job through the handler the registry finds. Each job is persisted twice: as
 * processing before its handler, then after it as processed, or as failed on any RuntimeException.
 */
package nl.calbelix.scheduling.core;

import java.time.LocalDateTime;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.google.inject.Inject;

public class JobDispatcher {
    private final JobManager jobManager;
    private final JobHandlerRegistry registry;

    @Inject
    public JobDispatcher(JobManager jobManager, JobHandlerRegistry registry) {
        this.jobManager = jobManager;
        this.registry = registry;
        // Fixed delay counts from the end of a round, so a slow handler delays the next poll
        // instead of overlapping it.
        Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "job-dispatcher");
            // A daemon thread does not keep the application running.
            thread.setDaemon(true);
            return thread;
        }).scheduleWithFixedDelay(this::dispatch, 0, 1, TimeUnit.SECONDS);
    }

    private void dispatch() {
        jobManager.getProcessableJobs().forEach(this::run);
    }

    private void run(Job job) {
        jobManager.persist(job.withStatus(JobStatus.PROCESSING).withStartedAt(LocalDateTime.now()));
        JobStatus status;
        try {
            // orElseThrow fails a job that no handler takes.
            registry.findHandler(job).orElseThrow().handle(job);
            status = JobStatus.PROCESSED;
        } catch (RuntimeException e) {
            status = JobStatus.FAILED;
        }
        jobManager.persist(job.withStatus(status).withProcessedAt(LocalDateTime.now()));
    }
}
