package com.prilevik.tobservice.enums; parcelable PBS_PowerOnOffLogoEnum;
