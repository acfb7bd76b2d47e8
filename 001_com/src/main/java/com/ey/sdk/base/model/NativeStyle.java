/*
 * Plain holder for the four numbers of the native style string, in the same order as
 * SDKManager.getAdNativeInterStyle() gives them: delay;size;position;adSize. Nothing here checks
 * ranges. An unset field stays 0, which the class comment reads as a small close button on the
 * left and the shorter media.
 */
package com.ey.sdk.base.model;

/**
 * How a full-screen native ad closes: countdown seconds, close button size (0 is small), close
 * button position (0 is left) and media size (above 0 is tall).
 */
public class NativeStyle {
    private int delayTime;
    private int size;
    private int position;
    private int adSize;

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getAdSize() {
        return adSize;
    }

    public void setAdSize(int adSize) {
        this.adSize = adSize;
    }
}
