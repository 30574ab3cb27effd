package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;

/** The advert editor's first step at the backend: the spaces an advert can show in. */
public class AdsEditStepFirstViewModel {

    private final AdsEditStepFirstView<?> view;
    private final BackendCalls calls = new BackendCalls();
    private final AdsManagerViewModel.AdvertsApi api;

    public AdsEditStepFirstViewModel(AdsEditStepFirstView<?> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(AdsManagerViewModel.AdvertsApi.class);
    }

    public void loadDisplayLocations() {
        calls.enqueue(api.configs(AdsManagerViewModel.type(AdsManagerViewModel.AdvertsApi.SPACE)),
                new BackendCalls.Answer<ArrayList<BaseInfoConfigEntity>>() {
                    @Override
                    public void onResult(ArrayList<BaseInfoConfigEntity> items) {
                        view.showDisplayLocations(items == null ? new ArrayList<>() : items);
                    }
                });
    }

    /** Stops the call under way; the step hears nothing more. */
    public void release() {
        calls.cancel();
    }
}
