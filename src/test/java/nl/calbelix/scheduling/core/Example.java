/*
 * Plays the application: an in-memory JobManager and three annotated handlers, bound into Guice
 * next to SchedulingModule. start stores the given jobs before creating the injector, so they are
 * present for the dispatcher's first poll; main then waits three seconds and prints each job's
 * status. With these handlers mail/bounce throws and cleanup/old has no handler, so the dispatcher
 * marks both failed.
 */
package nl.calbelix.scheduling.core;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.multibindings.Multibinder;

/**
 * The application's part: its job storage and handlers, joined to SchedulingModule by Guice.
 */
public class Example extends AbstractModule implements JobManager {

    // The application's job storage, in memory: the processable jobs are scheduled and due.
    private final Set<Job> jobs = ConcurrentHashMap.newKeySet();

    @Override
    public List<Job> getProcessableJobs() {
        // Only scheduled jobs whose runAt is now or earlier are returned, so a job persisted as
        // processing is not picked up again while its handler runs.
        return jobs.stream()
            .filter(job -> job.getStatus() == JobStatus.SCHEDULED && !job.getRunAt().isAfter(LocalDateTime.now()))
            .toList();
    }

    @Override
    public void persist(Job job) {
        jobs.add(job);
    }

    @HandlesJobs(group = "mail")
    static class MailHandler implements JobHandler {
        @Override
        public void handle(Job job) {
            System.out.println("Sent mail " + job.getName());
        }
    }

    @HandlesJobs(group = "mail", name = "bounce")
    static class BounceHandler implements JobHandler {
        @Override
        public void handle(Job job) {
            throw new IllegalStateException("mailbox full");
        }
    }

    @HandlesJobs(group = "report", name = "daily")
    static class ReportHandler implements JobHandler {
        @Override
        public void handle(Job job) {
            System.out.println("Wrote report " + job.getName());
        }
    }

    @Override
    protected void configure() {
        // The dispatcher reads and writes jobs through this same instance, so it sees the jobs
        // that start stored.
        bind(JobManager.class).toInstance(this);
        Multibinder<JobHandler> handlers = Multibinder.newSetBinder(binder(), JobHandler.class);
        handlers.addBinding().to(MailHandler.class);
        handlers.addBinding().to(BounceHandler.class);
        handlers.addBinding().to(ReportHandler.class);
    }

    static void start(List<Job> jobs) {
        Example example = new Example();
        jobs.forEach(example::persist);
        Guice.createInjector(new SchedulingModule(), example);
    }

    public static void main(String[] args) throws InterruptedException {
        // No handler takes the cleanup group.
        List<Job> jobs = List.of(
            Job.of("mail", "welcome"), Job.of("mail", "bounce"), Job.of("report", "daily"), Job.of("cleanup", "old"));
        start(jobs);
        // Three seconds covers a due time under one second plus a poll each second.
        Thread.sleep(3000);
        jobs.forEach(job -> System.out.println(job.getGroup() + " " + job.getName() + ": " + job.getStatus()));
    }
}
