/*
 * Runtime-retained scope annotation: bindings marked with it share one instance per scoped
 * component.
 */
package net.brasatix.recommender.ioc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScope {
}
