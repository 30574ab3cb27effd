package com.brivitro.families.ztofamilies;

import java.util.List;

/** The notice records page, as SmsRecordPresenter answers it: the days with records to pick from. */
public interface NoticeCenterView {

    void showDateDialog(List<String> dateList);
}
