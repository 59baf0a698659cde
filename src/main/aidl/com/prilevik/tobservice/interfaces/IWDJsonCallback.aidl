package com.prilevik.tobservice.interfaces;

interface IWDJsonCallback {
    void callBack(String json);
}
