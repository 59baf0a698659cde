/*
 * Silent install and silent uninstall, parcelled by ordinal as 0 and 1 in that order.
 */
package com.prilevik.tobservice.enums;

/**
 * An app package action.
 */
public enum PBS_PackageControlEnum implements ParcelableEnum {
    INSTALL_SILENT,
    UNINSTALL_SILENT;

    public static final Creator<PBS_PackageControlEnum> CREATOR = ParcelableEnum.creator(PBS_PackageControlEnum.class);
}
