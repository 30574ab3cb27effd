/* Stand-in for the SilkVoice VoIP engine SDK (see SilkVoice): an entry of the engine's call log. */
package com.silkvoice.core;

public class LocalCallLog {
}
