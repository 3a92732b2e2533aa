package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's client options (the SDK is not served). Only the interval
 * matters to the stand-in; every fix is in the coordinates the setting gives.
 */
public class LocationClientOption {

    int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    /** With 1000 ms or more, a started client reports a fix at this interval; else once. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
