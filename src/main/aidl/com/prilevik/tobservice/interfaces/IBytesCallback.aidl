package com.prilevik.tobservice.interfaces;

interface IBytesCallback {
    void callBack(in byte[] value);
}
