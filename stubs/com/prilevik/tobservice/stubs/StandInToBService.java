/*
 * Stand-in for the headset's ToB system service, for the tests and the example: it does none of
 * the service's work. It records each call, answers with what its caller set, and hands callbacks
 * those answers.
 */
package com.prilevik.tobservice.stubs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.prilevik.tobservice.interfaces.IBundleCallback;
import com.prilevik.tobservice.interfaces.IToBService;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInToBService implements InvocationHandler {
    /** A received call: the method's name, or the command of a message channel, and its arguments. */
    public static final class Call {
        public final String name;
        public final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args;
        }
    }

    public final List<Call> calls = new ArrayList<>();
    /**
     * What a method or command answers, by the same name as in calls; a RemoteException is thrown.
     * A command set to null answers null.
     */
    public final Map<String, Object> answers = new HashMap<>();
    public final IToBService service = (IToBService) Proxy.newProxyInstance(
            IToBService.class.getClassLoader(), new Class<?>[]{IToBService.class}, this);
    private final Binder binder = new Binder();

    public StandInToBService() {
        binder.attachInterface(service, IToBService.class.getName());
    }

    public Binder binder() {
        return binder;
    }

    public Call lastCall() {
        return calls.get(calls.size() - 1);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
        if (method.getName().equals("asBinder")) return binder;
        if (args == null) args = new Object[0];
        boolean message = method.getName().startsWith("pbsCommonMessage");
        String name = message ? (String) args[0] : method.getName();
        calls.add(new Call(name, args));
        Object answer = answers.get(name);
        if (answer instanceof RemoteException) throw (RemoteException) answer;
        if (message) {
            Bundle reply = (Bundle) answer;
            if (!answers.containsKey(name)) {
                reply = new Bundle();
                reply.putInt("key_result_code", 0);
            }
            if (args.length == 2) return reply;
            ((IBundleCallback) args[2]).callBack(reply);
            return true;
        }
        for (Object arg : args) {
            if (arg instanceof IInterface) {
                Method callBack = callbackMethod(arg.getClass());
                Object value = answer != null ? answer : defaultOf(callBack.getParameterTypes()[0]);
                callBack.invoke(arg, value);
            }
        }
        return answer != null ? answer : defaultOf(method.getReturnType());
    }

    /** The one method of the AIDL callback interface that the class implements. */
    private static Method callbackMethod(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                if (i != IInterface.class && IInterface.class.isAssignableFrom(i)) {
                    return i.getDeclaredMethods()[0];
                }
            }
        }
        throw new IllegalArgumentException("not a callback: " + type);
    }

    private static Object defaultOf(Class<?> type) {
        return type == void.class ? null : Array.get(Array.newInstance(type, 1), 0);
    }
}
