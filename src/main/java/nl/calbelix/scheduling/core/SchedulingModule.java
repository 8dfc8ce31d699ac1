package nl.calbelix.scheduling.core;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.Multibinder;

public class SchedulingModule extends AbstractModule {

    @Override
    protected void configure() {
        // Eager singletons are built when the injector is created, even if nothing asks for them.
        bind(JobHandlerRegistry.class).asEagerSingleton();
        bind(JobDispatcher.class).asEagerSingleton();
        // Declared here, so an application without handlers still starts; it adds its own to this set.
        Multibinder.newSetBinder(binder(), JobHandler.class);
    }
}
