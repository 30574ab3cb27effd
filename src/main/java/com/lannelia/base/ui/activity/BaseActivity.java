/*
 * A base screen that inflates a data-bound layout, creates the ViewModel named by the subclass's
 * generic argument and joins the two in onCreate. Subclasses supply the layout id and the binding
 * variable id. Once the binding and the ViewModel exist, initView, dataBindView and setListener
 * are called in that order. Strings posted to the ViewModel's mToastMessage are shown as short
 * toasts through cached Toast objects.
 */
package com.lannelia.base.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lannelia.base.util.ClassUtil;
import com.lannelia.base.viewmodel.BaseViewModel;

public abstract class BaseActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    public DB mDataBinding;
    public VM mViewModel;

    private Toast mToastShort;
    private Toast mToastLong;

    /**
     * Creates each Toast on first use and returns that same instance for every later message of
     * that length.
     */
    private Toast getToast(boolean isShort) {
        if (isShort) {
            if (mToastShort == null) {
                mToastShort = Toast.makeText(this, "", Toast.LENGTH_SHORT);
            }
            return mToastShort;
        } else {
            if (mToastLong == null) {
                mToastLong = Toast.makeText(this, "", Toast.LENGTH_LONG);
            }
            return mToastLong;
        }
    }

    public void loge(String msg) {
        // The log tag is the concrete subclass's simple name, not BaseActivity.
        Log.e(getClass().getSimpleName(), msg);
    }

    public void toastShort(String msg) {
        Toast toast = getToast(true);
        toast.setText(msg);
        toast.show();
    }

    /**
     * 注册事件
     */
    public void observe(BaseViewModel viewModel) {
        // The ViewModel is null when ClassUtil found no ViewModel type; in that case nothing is
        // subscribed.
        if (viewModel == null) return;
        // Bound to this activity's lifecycle, so messages are delivered only while it is started.
        viewModel.mToastMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                toastShort(msg);
            }
        });
        viewModel.mLoge.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
            }
        });
        viewModel.mLogi.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates with no parent, then installs the root as the whole window content.
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getViewId(), null, false);
        getWindow().setContentView(mDataBinding.getRoot());
        Class<VM> clazz = ClassUtil.getViewModel(this);
        // With no class found, mViewModel stays null, and null is bound to the layout variable
        // below.
        if (clazz != null) {
            mViewModel = ViewModelProviders.of(this).get(clazz);
        }
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        mDataBinding.setLifecycleOwner(this);
        mDataBinding.setVariable(getVmVariableId(), mViewModel);
        observe(mViewModel);
        // Runs after the binding, ViewModel and observers are set, so subclasses can use all of
        // them here.
        initView();
        dataBindView();
        setListener();
    }

    public abstract int getViewId();

    public abstract int getVmVariableId();

    public abstract void initView();

    public abstract void setListener();

    public abstract void dataBindView();

}
