package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts first the recommended recipients whose name is among the words that OCR read on the label;
 * the others follow in their order.
 */
public final class WordFilter {

    public List<RecipientModel> filter(List<RecipientModel> recipients, List<OcrPhoneTip.Word> words) {
        List<RecipientModel> named = new ArrayList<>();
        List<RecipientModel> others = new ArrayList<>();
        for (RecipientModel recipient : recipients) {
            if (contains(words, recipient.getName())) {
                named.add(recipient);
            } else {
                others.add(recipient);
            }
        }
        named.addAll(others);
        return named;
    }

    private static boolean contains(List<OcrPhoneTip.Word> words, String name) {
        if (words == null || StringUtils.isEmpty(name)) {
            return false;
        }
        for (OcrPhoneTip.Word word : words) {
            if (word.getWord() != null && word.getWord().contains(name)) {
                return true;
            }
        }
        return false;
    }
}
