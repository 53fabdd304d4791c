/*
 * Stand-in for PlaceHolderView (com.mindorks.placeholderview), which no registry here serves.
 * Written from this app's calls, not from the library's source.
 */
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method of a load-more resolver that adds the next rows.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LoadMore {
}
