/*
 * Lifecycle states for a job, each with a lowercase name that toString returns.
 */
package nl.calbelix.scheduling.core;

import java.util.Optional;
import java.util.stream.Stream;

public enum JobStatus {

    CREATED("created"),
    SCHEDULED("scheduled"),
    QUEUED("queued"),
    PROCESSING("processing"),
    PROCESSED("processed"),
    FAILED("failed");

    private final String name;

    JobStatus(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Compares without regard to case, so "QUEUED" finds QUEUED, while null or unknown input gives
     * an empty Optional.
     */
    public static Optional<JobStatus> findByName(String name) {
        return Stream.of(JobStatus.values())
            .filter(status -> status.toString().equalsIgnoreCase(name))
            .findFirst();
    }
}
