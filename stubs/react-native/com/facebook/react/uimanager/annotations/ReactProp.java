// Stand-in for React Native's ReactProp: marks a view manager's setter of a prop that the JS side
// sets (no JS runs here; a caller sets the prop through the setter itself).
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactProp {

    String name();
}
