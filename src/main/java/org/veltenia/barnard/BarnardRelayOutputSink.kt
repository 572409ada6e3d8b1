/*
 * Output sink that is started with one container byte array and stopped with no arguments.
 */
package org.veltenia.barnard

public interface BarnardRelayOutputSink {
    public fun start(container: ByteArray)

    public fun stop()
}
