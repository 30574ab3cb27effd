package com.brivitro.families.ztofamilies;

/** An SMS template was changed: the screens that show the default one load it again. */
public class TemplateUpdateEvent {
}
