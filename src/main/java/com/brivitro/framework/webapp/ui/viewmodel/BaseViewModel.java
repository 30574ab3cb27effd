package com.brivitro.framework.webapp.ui.viewmodel;

import androidx.lifecycle.LifecycleObserver;

/** The web container's view model: the app's base view model, observing its page's lifecycle. */
public class BaseViewModel extends com.lannelia.base.viewmodel.BaseViewModel implements LifecycleObserver {
}
