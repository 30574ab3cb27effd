package com.brivitro.families.ztofamilies;

import com.brivitro.print.transmit.bean.print.PrintSuccess;

/**
 * Follows a print job: its start, each label sent, printed or failed, and its end. A listener
 * overrides the steps it cares for.
 */
public interface PrintCallback {

    default void onPrintStart(String jobId) {
    }

    default void onPrintSend(PrintSendInfo info) {
    }

    default void onPrintSuccess(PrintSuccess success) {
    }

    default void onPrintFail(PrintException error) {
    }

    default void onPrintComplete(PrintCompleteInfo info) {
    }
}
