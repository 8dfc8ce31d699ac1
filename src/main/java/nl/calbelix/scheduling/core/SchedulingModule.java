package nl.calbelix.scheduling.core;

import com.google.inject.AbstractModule;

public class SchedulingModule extends AbstractModule {

    @Override
    protected void configure() {
        // Eager singletons are built when the injector is created, even if nothing asks for them.
        bind(JobHandlerRegistry.class).asEagerSingleton();
        bind(JobDispatcher.class).asEagerSingleton();
    }
}
