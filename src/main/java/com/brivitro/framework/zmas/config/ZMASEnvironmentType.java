package com.brivitro.framework.zmas.config;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The environments that the monitoring library reports to: test, pre-release, release. */
@IntDef({0, 1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface ZMASEnvironmentType {
}
