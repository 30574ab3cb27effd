/*
 * Holds a route's target, which cannot change after construction: its kind, its class and an int
 * extra; build only calls the constructor. The extra has no getter here.
 */
package com.brivitro.router.annotation;

/** A route's target: what kind it is, its class and its flags. */
public class RouterMeat {

    private final RouterType type;
    private final Class<?> destination;
    private final int extra;

    public RouterMeat(RouterType type, Class<?> destination, int extra) {
        this.type = type;
        this.destination = destination;
        this.extra = extra;
    }

    public static RouterMeat build(RouterType type, Class<?> destination, int extra) {
        return new RouterMeat(type, destination, extra);
    }

    public RouterType getType() {
        return type;
    }

    public Class<?> getDestination() {
        return destination;
    }
}
