package com.brivitro.families.ztofamilies;

/** An inbound screen's module: the type of a field of WbBatchInboundFragment, which nothing sets. */
public class InboundModule {
}
