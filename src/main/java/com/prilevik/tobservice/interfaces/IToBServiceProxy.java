/*
 * Adds typed helpers on top of the binder interface. Each helper packs its arguments into one
 * service call and turns the reply into a value, a result code or a callback. Only
 * pbsGetServiceVersionLocked and pbsRequestSystemPermissionAsync declare RemoteException. The
 * other helpers report failure through their return value or by not calling back.
 */
package com.prilevik.tobservice.interfaces;

import android.os.RemoteException;

import com.prilevik.tobservice.enums.PBS_SleepDelayTimeEnum;
import com.prilevik.tobservice.model.MarkerInfo;
import com.prilevik.tobservice.model.MarkerInfoF;
import com.prilevik.tobservice.model.PicoCastMediaFormat;
import com.prilevik.tobservice.model.ServiceVersion;
import com.prilevik.tobservice.model.SystemPermission;

import java.util.function.Consumer;

/**
 * IToBService with the helpers that ToBServiceProxyImpl builds on its two generic message
 * channels.
 */
public interface IToBServiceProxy extends IToBService {
    ServiceVersion pbsGetServiceVersionLocked() throws RemoteException;

    /**
     * The callback receives the reply's value entry; a reply holding value 5 gives 5, and an empty
     * reply gives 0.
     */
    void pbsRequestSystemPermissionAsync(SystemPermission permission, boolean switchOn, Consumer<Integer> callback) throws RemoteException;

    /**
     * The IPD is sent as an IPDModel entity, and the reply's result code goes to the callback.
     */
    void pbsSetIPD(float userIPD, Consumer<Integer> callback);

    int clearIPDCatch(int extensionBit);

    int setMarkerInfoCallback(Consumer<MarkerInfo[]> markerInfoCallback);

    int setPicoCastMediaFormat(PicoCastMediaFormat mediaFormat, int extensionBit);

    /**
     * Delivers MarkerInfoF arrays, the float form of the data that setMarkerInfoCallback delivers
     * as doubles.
     */
    int setMarkerInfoCallbackF(Consumer<MarkerInfoF[]> markerInfoCallback);

    int gotoSeeThroughFloorSetting(int extensionBit);

    /**
     * Only the callback's binder is sent; progress, finish and errors arrive on it later.
     */
    int fileCopy(String src_path, String dst_path, IFileCopyCallback callback);

    void isMapInEffect(String mapPath, IIntCallback callback, int extensionBit);

    void importMapByPath(String mapPath, IIntCallback callback, int extensionBit);

    void setWifiP2PDeviceName(String deviceName, Consumer<Integer> callback, int extensionBit);

    String getWifiP2PDeviceName(int extensionBit);

    int setScreenBrightness(int screen_brightness, int extensionBit);

    /**
     * Both the function and the switch are plain ints, not enum constants; the result arrives when
     * the service calls back on the sent binder.
     */
    void pbsSwitchSystemFunction(int system_function, int switch_, Consumer<Integer> callback, int extensionBit);

    int setSystemKeyUsability(int key_code, int flag);

    int setLauncher(String package_name);

    /**
     * Sends time.getIndex(), so MINUTES_5 goes out as 300 and NEVER as -1, not as their ordinals.
     */
    int setSystemAutoSleepTime(PBS_SleepDelayTimeEnum time);

    /**
     * The five values are packed into one TimingOnOffTimeModel, and none of them is range-checked.
     */
    int openTimingStartup(int hour, int minute, int second, int millis, int repeat);

    int closeTimingStartup();

    int openTimingShutdown(int hour, int minute, int second, int millis, int repeat);

    int closeTimingShutdown();

    int setTimeZone(String timezone_id);

    void appCopyrightVerify(String package_name, Consumer<Integer> callback);

    int gotoEnvironmentTextureCheck();
}
