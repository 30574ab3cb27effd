/*
 * Declares a class with no members, so it has no behavior.
 */
package com.brivitro.sso.utils;

public class TransformUtil {
}
