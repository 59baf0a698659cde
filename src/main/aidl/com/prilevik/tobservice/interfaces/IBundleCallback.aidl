package com.prilevik.tobservice.interfaces;

import android.os.Bundle;

interface IBundleCallback {
    void callBack(in Bundle bundle);
}
