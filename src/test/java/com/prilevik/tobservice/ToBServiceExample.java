/*
 * Walks the client path from end to end. It primes StandInToBService's answers, wraps its binder
 * with Stub.asInterface and ToBServiceProxyImpl, makes direct and helper calls, then prints every
 * call the service recorded.
 */
package com.prilevik.tobservice;

import android.os.IBinder;
import android.os.RemoteException;

import com.prilevik.tobservice.enums.PBS_SystemInfoEnum;
import com.prilevik.tobservice.impl.ToBServiceProxyImpl;
import com.prilevik.tobservice.interfaces.ILongCallback;
import com.prilevik.tobservice.interfaces.IToBService;
import com.prilevik.tobservice.interfaces.IToBServiceProxy;
import com.prilevik.tobservice.message.BundleUtils;
import com.prilevik.tobservice.model.ServiceVersion;
import com.prilevik.tobservice.stubs.StandInToBService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * How a caller uses the library, here against the stand-in headset service.
 * Run with: mvn test -Dtest=ToBServiceExample
 */
@RunWith(RobolectricTestRunner.class)
public class ToBServiceExample {
    @Test
    public void run() throws RemoteException {
        StandInToBService headset = new StandInToBService();
        // answers is keyed by the Java method name for direct service methods, and by the command
        // string for helper messages.
        headset.answers.put("pbsStateGetDeviceInfo", "SN-0001");
        headset.answers.put("pbsPlayerGetDuration", 90_000L);
        // The version reply is a JSON element zipped into a Bundle by BundleUtils.zipJson, the
        // same form the proxy parses.
        headset.answers.put("method://get_service_version",
                BundleUtils.zipJson(new ServiceVersion("12", "1.2.0", "2026-12-01", "4f2a9c1").asJson()));

        // As a caller gets the service's binder from the system.
        IBinder binder = headset.binder();
        // Stub.asInterface gives the typed view of the binder that the proxy forwards every direct
        // call to.
        IToBServiceProxy proxy = new ToBServiceProxyImpl(IToBService.Stub.asInterface(binder));

        System.out.println("serial number: " + proxy.pbsStateGetDeviceInfo(PBS_SystemInfoEnum.SERIAL_NUMBER, 0));
        // The duration comes back through the callback rather than as a return value; the primed
        // answer makes it 90000 ms.
        proxy.pbsPlayerGetDuration("/sdcard/movie.mp4", new ILongCallback.Stub() {
            @Override
            public void callBack(long value) {
                System.out.println("video duration: " + value + " ms");
            }
        });
        System.out.println("service version: " + proxy.pbsGetServiceVersionLocked().versonName);
        // pbsSetIPD returns nothing; its result code reaches only this lambda.
        proxy.pbsSetIPD(63.5f, code -> System.out.println("set IPD: result " + code));
        proxy.setWifiP2PDeviceName("meeting-room-headset", code -> System.out.println("set P2P name: result " + code), 0);
        // The arguments are hour, minute, second, millis and repeat.
        System.out.println("timed startup at 07:30: result " + proxy.openTimingStartup(7, 30, 0, 0, 1));

        System.out.println("the headset received:");
        // calls holds every call in arrival order, with the name it was made under and its
        // arguments.
        for (StandInToBService.Call call : headset.calls) {
            System.out.println("  " + call.name + " " + Arrays.toString(call.args));
        }
    }
}
