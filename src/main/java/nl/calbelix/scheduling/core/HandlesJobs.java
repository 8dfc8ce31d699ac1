/*
 * Runtime-visible annotation for types that names a job group, plus a job name that defaults to
 * "*".
 */
package nl.calbelix.scheduling.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface HandlesJobs {
    String group();
    String name() default "*";
}
