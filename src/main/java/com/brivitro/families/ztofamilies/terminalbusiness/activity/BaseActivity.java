package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.ToastUtils;

/** The base of the terminal's own screens (the environment switch, the scan and web pages). */
public abstract class BaseActivity extends AppCompatActivity {

    public void log(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

    public void toast(String message) {
        ToastUtils.show(message);
    }
}
