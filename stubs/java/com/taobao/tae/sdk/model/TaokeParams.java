package com.taobao.tae.sdk.model;

/**
 * Stand-in for the trade SDK's affiliate parameters (the Alibaba/Taobao trade SDK is not served).
 */
public class TaokeParams {

    public String pid;
}
