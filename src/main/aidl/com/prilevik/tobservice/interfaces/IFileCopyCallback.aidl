package com.prilevik.tobservice.interfaces;

/** Carries a file copy's later reports, after fileCopy has returned. */
interface IFileCopyCallback {
    void onCopyProgress(double progress);
    void onCopyFinish();
    void onCopyError(int errorCode, String message);
}
