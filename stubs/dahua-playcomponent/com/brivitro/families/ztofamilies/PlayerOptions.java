/*
 * Stand-in for the video platform play component's player options, which the page passes with
 * their defaults; there is nothing here for them to tune.
 */
package com.brivitro.families.ztofamilies;

public class PlayerOptions {
}
