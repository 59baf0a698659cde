/*
 * Checks ToBServiceProxyImpl against StandInToBService over a real binder. Ordinary IToBService
 * methods must pass through untouched, and each helper must send the right command and bundle keys
 * and read the reply as documented. Each test primes standIn.answers, keyed by method or command,
 * with a reply Bundle, a null or a RemoteException. It then calls the proxy and inspects
 * standIn.lastCall(). JUnit makes a fresh instance for every test, so answers, calls and results
 * never leak between tests.
 */
package com.prilevik.tobservice.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.Surface;

import com.prilevik.tobservice.enums.PBS_SleepDelayTimeEnum;
import com.prilevik.tobservice.enums.PBS_WifiDisplayModel;
import com.prilevik.tobservice.interfaces.IBundleCallback;
import com.prilevik.tobservice.interfaces.IFileCopyCallback;
import com.prilevik.tobservice.interfaces.IIntCallback;
import com.prilevik.tobservice.interfaces.IToBService;
import com.prilevik.tobservice.message.BundleUtils;
import com.prilevik.tobservice.model.IPDModel;
import com.prilevik.tobservice.model.MarkerInfo;
import com.prilevik.tobservice.model.MarkerInfoF;
import com.prilevik.tobservice.model.PicoCastMediaFormat;
import com.prilevik.tobservice.model.ServiceVersion;
import com.prilevik.tobservice.model.Switch;
import com.prilevik.tobservice.model.SystemPermission;
import com.prilevik.tobservice.model.TimingOnOffTimeModel;
import com.prilevik.tobservice.stubs.StandInToBService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Robolectric supplies working Bundle, Binder, Surface and Bluetooth classes on the JVM, which the
 * reflection test and the helper tests rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class ToBServiceProxyImplTest {
    /**
     * Records every call it receives and answers from its map; it is shared by all assertions in
     * one test.
     */
    private final StandInToBService standIn = new StandInToBService();
    /**
     * The proxy reaches the service only through this binder, just as an app would.
     */
    private final ToBServiceProxyImpl proxy = new ToBServiceProxyImpl(IToBService.Stub.asInterface(standIn.binder()));
    /**
     * Collects every value passed to a Consumer or IIntCallback, in arrival order; an empty list
     * proves that no callback ran.
     */
    private final List<Integer> results = new ArrayList<>();

    /**
     * Builds a reply holding only key_result_code, the key most helpers read their code from; for
     * example, reply(3) makes pbsSetIPD pass 3 to its consumer.
     */
    private static Bundle reply(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_result_code", code);
        return bundle;
    }

    /** The bundle that the last call sent with the given command. */
    private Bundle sent(String command) {
        StandInToBService.Call call = standIn.lastCall();
        // Fails straight away when a helper used a different command string, instead of later on a
        // missing key.
        assertEquals(command, call.name);
        // Index 1 is taken as the data Bundle of a message-channel call.
        return (Bundle) call.args[1];
    }

    /**
     * Makes a distinct, non-null argument of the given type so forwarded values can be compared. n
     * keeps arguments of the same type apart: ints at positions 1 and 2 become 1 and 2. Any type
     * not listed fails with AssertionError, so a service method with a new parameter type needs a
     * new case here.
     */
    private static Object sample(Class<?> type, int n) {
        if (type == int.class) return n;
        if (type == long.class) return (long) n;
        if (type == float.class) return (float) n;
        if (type == boolean.class) return true;
        if (type == String.class) return "s" + n;
        // A one-element array of the component type whose single element holds the type's default
        // value.
        if (type.isArray()) return Array.newInstance(type.getComponentType(), 1);
        // Picks the last constant so the value differs from the first constant, which a zero
        // ordinal would give.
        if (type.isEnum()) return type.getEnumConstants()[type.getEnumConstants().length - 1];
        if (type == List.class) return new ArrayList<>();
        if (type == PBS_WifiDisplayModel.class) return new PBS_WifiDisplayModel("02:00:00:00:00:01", "tv");
        // Surface needs a SurfaceTexture to be built; texture name 0 is enough here.
        if (type == Surface.class) return new Surface(new SurfaceTexture(0));
        if (type == AudioFormat.class) return new AudioFormat.Builder().build();
        // getRemoteDevice accepts only a valid colon-separated hardware address, so the sample
        // uses one.
        if (type == BluetoothDevice.class) return BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        throw new AssertionError("no sample of " + type);
    }

    @Test
    public void everyServiceCallIsForwardedUnchanged() throws Exception {
        for (Method method : IToBService.class.getDeclaredMethods()) {
            // The two message channels are run by the helpers' tests below.
            if (method.getName().startsWith("pbsCommonMessage")) continue;
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            Class<?> valueType = method.getReturnType();
            List<Object> received = new ArrayList<>();
            for (int i = 0; i < types.length; i++) {
                // Callback parameters are AIDL interfaces. A dynamic proxy takes their place and
                // records the first argument of whatever method the service calls on it.
                if (IInterface.class.isAssignableFrom(types[i])) {
                    args[i] = Proxy.newProxyInstance(types[i].getClassLoader(), new Class<?>[]{types[i]},
                            (p, m, a) -> {
                                received.add(a[0]);
                                return null;
                            });
                    // For a void method the answer reaches the caller through the callback, so the
                    // answer's type becomes the callback's first parameter type, for example long
                    // for ILongCallback. This relies on the callback interface declaring a single
                    // method.
                    if (valueType == void.class) valueType = types[i].getDeclaredMethods()[0].getParameterTypes()[0];
                } else {
                    args[i] = sample(types[i], i + 1);
                }
            }
            // An n of 100 keeps the answer apart from the arguments, which use 1 up to the
            // parameter count. Void methods without a callback get a null answer.
            Object answer = valueType == void.class ? null : sample(valueType, 100);
            standIn.answers.put(method.getName(), answer);

            // Invoking on the proxy, not on standIn, sends the call across the binder.
            Object result = method.invoke(proxy, args);

            assertEquals(method.getName(), standIn.lastCall().name);
            // Checks that the service saw the same method and every argument, in order, equal to
            // what was passed.
            assertArrayEquals(method.getName(), args, standIn.lastCall().args);
            // Return values must equal the primed answer exactly.
            if (method.getReturnType() != void.class) assertEquals(method.getName(), answer, result);
            // A callback must have delivered the answer exactly once.
            if (!received.isEmpty()) assertEquals(method.getName(), Collections.singletonList(answer), received);
        }
    }

    @Test
    public void remoteExceptionOfTheServiceReachesTheCaller() {
        RemoteException failure = new RemoteException("gone");
        standIn.answers.put("pbsGetCurrentLauncher", failure);
        assertSame(failure, assertThrows(RemoteException.class, () -> proxy.pbsGetCurrentLauncher(0)));
    }

    @Test
    public void serviceVersionIsReadFromTheReply() throws RemoteException {
        standIn.answers.put("method://get_service_version", BundleUtils.zipJson(new ServiceVersion("7", "1.7", "2026-12", "abc").asJson()));
        assertEquals("1.7", proxy.pbsGetServiceVersionLocked().versonName);
        // data holds the JSON text of the elements sent; "[]" means none.
        assertEquals("[]", sent("method://get_service_version").getString("data"));
    }

    @Test
    public void permissionRequestSendsPermissionAndSwitch() throws RemoteException {
        // The permission reply is read from its value entry, not from key_result_code.
        Bundle answer = new Bundle();
        answer.putInt("value", 5);
        standIn.answers.put("method://request_system_permission", answer);
        // true is sent as Switch.ON; both the permission and the switch travel as entities that
        // findIn recovers by class.
        proxy.pbsRequestSystemPermissionAsync(SystemPermission.SYS_OPS_PERMISSION_WRITE_SETTINGS, true, results::add);
        Bundle data = sent("method://request_system_permission");
        assertSame(SystemPermission.SYS_OPS_PERMISSION_WRITE_SETTINGS, BundleUtils.findIn(data, SystemPermission.class));
        assertSame(Switch.ON, BundleUtils.findIn(data, Switch.class));
        assertEquals(Collections.singletonList(5), results);
    }

    @Test
    public void ipdIsSetAndItsCacheCleared() {
        standIn.answers.put("method://set_ipd", reply(3));
        proxy.pbsSetIPD(63.5f, results::add);
        // Zero tolerance is correct, because 63.5 is exact as a float.
        assertEquals(63.5f, BundleUtils.findIn(sent("method://set_ipd"), IPDModel.class).ipd, 0f);
        assertEquals(Collections.singletonList(3), results);

        standIn.answers.put("method://clear_ipd_catch", reply(4));
        assertEquals(4, proxy.clearIPDCatch(0));
        assertTrue(sent("method://clear_ipd_catch").isEmpty());
    }

    @Test
    public void markersSentToTheRegisteredBinderReachBothListeners() throws RemoteException {
        MarkerInfo marker = new MarkerInfo();
        marker.markerId = 3;
        marker.positionX = 1.25;
        marker.orientationW = 0.5;
        Bundle update = new Bundle();
        update.putParcelableArray("marker_info", new MarkerInfo[]{marker});

        List<MarkerInfo[]> doubles = new ArrayList<>();
        standIn.answers.put("method://set_marker_info_callback", reply(2));
        assertEquals(2, proxy.setMarkerInfoCallback(doubles::add));
        // The binder is local to this process, so asInterface returns the callback object itself
        // and the update is not parcelled.
        IBundleCallback.Stub.asInterface(sent("method://set_marker_info_callback").getBinder("markerInfoBundleCallback")).callBack(update);
        assertSame(marker, doubles.get(0)[0]);

        List<MarkerInfoF[]> floats = new ArrayList<>();
        // The float variant reuses the same command, so the reply(2) primed earlier still answers
        // it.
        assertEquals(2, proxy.setMarkerInfoCallbackF(floats::add));
        IBundleCallback.Stub.asInterface(sent("method://set_marker_info_callback").getBinder("markerInfoBundleCallback")).callBack(update);
        MarkerInfoF converted = floats.get(0)[0];
        assertEquals(3, converted.markerId);
        // 1.25 and 0.5 are exact in float, so the conversion is checked with zero tolerance.
        assertEquals(1.25f, converted.positionX, 0f);
        assertEquals(0.5f, converted.orientationW, 0f);
    }

    @Test
    public void picoCastMediaFormatIsSentWithItsExtensionBit() {
        PicoCastMediaFormat format = new PicoCastMediaFormat(4000);
        standIn.answers.put("method://pico_cast_set_media_format", reply(6));
        assertEquals(6, proxy.setPicoCastMediaFormat(format, 2));
        Bundle data = sent("method://pico_cast_set_media_format");
        assertSame(format, data.getParcelable("media_format"));
        assertEquals(2, data.getInt("extension_bit"));
    }

    @Test
    public void seeThroughFloorAndTextureCheckSendTheirCommands() {
        standIn.answers.put("method://goto_see_through_floor_setting", reply(7));
        assertEquals(7, proxy.gotoSeeThroughFloorSetting(0));
        standIn.answers.put("method://goto_environment_texture_check", reply(8));
        assertEquals(8, proxy.gotoEnvironmentTextureCheck());
        // The texture check sends no data at all, while its result still comes from the primed
        // reply.
        assertTrue(sent("method://goto_environment_texture_check").isEmpty());
    }

    @Test
    public void fileCopySendsPathsAndTheCallbackBinder() {
        // The methods stay empty because the test drives no progress; it checks only the binder's
        // identity.
        IFileCopyCallback callback = new IFileCopyCallback.Stub() {
            @Override
            public void onCopyProgress(double progress) {
            }

            @Override
            public void onCopyFinish() {
            }

            @Override
            public void onCopyError(int errorCode, String message) {
            }
        };
        standIn.answers.put("method://copy_file", reply(9));
        assertEquals(9, proxy.fileCopy("/sdcard/a", "/sdcard/b", callback));
        Bundle data = sent("method://copy_file");
        assertEquals("/sdcard/a", data.getString("src_path"));
        assertEquals("/sdcard/b", data.getString("dst_path"));
        assertSame(callback.asBinder(), data.getBinder("callback"));
    }

    @Test
    public void mapCheckAndImportReportToTheCallback() {
        IIntCallback callback = new IIntCallback.Stub() {
            @Override
            public void callback(int value) {
                results.add(value);
            }
        };
        standIn.answers.put("method://map_is_effect", reply(1));
        proxy.isMapInEffect("/maps/one", callback, 0);
        assertEquals("/maps/one", sent("method://map_is_effect").getString("map_path"));
        standIn.answers.put("method://import_map", reply(2));
        proxy.importMapByPath("/maps/two", callback, 0);
        assertEquals("/maps/two", sent("method://import_map").getString("map_path"));
        assertEquals(List.of(1, 2), results);
    }

    @Test
    public void wifiP2PDeviceNameIsSetAndRead() {
        standIn.answers.put("set_wifi_p2p_device_name", reply(5));
        proxy.setWifiP2PDeviceName("headset", results::add, 0);
        assertEquals("headset", sent("set_wifi_p2p_device_name").getString("device_name"));
        assertEquals(Collections.singletonList(5), results);

        Bundle answer = new Bundle();
        answer.putString("device_name", "headset");
        standIn.answers.put("get_wifi_p2p_device_name", answer);
        assertEquals("headset", proxy.getWifiP2PDeviceName(0));
    }

    @Test
    public void screenBrightnessIsSent() {
        standIn.answers.put("set_screen_brightness", reply(0));
        assertEquals(0, proxy.setScreenBrightness(128, 0));
        assertEquals(128, sent("set_screen_brightness").getInt("screen_brightness"));
    }

    @Test
    public void systemFunctionByIntsReportsThroughItsCallbackBinder() throws RemoteException {
        proxy.pbsSwitchSystemFunction(4, 1, results::add, 2);
        Bundle data = sent("switch_system_function");
        assertEquals(4, data.getInt("system_function"));
        // The switch value goes out under the key switch as a raw int.
        assertEquals(1, data.getInt("switch"));
        assertEquals(2, data.getInt("extension_bit"));
        IIntCallback.Stub.asInterface(data.getBinder("callback")).callback(6);
        assertEquals(Collections.singletonList(6), results);
    }

    @Test
    public void keyUsabilityLauncherAndSleepTimeAreSent() {
        standIn.answers.put("set_system_key_usability", reply(2));
        assertEquals(2, proxy.setSystemKeyUsability(24, 1));
        Bundle data = sent("set_system_key_usability");
        assertEquals(24, data.getInt("key_code"));
        assertEquals(1, data.getInt("usability"));

        assertEquals(0, proxy.setLauncher("com.example.home"));
        assertEquals("com.example.home", sent("set_launcher").getString("package_name"));

        assertEquals(0, proxy.setSystemAutoSleepTime(PBS_SleepDelayTimeEnum.MINUTES_5));
        // MINUTES_5 is sent as getIndex(), 300, not as its ordinal 3.
        assertEquals(300, sent("set_system_auto_sleep_time").getInt("delay_time"));
    }

    @Test
    public void timedStartupAndShutdownAreOpenedAndClosed() {
        standIn.answers.put("OPEN_TIMING_SHUTDOWN", reply(3));
        assertEquals(3, proxy.openTimingShutdown(22, 30, 0, 0, 1));
        // findIn reads the entity back by class from the sent bundle, so hour, minute and repeat
        // can be checked field by field.
        TimingOnOffTimeModel time = BundleUtils.findIn(sent("OPEN_TIMING_SHUTDOWN"), TimingOnOffTimeModel.class);
        assertEquals(22, time.hour);
        assertEquals(30, time.minute);
        assertEquals(1, time.repeat);

        assertEquals(0, proxy.openTimingStartup(7, 0, 0, 0, 0));
        assertEquals(7, BundleUtils.findIn(sent("open_timing_startup"), TimingOnOffTimeModel.class).hour);
        assertEquals(0, proxy.closeTimingStartup());
        assertTrue(sent("close_timing_startup").isEmpty());
        assertEquals(0, proxy.closeTimingShutdown());
        assertTrue(sent("CLOSE_TIMING_SHUTDOWN").isEmpty());
    }

    @Test
    public void timeZoneAndCopyrightCheckAreSent() {
        assertEquals(0, proxy.setTimeZone("Europe/Berlin"));
        assertEquals("Europe/Berlin", sent("SET_TIMEZONE").getString("timezone_id"));
        standIn.answers.put("APP_COPYRIGHT_VERIFY", reply(4));
        proxy.appCopyrightVerify("com.example.app", results::add);
        assertEquals("com.example.app", sent("APP_COPYRIGHT_VERIFY").getString("package_name"));
        assertEquals(Collections.singletonList(4), results);
    }

    @Test
    public void helpersReportOneWhenTheSendFails() {
        for (String command : List.of("method://clear_ipd_catch", "method://set_marker_info_callback",
                "method://pico_cast_set_media_format", "method://copy_file", "set_launcher", "SET_TIMEZONE")) {
            standIn.answers.put(command, new RemoteException());
        }
        assertEquals(1, proxy.clearIPDCatch(0));
        // A null listener is accepted here; the failed send alone produces the 1.
        assertEquals(1, proxy.setMarkerInfoCallbackF(null));
        assertEquals(1, proxy.setPicoCastMediaFormat(new PicoCastMediaFormat(1), 0));
        assertEquals(1, proxy.fileCopy("a", "b", new IFileCopyCallback.Default()));
        assertEquals(1, proxy.setLauncher("p"));
        assertEquals(1, proxy.setTimeZone("UTC"));
    }

    @Test
    public void nullRepliesGiveOneWhereTheHelperChecksThem() {
        for (String command : List.of("method://clear_ipd_catch", "method://set_marker_info_callback",
                "method://goto_see_through_floor_setting", "method://goto_environment_texture_check")) {
            standIn.answers.put(command, null);
        }
        assertEquals(1, proxy.clearIPDCatch(0));
        assertEquals(1, proxy.setMarkerInfoCallback(null));
        assertEquals(1, proxy.gotoSeeThroughFloorSetting(0));
        assertEquals(1, proxy.gotoEnvironmentTextureCheck());
    }

    @Test
    public void replyWithoutResultCodeReadsAsEachHelpersDefault() throws RemoteException {
        for (String command : List.of("method://set_ipd", "method://clear_ipd_catch", "method://pico_cast_set_media_format",
                "method://goto_see_through_floor_setting", "SET_TIMEZONE", "APP_COPYRIGHT_VERIFY", "method://get_service_version", "method://request_system_permission")) {
            standIn.answers.put(command, new Bundle());
        }
        proxy.pbsSetIPD(60f, results::add);
        proxy.appCopyrightVerify("p", results::add);
        proxy.pbsRequestSystemPermissionAsync(SystemPermission.SYS_RUNTIME_PERMISSION_STORAGE, true, results::add);
        assertEquals(List.of(0, 1, 0), results);
        assertEquals(0, proxy.clearIPDCatch(0));
        assertEquals(0, proxy.setPicoCastMediaFormat(new PicoCastMediaFormat(1), 0));
        assertEquals(1, proxy.gotoSeeThroughFloorSetting(0));
        assertEquals(1, proxy.setTimeZone("UTC"));
        assertNull(proxy.pbsGetServiceVersionLocked().versonCode);
    }

    @Test
    public void failedSendCallsNoCallbackAndRethrowsWhereDocumented() {
        for (String command : List.of("method://set_ipd", "APP_COPYRIGHT_VERIFY", "method://request_system_permission",
                "method://get_service_version", "get_wifi_p2p_device_name")) {
            standIn.answers.put(command, new RemoteException());
        }
        proxy.pbsSetIPD(60f, results::add);
        proxy.appCopyrightVerify("p", results::add);
        assertThrows(RemoteException.class, () -> proxy.pbsRequestSystemPermissionAsync(SystemPermission.SYS_RUNTIME_PERMISSION_STORAGE, false, results::add));
        assertThrows(RemoteException.class, () -> proxy.pbsGetServiceVersionLocked());
        assertNull(proxy.getWifiP2PDeviceName(0));
        assertTrue(results.isEmpty());
    }

    @Test
    public void nullConsumerDropsTheReply() throws RemoteException {
        proxy.pbsSetIPD(60f, null);
        proxy.setWifiP2PDeviceName("n", null, 0);
        proxy.pbsRequestSystemPermissionAsync(SystemPermission.SYS_RUNTIME_PERMISSION_STORAGE, false, null);
        proxy.isMapInEffect("m", null, 0);
        assertEquals(0, proxy.setMarkerInfoCallback(null));
        // With a null listener no callback binder is put into the bundle at all.
        assertFalse(sent("method://set_marker_info_callback").containsKey("markerInfoBundleCallback"));
    }
}
