package com.brivitro.families.ztofamilies;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A service that ServiceLocator hands out, set up once with the app's context (ARouter's provider). */
public interface ServiceProvider extends IProvider {
}
