/* Stand-in for the SilkVoice VoIP engine SDK (see SilkVoice): the call that was dialed. */
package com.silkvoice.core;

public class CallInfo {
}
