package com.brivitro.families.ztofamilies;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivitro.print.console.database.model.ConsoleTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the printer SDK's template store, which keeps the label templates that its print
 * console serves: that console is not reachable from this build, so the store holds no template
 * and its list stays empty.
 */
public final class TemplateRepository {

    private static final TemplateRepository INSTANCE = new TemplateRepository();

    private final MutableLiveData<List<ConsoleTemplate>> templateList = new MutableLiveData<>(new ArrayList<>());

    public static TemplateRepository getInstance() {
        return INSTANCE;
    }

    public LiveData<List<ConsoleTemplate>> getTemplateList() {
        return templateList;
    }
}
