// Stand-in for the Baidu face sample's quality thresholds of one level.
package com.baidu.idl.face.biz.model;

/**
 * Fixed values here; the sample's come from the chosen level's quality file.
 */
public class QualityConfig {
    public float getBlur() { return 0.5f; }
    public float getMinIllum() { return 40f; }
    public float getMaxIllum() { return 220f; }
    public float getLeftEyeOcclusion() { return 0.5f; }
    public float getRightEyeOcclusion() { return 0.5f; }
    public float getNoseOcclusion() { return 0.5f; }
    public float getMouseOcclusion() { return 0.5f; }
    public float getLeftContourOcclusion() { return 0.5f; }
    public float getRightContourOcclusion() { return 0.5f; }
    public float getChinOcclusion() { return 0.5f; }
    public int getPitch() { return 20; }
    public int getYaw() { return 18; }
    public int getRoll() { return 20; }
}
