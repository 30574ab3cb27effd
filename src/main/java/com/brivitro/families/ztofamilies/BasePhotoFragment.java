package com.brivitro.families.ztofamilies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.brivitro.framework.photo.ui.PhotoSelectVM;

/**
 * A page of the picture picker: it shows its layout, shares the picker activity's PhotoSelectVM,
 * and sets itself up in order: its data, its views, then what it observes.
 */
public abstract class BasePhotoFragment extends Fragment {

    public FragmentActivity activity;

    public View rootView;

    public PhotoSelectVM viewModel;

    public abstract int getLayoutId();

    public void initData() {
    }

    public void initView() {
    }

    public void observeViewModel() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = requireActivity();
        viewModel = ViewModelProviders.of(activity).get(PhotoSelectVM.class);
        rootView = inflater.inflate(getLayoutId(), container, false);
        // A page above another takes the touches that would reach the page below.
        rootView.setClickable(true);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        observeViewModel();
    }

    /** Opens a page over this one; back returns to it. */
    public void addFragment(int containerId, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }
}
