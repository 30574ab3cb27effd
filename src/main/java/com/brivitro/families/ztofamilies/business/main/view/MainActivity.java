package com.brivitro.families.ztofamilies.business.main.view;

import androidx.appcompat.app.AppCompatActivity;

/** The main screen. Smallest form that the rest of part 01 opens; the start path writes it. */
public class MainActivity extends AppCompatActivity {
}
