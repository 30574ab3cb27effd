// Stand-in for the Baidu face SDK's settings of a face collection; no SDK reads them here.
package com.baidu.idl.face.platform;

import java.util.List;

/**
 * Every setter here drops its value, unlike the Baidu face SDK's FaceConfig, which keeps each
 * setting for its collection pages to read.
 */
public class FaceConfig {
    public void setBlurnessValue(float value) { }
    public void setBrightnessValue(float value) { }
    public void setBrightnessMaxValue(float value) { }
    public void setOcclusionLeftEyeValue(float value) { }
    public void setOcclusionRightEyeValue(float value) { }
    public void setOcclusionNoseValue(float value) { }
    public void setOcclusionMouthValue(float value) { }
    public void setOcclusionLeftContourValue(float value) { }
    public void setOcclusionRightContourValue(float value) { }
    public void setOcclusionChinValue(float value) { }
    public void setHeadPitchValue(int value) { }
    public void setHeadYawValue(int value) { }
    public void setHeadRollValue(int value) { }
    public void setMinFaceSize(int value) { }
    public void setNotFaceValue(float value) { }
    public void setEyeClosedValue(float value) { }
    public void setCacheImageNum(int value) { }
    public void setLivenessTypeList(List<LivenessTypeEnum> list) { }
    public void setLivenessRandom(boolean random) { }
    public void setLivenessRandomCount(int count) { }
    public void setSound(boolean sound) { }
    public void setScale(float scale) { }
    public void setCropHeight(int height) { }
    public void setCropWidth(int width) { }
    public void setEnlargeRatio(float ratio) { }
    public void setTimeDetectModule(long millis) { }
    public void setFaceFarRatio(float ratio) { }
    public void setFaceClosedRatio(float ratio) { }
}
