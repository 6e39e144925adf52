package com.welrovex.mobile.android.collectors;

import android.content.Context;

import java.util.Map;

/**
 * Implementations add key/value pairs to the device print. Active collectors must be started and
 * stopped around collection. Passive collectors have no such lifecycle.
 */
public interface Collector {

    /**
     * @return collector's name
     */
    String getName();

    /**
     * Collects key/value pairs for the device print.
     *
     * @param c context
     * @return map of key value pairs
     * @throws InterruptedException if the collecting thread is interrupted
     */
    Map<String, String> collect(Context c) throws InterruptedException;

    /**
     * Collector without start and stop methods.
     */
    interface PassiveCollector extends Collector {
    }

    /**
     * Collector that has to be started and stopped.
     */
    interface ActiveCollector extends Collector {
        /**
         * starts collection
         *
         * @param c context
         */
        void start(Context c);

        /**
         * stops collection
         */
        void stop();
    }
}
