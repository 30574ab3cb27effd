/*
 * Stand-in for the video platform play component's DHHttpTalkParam: the parameters of one kind of audio
 * talk, serialized into its talk's JSON. No caller sets any yet, so it holds none.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param.inner;

public class DHHttpTalkParam {
}
