/* Stand-in for the SilkVoice VoIP engine SDK (see SilkVoice): a call's states. */
package com.silkvoice.core;

public enum CALL_STATE {
    IDLE, CALLING, TALKING
}
