/*
 * A request type that adds no fields of its own to BaseRequestEntity.
 */
package com.brivitro.marketdomin.entity.request;

public class NoArguRequ extends BaseRequestEntity{
}
