/*
 * Receives one system message's detail, as MessageDetailPresenter loads it.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.MessageDetailResult;

/** One system message, opened. */
public interface MessageDetailView {

    void showDetail(MessageDetailResult result);
}
