package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.app.App;

/** The Application class that the hot-fix entry names: the app itself, {@link App}. */
public class AppComponentProvider extends App {
}
