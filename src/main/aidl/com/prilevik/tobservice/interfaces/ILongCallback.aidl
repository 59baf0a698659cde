package com.prilevik.tobservice.interfaces;

interface ILongCallback {
    void callBack(long value);
}
