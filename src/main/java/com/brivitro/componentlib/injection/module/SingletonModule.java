/*
 * Dagger module whose constructor takes a Context yet stores nothing and declares no provider
 * methods.
 */
package com.brivitro.componentlib.injection.module;

import android.content.Context;

import dagger.Module;

@Module
public class SingletonModule {
    public SingletonModule(Context context) {
    }
}
