package com.baidu.mapapi.map;

import java.util.function.UnaryOperator;

/**
 * Stand-in for the Baidu map SDK's status change (the SDK is not served): how a new status follows
 * from the current one.
 */
public final class MapStatusUpdate {

    final UnaryOperator<MapStatus> change;

    MapStatusUpdate(UnaryOperator<MapStatus> change) {
        this.change = change;
    }
}
