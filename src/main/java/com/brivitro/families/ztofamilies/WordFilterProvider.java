package com.brivitro.families.ztofamilies;

/** Gives the inbound page its filter of recommended recipients by the words that OCR read. */
public final class WordFilterProvider {

    private static final WordFilterProvider INSTANCE = new WordFilterProvider();

    private final WordFilter wordFilter = new WordFilter();

    public static WordFilterProvider getInstance() {
        return INSTANCE;
    }

    public WordFilter getWordFilter() {
        return wordFilter;
    }
}
