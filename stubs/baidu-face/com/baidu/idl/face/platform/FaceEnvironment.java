// Stand-in for the Baidu face SDK's defaults: the liveness actions asked by default.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

public class FaceEnvironment {

    public static final List<LivenessTypeEnum> livenessTypeDefaultList = new ArrayList<>();
}
