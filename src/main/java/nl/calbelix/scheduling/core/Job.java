/*
 * Mutable job record whose group and name are fixed when created through of, while every other
 * field is set by chained with-methods. Each with-method changes this instance and returns it, so
 * no copy is ever made. Getters for fields that may be unset wrap them in Optional.
 */
package nl.calbelix.scheduling.core;

import java.time.LocalDateTime;
import java.util.Optional;

import nl.calbelix.core.datatype.Id;
import nl.calbelix.core.recurrence.patterns.RecurrencePattern;

import org.apache.commons.lang3.StringUtils;

public class Job {
    private Id id;
    private final String group;
    private final String name;
    private JobStatus status;
    private LocalDateTime runAt;
    private LocalDateTime startedAt;
    private LocalDateTime processedAt;
    private String poolId;
    private RecurrencePattern pattern;
    private String data;

    /**
     * New jobs start as SCHEDULED with no id, pool, pattern, data or timestamps besides runAt.
     */
    private Job(String group, String name) {
        this.group = group;
        this.name = name;
        id = null;
        status = JobStatus.SCHEDULED;
        // The run time is one second after creation, so a job built at 10:00:00 gets a runAt of
        // 10:00:01 unless withRunAt replaces it.
        runAt = LocalDateTime.now().plusSeconds(1);
        startedAt = null;
        processedAt = null;
        poolId = null;
        pattern = null;
        data = null;
    }

    public static Job of(String group, String name) {
        return new Job(group, name);
    }

    public Id getId() {
        return id;
    }

    public Job withId(Id id) {
        this.id = id;
        return this;
    }

    public String getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public JobStatus getStatus() {
        return status;
    }

    public Job withStatus(JobStatus status) {
        // A null status is ignored, so the previous status stays in place instead of being
        // cleared.
        if (status != null) {
            this.status = status;
        }
        return this;
    }

    public LocalDateTime getRunAt() {
        return runAt;
    }

    public Job withRunAt(LocalDateTime runAt) {
        this.runAt = runAt;
        return this;
    }

    public Optional<LocalDateTime> getStartedAt() {
        return Optional.ofNullable(startedAt);
    }

    public Job withStartedAt(LocalDateTime startedAt) {
        this.startedAt = startedAt;
        return this;
    }

    public Optional<LocalDateTime> getProcessedAt() {
        return Optional.ofNullable(processedAt);
    }

    public Job withProcessedAt(LocalDateTime processedAt) {
        this.processedAt = processedAt;
        return this;
    }

    public Optional<String> getPoolId() {
        return Optional.ofNullable(poolId);
    }

    public Job withPoolId(String poolId) {
        // Blank input such as "" or "  " is stored as null, so getPoolId returns an empty Optional
        // rather than a blank string.
        this.poolId = StringUtils.isBlank(poolId)
            ? null
            : poolId;

        return this;
    }

    public Optional<RecurrencePattern> getPattern() {
        return Optional.ofNullable(pattern);
    }

    public Job withPattern(RecurrencePattern pattern) {
        this.pattern = pattern;
        return this;
    }

    public Optional<String> getData() {
        return Optional.ofNullable(data);
    }

    public Job withData(String data) {
        this.data = data;
        return this;
    }
}
