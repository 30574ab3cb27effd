/*
 * Abstract base for fragments. onCreateView inflates the layout from getLayoutId, sets a click
 * listener on the root that does nothing, binds ButterKnife fields and caches the host activity.
 * onViewCreated then calls initViews, so subclass setup sees the root view and bound fields.
 * onDestroyView releases the ButterKnife bindings through the stored Unbinder.
 */
package com.brivitro.families.ztofamilies.base.old;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivitro.families.ztofamilies.UiMessenger;

public abstract class BaseFragment extends Fragment implements UiMessenger {
    /**
     * Set in onCreateView; findView depends on it and fails with a NullPointerException before
     * then.
     */
    public View rootView;
    /**
     * Host activity cached in onCreateView and used as the toast context by showToast.
     */
    public Context activity;
    /**
     * Kept from the bind call so onDestroyView can clear the bindings.
     */
    public Unbinder unbinder;

    /**
     * @param id 控件id
     * @param <T> 控件类
     * @return 返回对应控件
     */
    public <T extends View> T findView(int id) {
        // The cast to T is not checked by the compiler; asking for the wrong view type fails with
        // a ClassCastException at the caller's assignment.
        return rootView.findViewById(id);
    }

    public abstract void initViews(Bundle saveInstanceState);

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public abstract int getLayoutId();


    public ProgressDialog showProgressDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.show();

        return dialog;
    }

    @Override
    public void showToast(int resId) {
        // Uses the activity cached in onCreateView rather than looking up the host again.
        Toast.makeText(this.activity, resId, Toast.LENGTH_SHORT).show();
    }

    public void launchActivityByClass(Context context, Class<? extends Activity> destination) {
        Intent intent = new Intent(context, destination);
        context.startActivity(intent);
    }

    public void launchActivity(Context context, Class<? extends Activity> destination) {
        // Plain alias with the same behaviour as launchActivityByClass.
        launchActivityByClass(context, destination);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // container only supplies layout parameters; attachToRoot is false because the fragment
        // manager adds the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);

        // Swallow clicks so they don't fall through to views underneath
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Fields are bound against rootView, so the layout must contain every view the subclass
        // binds.
        unbinder = ButterKnife.bind(this, rootView);

        this.activity = getActivity();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The null check covers the case where onCreateView never ran and no binding was made.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(savedInstanceState);
    }
}
