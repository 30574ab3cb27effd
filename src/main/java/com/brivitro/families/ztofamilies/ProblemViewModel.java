package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.ProblemType;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;

/** The problem types (each with its reasons) that the station's backend offers, for a problem type page. */
public class ProblemViewModel {

    private final ProblemListView<ProblemType> view;

    private final ProblemPresenter.ProblemApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(ProblemPresenter.ProblemApi.class);

    private final BackendCalls calls = new BackendCalls();

    public ProblemViewModel(ProblemListView<ProblemType> view) {
        this.view = view;
    }

    public void loadProblemTypes() {
        calls.enqueue(api.types(BackendCalls.station()), BackendCalls.Answer.of(
                types -> view.onDataLoaded(types == null ? new ArrayList<>() : types), (message, code) -> ToastUtils.show(message)));
    }

    public void loadData() {
        loadProblemTypes();
    }

    /** Stops the calls under way; the page hears nothing more. */
    public void clear() {
        calls.cancel();
    }

    public void release() {
        clear();
    }
}
