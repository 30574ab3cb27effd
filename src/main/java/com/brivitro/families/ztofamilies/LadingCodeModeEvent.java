package com.brivitro.families.ztofamilies;

/** Posted when the pickup-code mode was changed in the settings, so inbound screens take it up. */
public class LadingCodeModeEvent {
}
