/*
 * Three ways of projecting a video, parcelled by ordinal from MODE_2D at 0 to MODE_360 at 2.
 */
package com.prilevik.tobservice.enums;

/**
 * How the video player shows a video.
 */
public enum PBS_VideoPlayMode implements ParcelableEnum {
    MODE_2D,
    MODE_3D_SIDE_BY_SIDE,
    MODE_360;

    public static final Creator<PBS_VideoPlayMode> CREATOR = ParcelableEnum.creator(PBS_VideoPlayMode.class);
}
