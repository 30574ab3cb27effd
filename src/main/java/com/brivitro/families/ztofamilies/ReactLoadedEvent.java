package com.brivitro.families.ztofamilies;

/** Posted sticky on the app's event bus once React Native is ready: the RN views may start. */
public class ReactLoadedEvent {
}
