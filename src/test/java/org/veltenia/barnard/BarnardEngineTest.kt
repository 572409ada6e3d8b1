/*
 * Truth tables for two Android helper predicates: discarding the event info snapshot after a GATT
 * response, and whether a runtime permission request is blocked.
 */
package org.veltenia.barnard

import android.bluetooth.BluetoothGatt
import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class BarnardEngineTest {
    @Test
    fun snapshotIsDiscardedOnlyAfterSuccessWithNoResponseSent() {
        // Only a successful status with no response sent discards the snapshot. Either a sent
        // response or GATT_FAILURE keeps it.
        assertTrue(shouldDiscardEventInfoSnapshotAfterResponse(BluetoothGatt.GATT_SUCCESS, responseSent = false))
        assertFalse(shouldDiscardEventInfoSnapshotAfterResponse(BluetoothGatt.GATT_SUCCESS, responseSent = true))
        assertFalse(shouldDiscardEventInfoSnapshotAfterResponse(BluetoothGatt.GATT_FAILURE, responseSent = false))
    }

    @Test
    fun permissionRequestIsBlockedOnlyAfterADeniedRequestWithoutRationale() {
        // Only this row is blocked: API 30, not granted, requested before and no rationale. API 22
        // with the same flags is expected unblocked, and each later row flips one flag.
        assertTrue(isRuntimePermissionRequestBlocked(30, hasPermission = false, wasRequestedBefore = true, shouldShowRequestPermissionRationale = false))
        assertFalse(isRuntimePermissionRequestBlocked(22, hasPermission = false, wasRequestedBefore = true, shouldShowRequestPermissionRationale = false))
        assertFalse(isRuntimePermissionRequestBlocked(30, hasPermission = false, wasRequestedBefore = false, shouldShowRequestPermissionRationale = false))
        assertFalse(isRuntimePermissionRequestBlocked(30, hasPermission = false, wasRequestedBefore = true, shouldShowRequestPermissionRationale = true))
        assertFalse(isRuntimePermissionRequestBlocked(30, hasPermission = true, wasRequestedBefore = true, shouldShowRequestPermissionRationale = false))
    }
}
