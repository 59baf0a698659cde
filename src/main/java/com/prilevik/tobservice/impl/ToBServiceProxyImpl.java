/*
 * Adapts an IToBService to the IToBServiceProxy interface, so callers reach every device-control
 * request through one object. Most methods hand their arguments to the service unchanged and let
 * RemoteException reach the caller. The later methods instead build a Bundle keyed by
 * MessageConstant names and send it through one of two calls. pbsCommonMessageLocked returns a
 * reply Bundle. pbsCommonMessageAsync passes the reply to an IBundleCallback stub, which then
 * calls the caller's Consumer or IIntCallback. Those helpers read the outcome from
 * MessageConstant.RESULT_CODE_TAG, mostly use 1 when no reply arrives, and mostly log
 * RemoteException instead of rethrowing it; the only state is the service reference fixed at
 * construction.
 */
package com.prilevik.tobservice.impl;

import android.bluetooth.BluetoothDevice;
import android.media.AudioFormat;
import android.os.Bundle;
import android.os.CpuUsageInfo;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.Surface;

import com.google.gson.JsonObject;
import com.prilevik.tobservice.enums.PBS_ControllerKeyEnum;
import com.prilevik.tobservice.enums.PBS_ControllerPairTimeEnum;
import com.prilevik.tobservice.enums.PBS_CustomizeSettingsTabEnum;
import com.prilevik.tobservice.enums.PBS_DeviceControlEnum;
import com.prilevik.tobservice.enums.PBS_HomeEventEnum;
import com.prilevik.tobservice.enums.PBS_HomeFunctionEnum;
import com.prilevik.tobservice.enums.PBS_PICOCastOptionOrStatusEnum;
import com.prilevik.tobservice.enums.PBS_PICOCastOptionValueEnum;
import com.prilevik.tobservice.enums.PBS_PICOCastUrlTypeEnum;
import com.prilevik.tobservice.enums.PBS_PackageControlEnum;
import com.prilevik.tobservice.enums.PBS_PowerOnOffLogoEnum;
import com.prilevik.tobservice.enums.PBS_ScreenOffDelayTimeEnum;
import com.prilevik.tobservice.enums.PBS_ScreencastAudioOutputEnum;
import com.prilevik.tobservice.enums.PBS_SleepDelayTimeEnum;
import com.prilevik.tobservice.enums.PBS_StartVRSettingsEnum;
import com.prilevik.tobservice.enums.PBS_SwitchEnum;
import com.prilevik.tobservice.enums.PBS_SystemFunctionSwitchEnum;
import com.prilevik.tobservice.enums.PBS_SystemInfoEnum;
import com.prilevik.tobservice.enums.PBS_USBConfigModeEnum;
import com.prilevik.tobservice.enums.PBS_VideoPlayMode;
import com.prilevik.tobservice.enums.PBS_WifiDisplayModel;
import com.prilevik.tobservice.interfaces.IBoolCallback;
import com.prilevik.tobservice.interfaces.IBundleCallback;
import com.prilevik.tobservice.interfaces.IBytesCallback;
import com.prilevik.tobservice.interfaces.IFileCopyCallback;
import com.prilevik.tobservice.interfaces.IGetControllerPairTimeCallback;
import com.prilevik.tobservice.interfaces.IIntCallback;
import com.prilevik.tobservice.interfaces.ILongCallback;
import com.prilevik.tobservice.interfaces.IStringCallback;
import com.prilevik.tobservice.interfaces.IToBService;
import com.prilevik.tobservice.interfaces.IToBServiceProxy;
import com.prilevik.tobservice.interfaces.IWDJsonCallback;
import com.prilevik.tobservice.interfaces.IWDModelsCallback;
import com.prilevik.tobservice.message.BundleUtils;
import com.prilevik.tobservice.message.MessageConstant;
import com.prilevik.tobservice.model.IPDModel;
import com.prilevik.tobservice.model.MarkerInfo;
import com.prilevik.tobservice.model.MarkerInfoF;
import com.prilevik.tobservice.model.PicoCastMediaFormat;
import com.prilevik.tobservice.model.ServiceVersion;
import com.prilevik.tobservice.model.Switch;
import com.prilevik.tobservice.model.SystemPermission;
import com.prilevik.tobservice.model.TimingOnOffTimeModel;

import java.util.function.Consumer;

public final class ToBServiceProxyImpl implements IToBServiceProxy {
    /**
     * Remote endpoint that every method except asBinder ends up calling, either directly or
     * through pbsCommonMessageLocked and pbsCommonMessageAsync; it is assigned once and never
     * checked for null, so only asBinder copes with a null service.
     */
    private final IToBService service;

    /**
     * Takes the service as given: nothing is bound or connected here, so the caller must already
     * hold a usable IToBService.
     */
    public ToBServiceProxyImpl(IToBService service) {
        this.service = service;
    }

    @Override
    public IBinder asBinder() {
        // Returns null instead of throwing when no service was supplied; every other method
        // dereferences the service and would throw NullPointerException in that case.
        return service != null ? service.asBinder() : null;
    }

    /**
     * From here down to pbsCommonMessageAsync each method is a one-line pass-through. Arguments,
     * callbacks and return values go to and from the service unchanged, and any RemoteException
     * reaches the caller rather than being caught as in the message-based helpers further down.
     */
    @Override
    public String pbsStateGetDeviceInfo(PBS_SystemInfoEnum pbs_systemInfoEnum, int i) throws RemoteException {
        return service.pbsStateGetDeviceInfo(pbs_systemInfoEnum, i);
    }

    @Override
    public void pbsControlSetDeviceAction(PBS_DeviceControlEnum pbs_deviceControlEnum, IIntCallback iIntCallback) throws RemoteException {
        service.pbsControlSetDeviceAction(pbs_deviceControlEnum, iIntCallback);
    }

    @Override
    public void pbsControlAPPManger(PBS_PackageControlEnum pbs_packageControlEnum, String name, int i, IIntCallback cb) throws RemoteException {
        service.pbsControlAPPManger(pbs_packageControlEnum, name, i, cb);
    }

    /**
     * The on/off switch and the extra int go to the service as they are; the matching read is
     * pbsControlGetPowerOffWithUSBCable further down.
     */
    @Override
    public void pbsControlSetPowerOffwithUSBCable(PBS_SwitchEnum pbs_switchEnum, int i) throws RemoteException {
        service.pbsControlSetPowerOffwithUSBCable(pbs_switchEnum, i);
    }

    /**
     * Reports the outcome as a boolean through IBoolCallback;
     * pbsControlSetAutoConnectWIFIWithErrorCodeCallback takes the same credentials but reports an
     * int code instead.
     */
    @Override
    public void pbsControlSetAutoConnectWIFI(String ssid, String password, int i, IBoolCallback cb) throws RemoteException {
        service.pbsControlSetAutoConnectWIFI(ssid, password, i, cb);
    }

    @Override
    public void pbsControlClearAutoConnectWIFI(IBoolCallback cb) throws RemoteException {
        service.pbsControlClearAutoConnectWIFI(cb);
    }

    @Override
    public void pbsPropertySetPowerOnOffLogo(PBS_PowerOnOffLogoEnum pbs_powerOnOffLogoEnum, String pic_path, int extensionBit, IBoolCallback cb) throws RemoteException {
        service.pbsPropertySetPowerOnOffLogo(pbs_powerOnOffLogoEnum, pic_path, extensionBit, cb);
    }

    @Override
    public void pbsPropertySetHomeKey(PBS_HomeEventEnum homeEventEnum, PBS_HomeFunctionEnum functionEnum, IBoolCallback cb) throws RemoteException {
        service.pbsPropertySetHomeKey(homeEventEnum, functionEnum, cb);
    }

    @Override
    public void pbsPropertySetHomeKeyAll(PBS_HomeEventEnum homeEventEnum, PBS_HomeFunctionEnum functionEnum, int extensionBit, String packageName, String className, IBoolCallback cb) throws RemoteException {
        service.pbsPropertySetHomeKeyAll(homeEventEnum, functionEnum, extensionBit, packageName, className, cb);
    }

    @Override
    public void pbsPropertyDisablePowerKey(boolean b, boolean b1, IIntCallback cb) throws RemoteException {
        service.pbsPropertyDisablePowerKey(b, b1, cb);
    }

    @Override
    public void pbsRemoveControllerHomeKey(PBS_HomeEventEnum homeEventEnum) throws RemoteException {
        service.pbsRemoveControllerHomeKey(homeEventEnum);
    }

    @Override
    public void pbsPropertySetScreenOffDelay(PBS_ScreenOffDelayTimeEnum delayTimeEnum, IIntCallback cb) throws RemoteException {
        service.pbsPropertySetScreenOffDelay(delayTimeEnum, cb);
    }

    @Override
    public void pbsPropertySetSleepDelay(PBS_SleepDelayTimeEnum delayTimeEnum) throws RemoteException {
        service.pbsPropertySetSleepDelay(delayTimeEnum);
    }

    @Override
    public void pbsSwitchSystemFunction(PBS_SystemFunctionSwitchEnum functionSwitchEnum, PBS_SwitchEnum switchEnum, int index) throws RemoteException {
        service.pbsSwitchSystemFunction(functionSwitchEnum, switchEnum, index);
    }


    @Override
    public void pbsSwitchSetUsbConfigurationOption(PBS_USBConfigModeEnum modeEnum, int retry) throws RemoteException {
        service.pbsSwitchSetUsbConfigurationOption(modeEnum, retry);
    }

    @Override
    public void pbsAppSetAPPAsHome(String packageName, String className, int mode) throws RemoteException {
        service.pbsAppSetAPPAsHome(packageName, className, mode);
    }


    /**
     * The player methods all forward as-is. Nothing here tracks player state, so any required
     * order between open, prepare, start, pause and stop is left entirely to the service.
     */
    @Override
    public void pbsPlayerOpenPlayer(String path) throws RemoteException {
        service.pbsPlayerOpenPlayer(path);
    }


    @Override
    public void pbsPlayerSetPlayerMode(PBS_VideoPlayMode mode) throws RemoteException {
        service.pbsPlayerSetPlayerMode(mode);
    }


    @Override
    public void pbsPlayerPrepare(String path) throws RemoteException {
        service.pbsPlayerPrepare(path);
    }

    @Override
    public void pbsPlayerStart(String path) throws RemoteException {
        service.pbsPlayerStart(path);
    }

    @Override
    public void pbsPlayerPause(String path) throws RemoteException {
        service.pbsPlayerPause(path);
    }

    @Override
    public void pbsPlayerContinuePlay(String path) throws RemoteException {
        service.pbsPlayerContinuePlay(path);
    }

    @Override
    public void pbsPlayerStopPlayer(String path) throws RemoteException {
        service.pbsPlayerStopPlayer(path);
    }

    /**
     * Duration and progress come back through the ILongCallback, not as a return value of this
     * method.
     */
    @Override
    public void pbsPlayerGetDuration(String path, ILongCallback cb) throws RemoteException {
        service.pbsPlayerGetDuration(path, cb);
    }

    @Override
    public void pbsPlayerGetCurProgress(String path, ILongCallback cb) throws RemoteException {
        service.pbsPlayerGetCurProgress(path, cb);
    }

    @Override
    public void pbsPlayerSetSingleVideoLoop(PBS_SwitchEnum pbs_switchEnum) throws RemoteException {
        service.pbsPlayerSetSingleVideoLoop(pbs_switchEnum);
    }

    @Override
    public void pbsPlayerSetMultiVideoLoop(PBS_SwitchEnum pbs_switchEnum) throws RemoteException {
        service.pbsPlayerSetMultiVideoLoop(pbs_switchEnum);
    }

    @Override
    public void pbsPlayerSetMultiVideoList(String paths, IIntCallback cb) throws RemoteException {
        service.pbsPlayerSetMultiVideoList(paths, cb);
    }

    @Override
    public void pbsPlayerSetMultiVideoJump(boolean b) throws RemoteException {
        service.pbsPlayerSetMultiVideoJump(b);
    }

    @Override
    public void pbsPlayerSeekVideo(long l) throws RemoteException {
        service.pbsPlayerSeekVideo(l);
    }

    @Override
    public void pbsPlayerGetCurPlayState(IIntCallback cb) throws RemoteException {
        service.pbsPlayerGetCurPlayState(cb);
    }

    @Override
    public void pbsPlayerSetControlUI(PBS_SwitchEnum pbs_switchEnum) throws RemoteException {
        service.pbsPlayerSetControlUI(pbs_switchEnum);
    }

    @Override
    public void pbsPlayerPlayCompleteFinishLauncher(PBS_SwitchEnum pbs_switchEnum) throws RemoteException {
        service.pbsPlayerPlayCompleteFinishLauncher(pbs_switchEnum);
    }

    @Override
    public void pbsPlayerDeviceRecenter() throws RemoteException {
        service.pbsPlayerDeviceRecenter();
    }

    @Override
    public void pbsScreenOn() throws RemoteException {
        service.pbsScreenOn();
    }

    @Override
    public void pbsScreenOff() throws RemoteException {
        service.pbsScreenOff();
    }

    /**
     * Acquire and release are independent forwards with no count kept in this class, so balancing
     * the two calls is up to the caller.
     */
    @Override
    public void pbsAcquireWakeLock() throws RemoteException {
        service.pbsAcquireWakeLock();
    }

    @Override
    public void pbsReleaseWakeLock() throws RemoteException {
        service.pbsReleaseWakeLock();
    }

    @Override
    public void pbsWriteConfigFileToDataLocal(String fileName, String content, IBoolCallback cb) throws RemoteException {
        service.pbsWriteConfigFileToDataLocal(fileName, content, cb);
    }

    @Override
    public void pbsResetAllKeyToDefault(IBoolCallback cb) throws RemoteException {
        service.pbsResetAllKeyToDefault(cb);
    }

    @Override
    public void pbsEnableEnterKey() throws RemoteException {
        service.pbsEnableEnterKey();
    }

    @Override
    public void pbsDisableEnterKey() throws RemoteException {
        service.pbsDisableEnterKey();
    }

    @Override
    public void pbsEnableVolumeKey() throws RemoteException {
        service.pbsEnableVolumeKey();
    }

    @Override
    public void pbsDisableVolumeKey() throws RemoteException {
        service.pbsDisableVolumeKey();
    }

    @Override
    public void pbsEnableBackKey() throws RemoteException {
        service.pbsEnableBackKey();
    }

    @Override
    public void pbsDisableBackKey() throws RemoteException {
        service.pbsDisableBackKey();
    }

    @Override
    public void pbsAppSetAPPAsHomeTwo(PBS_SwitchEnum pbs_switchEnum, String packagename) throws RemoteException {
        service.pbsAppSetAPPAsHomeTwo(pbs_switchEnum, packagename);
    }

    @Override
    public void pbsFreezeScreen(boolean b) throws RemoteException {
        service.pbsFreezeScreen(b);
    }

    @Override
    public void pbsKillAppsByPidOrPackageName(int[] pid, String[] packageName, int extensionBit) throws RemoteException {
        service.pbsKillAppsByPidOrPackageName(pid, packageName, extensionBit);
    }

    @Override
    public void pbsKillBackgroundAppsWithWhiteList(String[] packageName, int extensionBit) throws RemoteException {
        service.pbsKillBackgroundAppsWithWhiteList(packageName, extensionBit);
    }

    /**
     * Miracast open, close and the on query are stateless forwards; pbsIsMiracastOn asks the
     * service on every call rather than reading a cached flag.
     */
    @Override
    public void pbsOpenMiracast() throws RemoteException {
        service.pbsOpenMiracast();
    }

    @Override
    public boolean pbsIsMiracastOn() throws RemoteException {
        return service.pbsIsMiracastOn();
    }

    @Override
    public void pbsCloseMiracast() throws RemoteException {
        service.pbsCloseMiracast();
    }

    /**
     * Scan start and stop and the two listener setters below only hand objects to the service;
     * this class stores no callback, so what reaches those listeners is decided by the service
     * alone.
     */
    @Override
    public void pbsStartScan() throws RemoteException {
        service.pbsStartScan();
    }

    @Override
    public void pbsStopScan() throws RemoteException {
        service.pbsStopScan();
    }

    @Override
    public void pbsSetWDModelsCallback(IWDModelsCallback cb) throws RemoteException {
        service.pbsSetWDModelsCallback(cb);
    }

    @Override
    public void pbsSetWDJsonCallback(IWDJsonCallback cb) throws RemoteException {
        service.pbsSetWDJsonCallback(cb);
    }

    @Override
    public void pbsConnectWifiDisplay(PBS_WifiDisplayModel wifiDisplayModel) throws RemoteException {
        service.pbsConnectWifiDisplay(wifiDisplayModel);
    }

    @Override
    public void pbsDisConnectWifiDisplay() throws RemoteException {
        service.pbsDisConnectWifiDisplay();
    }

    @Override
    public void pbsForgetWifiDisplay(String deviceAddress) throws RemoteException {
        service.pbsForgetWifiDisplay(deviceAddress);
    }

    @Override
    public void pbsRenameWifiDisplay(String deviceAddress, String alias) throws RemoteException {
        service.pbsRenameWifiDisplay(deviceAddress, alias);
    }

    @Override
    public void pbsUpdateWifiDisplays() throws RemoteException {
        service.pbsUpdateWifiDisplays();
    }

    @Override
    public PBS_WifiDisplayModel pbsGetConnectedWD() throws RemoteException {
        return service.pbsGetConnectedWD();
    }

    @Override
    public void pbsSwitchLargeSpaceScene(IBoolCallback cb, boolean flagSwitch, int extensionBit) throws RemoteException {
        service.pbsSwitchLargeSpaceScene(cb, flagSwitch, extensionBit);
    }

    @Override
    public void pbsGetSwitchLargeSpaceStatus(IStringCallback cb, int extensionBit) throws RemoteException {
        service.pbsGetSwitchLargeSpaceStatus(cb, extensionBit);
    }

    @Override
    public boolean pbsSaveLargeSpaceMaps(int extensionBit) throws RemoteException {
        return service.pbsSaveLargeSpaceMaps(extensionBit);
    }

    @Override
    public void pbsExportMaps(IBoolCallback cb, int extensionBit) throws RemoteException {
        service.pbsExportMaps(cb, extensionBit);
    }

    @Override
    public void pbsImportMaps(IBoolCallback cb, int extensionBit) throws RemoteException {
        service.pbsImportMaps(cb, extensionBit);
    }

    @Override
    public CpuUsageInfo[] pbsGetCpuUsages() throws RemoteException {
        return service.pbsGetCpuUsages();
    }

    @Override
    public float[] pbsGetDeviceTemperatures(int sensor, int extensionBit) throws RemoteException {
        return service.pbsGetDeviceTemperatures(sensor, extensionBit);
    }

    @Override
    public void pbsCapture() throws RemoteException {
        service.pbsCapture();
    }

    @Override
    public void pbsRecord() throws RemoteException {
        service.pbsRecord();
    }

    /**
     * Same credentials and extra int as pbsControlSetAutoConnectWIFI, but the outcome arrives as
     * an int through IIntCallback instead of a boolean.
     */
    @Override
    public void pbsControlSetAutoConnectWIFIWithErrorCodeCallback(String ssid, String password, int i, IIntCallback iIntCallback) throws RemoteException {
        service.pbsControlSetAutoConnectWIFIWithErrorCodeCallback(ssid, password, i, iIntCallback);
    }


    @Override
    public void pbsAppKeepAlive(String packageName, boolean keepAlive, int i) throws RemoteException {
        service.pbsAppKeepAlive(packageName, keepAlive, i);
    }

    /**
     * Forwards the schedule directly, including a week field and a power flag; openTimingStartup
     * further down is a message-based form that sends hour, minute, second, millis and a repeat
     * value as one JSON model instead.
     */
    @Override
    public void pbsTimingStartup(int hour, int minute, int week, int second, int millis, boolean power) throws RemoteException {
        service.pbsTimingStartup(hour, minute, week, second, millis, power);
    }


    @Override
    public void pbsTimingShutdown(int hour, int minute, int week, int second, int millis, boolean power) throws RemoteException {
        service.pbsTimingShutdown(hour, minute, week, second, millis, power);
    }

    @Override
    public void pbsStartVrSettingsItem(PBS_StartVRSettingsEnum pbs_startVRSettingsEnum, boolean b, int extensionBit) throws RemoteException {
        service.pbsStartVrSettingsItem(pbs_startVRSettingsEnum, b, extensionBit);
    }

    @Override
    public void pbsSwitchVolumeToHomeAndEnter(PBS_SwitchEnum switchEnum, int extensionOperateBit) throws RemoteException {
        service.pbsSwitchVolumeToHomeAndEnter(switchEnum, extensionOperateBit);
    }

    @Override
    public PBS_SwitchEnum pbsIsVolumeChangeToHomeAndEnter() throws RemoteException {
        return service.pbsIsVolumeChangeToHomeAndEnter();
    }

    @Override
    public int pbsSetControllerKeyState(PBS_ControllerKeyEnum controllerKeyEnum, PBS_SwitchEnum switchEnum, int extensionBit) throws RemoteException {
        return service.pbsSetControllerKeyState(controllerKeyEnum, switchEnum, extensionBit);
    }

    @Override
    public int pbsInstallOTAPackage(String otaPackagePath, int installTime) throws RemoteException {
        return service.pbsInstallOTAPackage(otaPackagePath, installTime);
    }

    /**
     * Starting and stopping screen recording are separate forwards: the Surface, size and dpi go
     * only to the start call, and nothing is kept between the two.
     */
    @Override
    public void pbsStartRecordScreenBySurface(Surface surface, int width, int height, int dpi) throws RemoteException {
        service.pbsStartRecordScreenBySurface(surface, width, height, dpi);
    }

    @Override
    public void pbsStopRecordScreenBySurface(int extensionOperateBit) throws RemoteException {
        service.pbsStopRecordScreenBySurface(extensionOperateBit);
    }

    @Override
    public void pbsStartRecordAudio(AudioFormat audioFormat, IBytesCallback audioCallbackService, int extensionOperateBit) throws RemoteException {
        service.pbsStartRecordAudio(audioFormat, audioCallbackService, extensionOperateBit);
    }

    @Override
    public void pbsStopRecordAudio(int extensionOperateBit) throws RemoteException {
        service.pbsStopRecordAudio(extensionOperateBit);
    }

    @Override
    public void pbsRemoveBondBLEDevice(BluetoothDevice bluetoothDevice, int extensionBit) throws RemoteException {
        service.pbsRemoveBondBLEDevice(bluetoothDevice, extensionBit);
    }


    @Override
    public void pbsBTDeviceSetPairingConfirmation(BluetoothDevice bluetoothDevice, boolean isAllow, int extensionBit) throws RemoteException {
        service.pbsBTDeviceSetPairingConfirmation(bluetoothDevice, isAllow, extensionBit);
    }

    @Override
    public void pbsGetSwitchSystemFunctionStatus(PBS_SystemFunctionSwitchEnum switchEnum, IIntCallback iIntCallback, int extensionBit) throws RemoteException {
        service.pbsGetSwitchSystemFunctionStatus(switchEnum, iIntCallback, extensionBit);
    }

    @Override
    public String pbsSwitchGetUsbConfigurationOption(int extensionBit) throws RemoteException {
        return service.pbsSwitchGetUsbConfigurationOption(extensionBit);
    }

    @Override
    public String pbsGetCurrentLauncher(int extensionBit) throws RemoteException {
        return service.pbsGetCurrentLauncher(extensionBit);
    }

    @Override
    public PBS_ScreenOffDelayTimeEnum pbsPropertyGetScreenOffDelay(int extensionBit) throws RemoteException {
        return service.pbsPropertyGetScreenOffDelay(extensionBit);
    }


    @Override
    public PBS_SleepDelayTimeEnum pbsPropertyGetSleepDelay(int extensionBit) throws RemoteException {
        return service.pbsPropertyGetSleepDelay(extensionBit);
    }

    @Override
    public String pbsGetAutoConnectWiFiConfig(int extensionBit) throws RemoteException {
        return service.pbsGetAutoConnectWiFiConfig(extensionBit);
    }

    @Override
    public String pbsGetAutoMiracastConfig(int extensionBit) throws RemoteException {
        return service.pbsGetAutoMiracastConfig(extensionBit);
    }


    @Override
    public String pbsGetTimingStartupStatus(int i) throws RemoteException {
        return service.pbsGetTimingStartupStatus(i);
    }

    @Override
    public String pbsGetTimingShutdownStatus(int i) throws RemoteException {
        return service.pbsGetTimingShutdownStatus(i);
    }

    @Override
    public String pbsPropertyGetPowerKeyStatus(int extensionBit) throws RemoteException {
        return service.pbsPropertyGetPowerKeyStatus(extensionBit);
    }

    @Override
    public int pbsGetEnterKeyStatus(int extensionBit) throws RemoteException {
        return service.pbsGetEnterKeyStatus(extensionBit);
    }

    @Override
    public int pbsGetVolumeKeyStatus(int extensionBit) throws RemoteException {
        return service.pbsGetVolumeKeyStatus(extensionBit);
    }

    @Override
    public int pbsGetBackKeyStatus(int extensionBit) throws RemoteException {

        return service.pbsGetBackKeyStatus(extensionBit);
    }

    @Override
    public String pbsPropertyGetHomKeyStatus(PBS_HomeEventEnum pbs_homeEventEnum, int extensionBit) throws RemoteException {
        return service.pbsPropertyGetHomKeyStatus(pbs_homeEventEnum, extensionBit);
    }

    @Override
    public int pbsGetControllerKeyState(PBS_ControllerKeyEnum controllerKeyEnum, int extensionBit) throws RemoteException {
        return service.pbsGetControllerKeyState(controllerKeyEnum, extensionBit);
    }

    @Override
    public PBS_SwitchEnum pbsControlGetPowerOffWithUSBCable(int i) throws RemoteException {
        return service.pbsControlGetPowerOffWithUSBCable(i);
    }

    /**
     * The PicoCast methods in this group forward unchanged; setPicoCastMediaFormat further down is
     * the only PicoCast operation that goes through the generic message call.
     */
    @Override
    public int pbsPicoCastInit(IIntCallback callback, int extensionBit) throws RemoteException {
        return service.pbsPicoCastInit(callback, extensionBit);
    }


    @Override
    public int pbsPicoCastSetShowAuthorization(int i, int i1) throws RemoteException {
        return service.pbsPicoCastSetShowAuthorization(i, i1);
    }


    @Override
    public int pbsPicoCastGetShowAuthorization(int i) throws RemoteException {
        return service.pbsPicoCastGetShowAuthorization(i);
    }

    @Override
    public String pbsPicoCastGetUrl(PBS_PICOCastUrlTypeEnum urlTypeEnum, int extensionBit) throws RemoteException {
        return service.pbsPicoCastGetUrl(urlTypeEnum, extensionBit);
    }

    @Override
    public int pbsPicoCastStopCast(int extensionBit) throws RemoteException {
        return service.pbsPicoCastStopCast(extensionBit);
    }

    @Override
    public int pbsPicoCastSetOption(PBS_PICOCastOptionOrStatusEnum optionEnum, PBS_PICOCastOptionValueEnum optionValueEnum, int extensionBit) throws RemoteException {
        return service.pbsPicoCastSetOption(optionEnum, optionValueEnum, extensionBit);
    }

    @Override
    public PBS_PICOCastOptionValueEnum pbsPicoCastGetOptionOrStatus(PBS_PICOCastOptionOrStatusEnum optionEnum, int extensionBit) throws RemoteException {
        return service.pbsPicoCastGetOptionOrStatus(optionEnum, extensionBit);
    }

    @Override
    public void pbsSetControllerPairTime(PBS_ControllerPairTimeEnum pairTimeEnum, IIntCallback cb, int extensionBit) throws RemoteException {
        service.pbsSetControllerPairTime(pairTimeEnum, cb, extensionBit);
    }

    @Override
    public void pbsGetControllerPairTime(IGetControllerPairTimeCallback cb, int extensionBit) throws RemoteException {
        service.pbsGetControllerPairTime(cb, extensionBit);
    }

    @Override
    public int pbsSetSystemLanguage(String language, int extensionBit) throws RemoteException {
        return service.pbsSetSystemLanguage(language, extensionBit);
    }

    @Override
    public String pbsGetSystemLanguage(int extensionBit) throws RemoteException {
        return service.pbsGetSystemLanguage(extensionBit);
    }

    @Override
    public int pbsConfigWifi(String ssid, String password, int extensionBit) throws RemoteException {
        return service.pbsConfigWifi(ssid, password, extensionBit);
    }

    @Override
    public String[] pbsGetConfiguredWifi(int extensionBit) throws RemoteException {
        return service.pbsGetConfiguredWifi(extensionBit);
    }

    /**
     * Returns the service's int immediately and also hands iIntCallback to the service; both are
     * passed through without interpretation.
     */
    @Override
    public int pbsSetSystemCountryCode(String countryCode, IIntCallback iIntCallback, int extensionBit) throws RemoteException {
        return service.pbsSetSystemCountryCode(countryCode, iIntCallback, extensionBit);
    }

    @Override
    public String pbsGetSystemCountryCode(int extensionBit) throws RemoteException {
        return service.pbsGetSystemCountryCode(extensionBit);
    }

    @Override
    public int pbsSetSkipInitSettingPage(int flag, int extensionBit) throws RemoteException {
        return service.pbsSetSkipInitSettingPage(flag, extensionBit);
    }

    @Override
    public int pbsGetSkipInitSettingPage(int extensionBit) throws RemoteException {
        return service.pbsGetSkipInitSettingPage(extensionBit);
    }

    @Override
    public int pbsIsInitSettingComplete(int extensionBit) throws RemoteException {
        return service.pbsIsInitSettingComplete(extensionBit);
    }


    /**
     * keys and values go to the service as two separate arrays, exactly as given.
     */
    @Override
    public int pbsStartActivity(String packageName, String className, String action, String dataUri, String[] keys, int[] values, int flags) throws RemoteException {
        return service.pbsStartActivity(packageName, className, action, dataUri, keys, values, flags);
    }

    @Override
    public int pbsCustomizeAppLibrary(String[] packageList, PBS_SwitchEnum switchEnum, int extensionBit) throws RemoteException {
        return service.pbsCustomizeAppLibrary(packageList, switchEnum, extensionBit);
    }

    @Override
    public int[] pbsGetControllerBattery(int extensionBit) throws RemoteException {
        return service.pbsGetControllerBattery(extensionBit);
    }

    @Override
    public int pbsGetControllerConnectState(int extensionBit) throws RemoteException {
        return service.pbsGetControllerConnectState(extensionBit);
    }

    @Override
    public String pbsGetAppLibraryHideList(int extensionBit) throws RemoteException {
        return service.pbsGetAppLibraryHideList(extensionBit);
    }

    @Override
    public int pbsSetScreenCastAudioOutput(PBS_ScreencastAudioOutputEnum audioOutputEnum, int extensionBit) throws RemoteException {
        return service.pbsSetScreenCastAudioOutput(audioOutputEnum, extensionBit);
    }

    @Override
    public PBS_ScreencastAudioOutputEnum pbsGetScreenCastAudioOutput(int extensionBit) throws RemoteException {
        return service.pbsGetScreenCastAudioOutput(extensionBit);
    }

    @Override
    public int pbsCustomizeSettingsTabStatus(PBS_CustomizeSettingsTabEnum settingsTabEnum, PBS_SwitchEnum switchEnum, int extensionBit) throws RemoteException {
        return service.pbsCustomizeSettingsTabStatus(settingsTabEnum, switchEnum, extensionBit);
    }

    @Override
    public PBS_SwitchEnum pbsGetCustomizeSettingsTabStatus(PBS_CustomizeSettingsTabEnum settingsTabEnum, int extensionBit) throws RemoteException {
        return service.pbsGetCustomizeSettingsTabStatus(settingsTabEnum, extensionBit);
    }

    /**
     * Synchronous generic channel that most helpers below build on: method is one of the
     * MessageConstant.Method names and data carries its arguments. The reply Bundle is returned as
     * the service gives it, and some helpers below check it for null before reading.
     */
    @Override
    public Bundle pbsCommonMessageLocked(String method, Bundle data) throws RemoteException {
        return service.pbsCommonMessageLocked(method, data);
    }

    /**
     * Asynchronous counterpart: the reply is delivered later to cb, and the boolean returned here
     * comes straight from the service.
     */
    @Override
    public boolean pbsCommonMessageAsync(String method, Bundle data, IBundleCallback cb) throws RemoteException {
        return service.pbsCommonMessageAsync(method, data, cb);
    }

    /**
     * Requests the version with the Bundle that BundleUtils.zipJson builds when given no objects.
     * The RemoteException is logged and then rethrown, so unlike the int-returning helpers below
     * this method does not hide the failure.
     */
    @Override
    public ServiceVersion pbsGetServiceVersionLocked() throws RemoteException {
        Bundle bundle = null;
        try {
            bundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_GET_SERVICE_VERSION, BundleUtils.zipJson());
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
        ServiceVersion model = BundleUtils.findIn(bundle, ServiceVersion.class);
        // A reply that BundleUtils.findIn cannot turn into a ServiceVersion yields a
        // default-constructed instance, so a normal return is never null.
        if (null == model) return new ServiceVersion();
        return model;
    }

    /**
     * Sends the permission and the requested state in one Bundle as two JSON objects: Switch.ON
     * when switchOn is true, Switch.OFF otherwise. permission must not be null because asJson is
     * called on it. A RemoteException is logged and rethrown to the caller.
     */
    @Override
    public void pbsRequestSystemPermissionAsync(SystemPermission permission, boolean switchOn, Consumer<Integer> callback) throws RemoteException {
        try {
            pbsCommonMessageAsync(MessageConstant.Method.METHOD_REQUEST_PERMISSION, BundleUtils.zipJson(permission.asJson(), (switchOn ? Switch.ON : Switch.OFF).asJson()), new IBundleCallback.Stub() {
                // Runs when the service replies; a null callback is allowed and simply drops the
                // code.
                @Override
                public void callBack(Bundle bundle) {
                    Integer code = (Integer) BundleUtils.simpleValue(bundle, Integer.class);
                    // simpleValue reads a reply without a value as 0 (Bundle.getInt's default);
                    // only a null from it would be reported as 1, the value the synchronous
                    // helpers return when no result arrives.
                    if (null == code) code = 1;
                    if (null != callback) {
                        callback.accept(code);
                    }
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }


    /**
     * Wraps userIPD in an IPDModel and sends it asynchronously. A RemoteException is only logged,
     * so the method still returns normally and this code never invokes callback itself.
     */
    @Override
    public void pbsSetIPD(float userIPD, Consumer<Integer> callback) {
        try {
            pbsCommonMessageAsync(MessageConstant.Method.METHOD_SET_IPD, BundleUtils.zipJson(new IPDModel(userIPD).asJson()), new IBundleCallback.Stub() {
                @Override
                public void callBack(Bundle bundle) throws RemoteException {
                    if (null != callback) {
                        // Uses Bundle.getInt without a default, so a reply lacking RESULT_CODE_TAG
                        // reports 0; appCopyrightVerify and the synchronous helpers from
                        // gotoSeeThroughFloorSetting on pass 1 as the default instead.
                        callback.accept(bundle.getInt(MessageConstant.RESULT_CODE_TAG));
                    }
                }
            });
        } catch (RemoteException rE) {
            rE.printStackTrace();
        }
    }

    @Override
    public int clearIPDCatch(int extensionBit) {
        Bundle resultBundle = null;
        try {
            // The request carries no arguments, only the method name.
            resultBundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_CLEAR_IPD_CATCH, new Bundle());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 1 means the call threw or returned null; otherwise the reply's code is returned, which
        // is 0 when the reply has no RESULT_CODE_TAG entry because getInt is called without a
        // default.
        return null != resultBundle ? resultBundle.getInt(MessageConstant.RESULT_CODE_TAG) : 1;
    }

    /**
     * Registers a marker listener by placing a binder stub inside the request Bundle instead of
     * using pbsCommonMessageAsync. The listener therefore travels to the service as part of the
     * data, and the synchronous reply carries only the registration's result code.
     */
    @Override
    public int setMarkerInfoCallback(Consumer<MarkerInfo[]> markerInfoCallback) {
        Bundle bundle = new Bundle();
        // With a null consumer no binder is added and the service receives an empty Bundle;
        // setMarkerInfoCallbackF relies on this path when it is passed null.
        if (null != markerInfoCallback) {
            bundle.putBinder(MessageConstant.SetMarkerCallbackKey.KEY_MARKER_INFO_BUNDLE_CALLBACK, new IBundleCallback.Stub() {
                @Override
                public void callBack(Bundle bundle) throws RemoteException {
                    // A Bundle received over binder may not know the MarkerInfo class; setting
                    // MarkerInfo's class loader first lets getParcelableArray rebuild the elements
                    // as MarkerInfo objects.
                    bundle.setClassLoader(MarkerInfo.class.getClassLoader());
                    Parcelable[] infos = bundle.getParcelableArray(MessageConstant.SetMarkerCallbackKey.KEY_BUNDLE_MARKER_INFO);
                    // getParcelableArray returns an array whose runtime type is Parcelable[], so
                    // casting the whole array to MarkerInfo[] would fail; each element is cast one
                    // by one. For example, three parcelled markers become a MarkerInfo[3] in the
                    // same order.
                    MarkerInfo[] markerInfos = new MarkerInfo[infos.length];
                    for (int i = 0; i < infos.length; i++) {
                        markerInfos[i] = (MarkerInfo) infos[i];
                    }
                    markerInfoCallback.accept(markerInfos);
                }
            });
        }
        // Starts at 1 so that a thrown RemoteException or a null reply returns 1; a reply without
        // RESULT_CODE_TAG returns 0, since getInt has no default here.
        int ret = 1;
        try {
            Bundle resultBundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_SET_MARKER_INFO_CALLBACK, bundle);
            if (null != resultBundle) {
                ret = resultBundle.getInt(MessageConstant.RESULT_CODE_TAG);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int setPicoCastMediaFormat(PicoCastMediaFormat mediaFormat, int extensionBit) {
        Bundle bundle = new Bundle();
        // The format travels as a Parcelable next to the extension bits under EXTENSION_BIT_KEY.
        // The result follows the same rule as setMarkerInfoCallback: 1 on failure or a null reply,
        // 0 for a reply without a code.
        bundle.putParcelable(MessageConstant.PicoCastKey.KEY_MEDIA_FORMAT, mediaFormat);
        bundle.putInt(MessageConstant.EXTENSION_BIT_KEY, extensionBit);
        int ret = 1;
        try {
            Bundle resultBundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_PICO_CAST_SET_MEDIA_FORMAT, bundle);
            if (null != resultBundle) {
                ret = resultBundle.getInt(MessageConstant.RESULT_CODE_TAG);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Adapts a MarkerInfoF listener by wrapping it in a MarkerInfo consumer that converts each
     * delivered array with MarkerInfoF.convert; registration and the returned code are exactly
     * those of setMarkerInfoCallback.
     */
    @Override
    public int setMarkerInfoCallbackF(Consumer<MarkerInfoF[]> markerInfoCallback) {
        int ret;
        // A null listener is passed on as null rather than wrapped, so the service gets a request
        // without a callback binder instead of one whose wrapper would call a null consumer.
        if (null == markerInfoCallback) {
            ret = setMarkerInfoCallback(null);
        } else {
            ret = setMarkerInfoCallback(new Consumer<MarkerInfo[]>() {
                @Override
                public void accept(MarkerInfo[] markerInfos) {
                    markerInfoCallback.accept(MarkerInfoF.convert(markerInfos));
                }
            });
        }
        return ret;
    }

    @Override
    public int gotoSeeThroughFloorSetting(int extensionBit) {
        int ret = 1;
        try {
            // Sends an empty request; only the method name selects the operation.
            Bundle resultBundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_GOTO_SEE_THROUGH_FLOOR_SETTING, new Bundle());
            if (null != resultBundle) {
                // The explicit default makes a reply without RESULT_CODE_TAG yield 1 as well, so 1
                // covers a thrown call, a null reply and a missing code alike.
                ret = resultBundle.getInt(MessageConstant.RESULT_CODE_TAG, 1);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int fileCopy(String src_path, String dst_path, IFileCopyCallback callback) {
        int ret = 1;
        try {
            Bundle bundle = new Bundle();
            bundle.putString(MessageConstant.CopyFileKey.KEY_SRC_PATH, src_path);
            bundle.putString(MessageConstant.CopyFileKey.KEY_DST_PATH, dst_path);
            // callback must not be null: asBinder is called on it, and the NullPointerException
            // that would follow is not caught by the RemoteException handler. Any later
            // notification from the service goes through that binder; this method returns only the
            // code of the synchronous request.
            bundle.putBinder(MessageConstant.CopyFileKey.KEY_CALL_BACK, callback.asBinder());
            Bundle resultBundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_COPY_FILE, bundle);
            if (null != resultBundle) {
                ret = resultBundle.getInt(MessageConstant.RESULT_CODE_TAG, 1);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sends only the map path; the reply's code goes to callback.callback, with 0 for a reply
     * lacking RESULT_CODE_TAG. A RemoteException is logged and the method returns without this
     * code ever calling callback.
     */
    @Override
    public void isMapInEffect(String mapPath, IIntCallback callback, int extensionBit) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(MessageConstant.LargeSpace.KEY_MAP_PATH, mapPath);
            pbsCommonMessageAsync(MessageConstant.Method.METHOD_MAP_IS_EFFECT, bundle, new IBundleCallback.Stub() {
                @Override
                public void callBack(Bundle bundle) throws RemoteException {
                    if (null != callback) {
                        callback.callback(bundle.getInt(MessageConstant.RESULT_CODE_TAG));
                    }
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request and reply shape as isMapInEffect, sent under METHOD_IMPORT_MAP, so the import's
     * outcome reaches the caller only through callback.
     */
    @Override
    public void importMapByPath(String mapPath, IIntCallback callback, int extensionBit) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(MessageConstant.LargeSpace.KEY_MAP_PATH, mapPath);
            pbsCommonMessageAsync(MessageConstant.Method.METHOD_IMPORT_MAP, bundle, new IBundleCallback.Stub() {
                @Override
                public void callBack(Bundle bundle) throws RemoteException {
                    if (null != callback) {
                        callback.callback(bundle.getInt(MessageConstant.RESULT_CODE_TAG));
                    }
                }
            });
        } catch (RemoteException rE) {
            rE.printStackTrace();
        }
    }

    @Override
    public void setWifiP2PDeviceName(String deviceName, Consumer<Integer> callback, int extensionBit) {
        try {
            Bundle bundle = new Bundle();
            // The name is sent under the same key that getWifiP2PDeviceName reads its reply from,
            // so the pair shares MessageConstant.SetWifiP2pDeviceName.KEY_DEVICE_NAME.
            bundle.putString(MessageConstant.SetWifiP2pDeviceName.KEY_DEVICE_NAME, deviceName);
            pbsCommonMessageAsync(MessageConstant.Method.METHOD_SET_WIFI_P2P_DEVICE_NAME, bundle, new IBundleCallback.Stub() {
                @Override
                public void callBack(Bundle bundle) throws RemoteException {
                    if (null != callback) {
                        callback.accept(bundle.getInt(MessageConstant.RESULT_CODE_TAG));
                    }
                }
            });
        } catch (RemoteException rE) {
            rE.printStackTrace();
        }
    }

    @Override
    public String getWifiP2PDeviceName(int extensionBit) {
        String deviceName = null;
        try {
            Bundle bundle = new Bundle();
            Bundle resultBundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_GET_WIFI_P2P_DEVICE_NAME, bundle);
            // Gives null when the call throws or the reply has no name entry, because the local
            // starts as null and null is the default passed to getString.
            deviceName = resultBundle.getString(MessageConstant.SetWifiP2pDeviceName.KEY_DEVICE_NAME, null);
        } catch (RemoteException rE) {
            rE.printStackTrace();
        }
        return deviceName;
    }

    @Override
    public int setScreenBrightness(int screen_brightness, int extensionBit) {
        Bundle bundle = new Bundle();
        int ret = 1;
        try {
            bundle.putInt(MessageConstant.SetScreenBrightness.KEY_SCREEN_BRIGHTNESS, screen_brightness);
            Bundle resultBundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_SET_SCREEN_BRIGHTNESS, bundle);
            // With 1 as the explicit default, a failed call and a reply without a code both give
            // 1, the same value a service reporting 1 would give.
            ret = resultBundle.getInt(MessageConstant.RESULT_CODE_TAG, 1);
        } catch (RemoteException rE) {
            rE.printStackTrace();
        }
        return ret;
    }

    /**
     * Unlike the enum-based overload that forwards directly, this one packs integer codes, the
     * extension bits and an IIntCallback binder into the Bundle and sends them with the
     * synchronous call. A RemoteException is logged and the method returns normally.
     */
    @Override
    public void pbsSwitchSystemFunction(int system_function, int switch_, Consumer<Integer> callback, int extensionBit) {
        Bundle bundle = new Bundle();
        try {
            bundle.putInt(MessageConstant.SwitchSystemFunction.KEY_SYSTEM_FUNCTION, system_function);
            bundle.putInt(MessageConstant.SwitchSystemFunction.KEY_SWITCH, switch_);
            bundle.putInt(MessageConstant.EXTENSION_BIT_KEY, extensionBit);
            bundle.putBinder(MessageConstant.SwitchSystemFunction.KEY_CALL_BACK, new IIntCallback.Stub() {
                @Override
                public void callback(int i) throws RemoteException {
                    if (null != callback) {
                        callback.accept(i);
                    }
                }
            });
            // The returned Bundle is not read: the outcome is known only when the stub above
            // passes the service's int on to callback.
            pbsCommonMessageLocked(MessageConstant.Method.METHOD_SWITCH_SYSTEM_FUNCTION, bundle);
        } catch (RemoteException rE) {
            rE.printStackTrace();
        }
    }

    @Override
    public int setSystemKeyUsability(int key_code, int flag) {
        Bundle bundle = new Bundle();
        int ret = 1;
        try {
            bundle.putInt(MessageConstant.SetSystemKeyUsability.KEY_CODE, key_code);
            bundle.putInt(MessageConstant.SetSystemKeyUsability.KEY_USABILITY, flag);
            // key_code and flag are sent exactly as given; the result follows the getInt(key, 1)
            // rule, so 1 covers a failed call and a reply without a code.
            Bundle resultBundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_SET_SYSTEM_KEY_USABILITY, bundle);
            ret = resultBundle.getInt(MessageConstant.RESULT_CODE_TAG, 1);
        } catch (RemoteException rE) {
            rE.printStackTrace();
        }
        return ret;
    }

    @Override
    public int setLauncher(String package_name) {
        int ret = 1;
        try {
            Bundle bundle = new Bundle();
            // Only the package name is sent, whereas pbsAppSetAPPAsHome forwards a package, a
            // class name and a mode.
            bundle.putString(MessageConstant.SetLauncher.KEY_PACKAGE_NAME, package_name);
            Bundle resultBundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_SET_LAUNCHER, bundle);
            ret = resultBundle.getInt(MessageConstant.RESULT_CODE_TAG, 1);
        } catch (RemoteException rE) {
            rE.printStackTrace();
        }
        return ret;
    }

    @Override
    public int setSystemAutoSleepTime(PBS_SleepDelayTimeEnum time) {
        int ret = 1;
        try {
            Bundle bundle = new Bundle();
            // The enum travels as its getIndex value rather than as the enum itself, so time must
            // not be null and the service sees only that integer.
            bundle.putInt(MessageConstant.SetSystemAutoSleepTime.KEY_DELAY_TIME, time.getIndex());
            Bundle resultBundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_SET_SYSTEM_AUTO_SLEEP_TIME, bundle);
            ret = resultBundle.getInt(MessageConstant.RESULT_CODE_TAG, 1);
        } catch (RemoteException rE) {
            rE.printStackTrace();
        }
        return ret;
    }

    /**
     * Start-up and shutdown share openTimingOnOff and closeTimingOnOff; only the
     * MessageConstant.Method command differs, so any change to the request format there affects
     * both schedules.
     */
    @Override
    public int openTimingStartup(int hour, int minute, int second, int millis, int repeat) {
        return openTimingOnOff(MessageConstant.Method.METHOD_OPEN_TIMING_STARTUP, hour, minute, second, millis, repeat);
    }

    @Override
    public int closeTimingStartup() {
        return closeTimingOnOff(MessageConstant.Method.METHOD_CLOSE_TIMING_STARTUP);
    }

    @Override
    public int openTimingShutdown(int hour, int minute, int second, int millis, int repeat) {
        return openTimingOnOff(MessageConstant.Method.METHOD_OPEN_TIMING_SHUTDOWN, hour, minute, second, millis, repeat);
    }

    @Override
    public int closeTimingShutdown() {
        return closeTimingOnOff(MessageConstant.Method.METHOD_CLOSE_TIMING_SHUTDOWN);
    }

    /**
     * Packs the time fields into a TimingOnOffTimeModel, converts it to JSON and wraps it with
     * BundleUtils.zipJson, so the service reads the schedule as one JSON object rather than as
     * separate Bundle keys. No range checks are made in this method.
     */
    private int openTimingOnOff(String command, int hour, int minute, int second, int millis, int repeat) {
        int ret = 1;
        try {
            JsonObject jsonObject =
                    new TimingOnOffTimeModel(hour, minute, second, millis, repeat).asJson();
            Bundle data = BundleUtils.zipJson(jsonObject);
            Bundle resultBundle = pbsCommonMessageLocked(command, data);
            // 1 when the call throws and also when the reply lacks a code, matching the other
            // synchronous helpers that pass a default.
            ret = resultBundle.getInt(MessageConstant.RESULT_CODE_TAG, 1);
        } catch (RemoteException rE) {
            rE.printStackTrace();
        }
        return ret;
    }

    private int closeTimingOnOff(String command) {
        int ret = 1;
        try {
            Bundle bundle = new Bundle();
            // The request is empty: the command alone tells the service which schedule to cancel.
            Bundle resultBundle = pbsCommonMessageLocked(command, bundle);
            ret = resultBundle.getInt(MessageConstant.RESULT_CODE_TAG, 1);
        } catch (RemoteException rE) {
            rE.printStackTrace();
        }
        return ret;
    }

    @Override
    public int setTimeZone(String timezone_id) {
        int ret = 1;
        try {
            Bundle bundle = new Bundle();
            // The zone ID is sent as a plain string without being checked against known IDs here;
            // the service's code, or 1 on failure or a missing code, is returned.
            bundle.putString(MessageConstant.SetTimezone.KEY_TIMEZONE_ID, timezone_id);
            Bundle resultBundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_SET_TIMEZONE, bundle);
            ret = resultBundle.getInt(MessageConstant.RESULT_CODE_TAG, 1);
        } catch (RemoteException rE) {
            rE.printStackTrace();
        }
        return ret;
    }

    @Override
    public void appCopyrightVerify(String package_name, Consumer<Integer> callback) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(MessageConstant.AppCopyrightVerify.KEY_PACKAGE_NAME, package_name);
            pbsCommonMessageAsync(MessageConstant.Method.METHOD_APP_COPYRIGHT_VERIFY, bundle, new IBundleCallback.Stub() {
                @Override
                public void callBack(Bundle bundle) {
                    if (null != callback) {
                        // Uses 1 as the default, so a reply lacking RESULT_CODE_TAG reports 1
                        // here, while pbsSetIPD, isMapInEffect and importMapByPath report 0 in
                        // that case.
                        callback.accept(bundle.getInt(MessageConstant.RESULT_CODE_TAG, 1));
                    }
                }
            });
        } catch (RemoteException rE) {
            rE.printStackTrace();
        }
    }

    @Override
    public int gotoEnvironmentTextureCheck() {
        int ret = 1;
        try {
            Bundle resultBundle = pbsCommonMessageLocked(MessageConstant.Method.METHOD_GOTO_ENVIRONMENT_TEXTURE_CHECK, new Bundle());
            // A null reply, a thrown call and a missing code all leave the result at 1.
            if (null != resultBundle) {
                ret = resultBundle.getInt(MessageConstant.RESULT_CODE_TAG, 1);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
