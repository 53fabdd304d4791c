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
 * The row's animation; the stand-in shows rows without one.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Animate {
    int value();
}
