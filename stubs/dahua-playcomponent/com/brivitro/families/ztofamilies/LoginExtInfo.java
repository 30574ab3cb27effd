/*
 * Stand-in for the play component's LoginExtInfo: the extra parameters of a login to a device (direct talk and direct cameras). No caller reads a member of it yet.
 */
package com.brivitro.families.ztofamilies;

public class LoginExtInfo {
}
