/*
 * Declares no fields or methods of its own and carries only what BaseRequestEntity supplies.
 */
package com.brivitro.marketdomin.entity.request.account;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class QueryFlowRequ extends BaseRequestEntity {
}
