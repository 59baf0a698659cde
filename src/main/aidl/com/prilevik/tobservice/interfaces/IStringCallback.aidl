package com.prilevik.tobservice.interfaces;

interface IStringCallback {
    void callBack(String value);
}
