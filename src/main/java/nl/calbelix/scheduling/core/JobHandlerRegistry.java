/*
 * Picks a job's handler from the injected set by the HandlesJobs annotation on each handler's
 * class, trying an exact group and name match before a handler of the same group named "*"; an
 * empty result is left to the caller.
 */
package nl.calbelix.scheduling.core;

import java.util.Optional;
import java.util.Set;

import com.google.inject.Inject;

public class JobHandlerRegistry {
    private final Set<JobHandler> handlers;

    @Inject
    public JobHandlerRegistry(Set<JobHandler> handlers) {
        this.handlers = handlers;
    }

    /**
     * A handler that names the job exactly goes before a "*" one of the same group.
     */
    public Optional<JobHandler> findHandler(Job job) {
        return findHandler(job.getGroup(), job.getName())
            .or(() -> findHandler(job.getGroup(), "*"));
    }

    private Optional<JobHandler> findHandler(String group, String name) {
        return handlers.stream()
            .filter(handler -> {
                HandlesJobs handles = handler.getClass().getAnnotation(HandlesJobs.class);
                // Handlers without the annotation never match.
                return handles != null && handles.group().equals(group) && handles.name().equals(name);
            })
            .findFirst();
    }
}
