package com.prilevik.tobservice.interfaces;

interface IIntCallback {
    void callback(int value);
}
