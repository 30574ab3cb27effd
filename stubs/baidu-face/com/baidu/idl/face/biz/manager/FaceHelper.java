// Stand-in for the Baidu face sample's collection options: the level, actions, order and sound.
package com.baidu.idl.face.biz.manager;

import com.baidu.idl.face.platform.FaceEnvironment;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.List;

public class FaceHelper {
    public static int qualityLevel = 0;
    public static List<LivenessTypeEnum> livenessList = FaceEnvironment.livenessTypeDefaultList;
    public static boolean isLivenessRandom = true;
    public static boolean isOpenSound = true;
    public static boolean isActionLive = true;
}
