package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the terminal's own screens (the environment switch, the scan and web pages). */
public abstract class BaseActivity extends AppCompatActivity {
}
