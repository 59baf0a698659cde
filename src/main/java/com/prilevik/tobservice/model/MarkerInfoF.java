/*
 * A float copy of MarkerInfo. It is not Parcelable, so it only exists locally after conversion.
 */
package com.prilevik.tobservice.model;

/**
 * MarkerInfo with its pose as floats, for setMarkerInfoCallbackF.
 */
public class MarkerInfoF {
    public int markerId;
    public float positionX;
    public float positionY;
    public float positionZ;
    public float orientationX;
    public float orientationY;
    public float orientationZ;
    public float orientationW;

    /**
     * Copies element by element and casts each double to float, so 1.25 stays exact but digits
     * beyond float precision are lost. An empty array gives an empty result, and a null array or
     * null element throws NullPointerException.
     */
    public static MarkerInfoF[] convert(MarkerInfo[] infos) {
        MarkerInfoF[] result = new MarkerInfoF[infos.length];
        for (int i = 0; i < infos.length; i++) {
            MarkerInfoF f = new MarkerInfoF();
            f.markerId = infos[i].markerId;
            f.positionX = (float) infos[i].positionX;
            f.positionY = (float) infos[i].positionY;
            f.positionZ = (float) infos[i].positionZ;
            f.orientationX = (float) infos[i].orientationX;
            f.orientationY = (float) infos[i].orientationY;
            f.orientationZ = (float) infos[i].orientationZ;
            f.orientationW = (float) infos[i].orientationW;
            result[i] = f;
        }
        return result;
    }
}
