/*
 * Holds two pure helpers that share no state and use only their arguments and Android constants:
 * one checks a GATT status against a send flag, the other checks API level against
 * permission-request history.
 */
package org.veltenia.barnard

import android.bluetooth.BluetoothGatt
import android.os.Build

private const val TAG = "BarnardEngine"

/**
 * internal state-transition helper:
 * response 後に event info snapshot を破棄すべきかを判定する。
 * `status` が成功で、まだ response が送られていない (`responseSent=false`) 場合に true を返す。
 */
internal fun shouldDiscardEventInfoSnapshotAfterResponse(
  status: Int,
  responseSent: Boolean,
): Boolean {
  // Example: status GATT_SUCCESS with responseSent=false gives true; any other status, or
  // responseSent=true, gives false.
  return status == BluetoothGatt.GATT_SUCCESS && !responseSent
}

/**
 * internal state-transition helper:
 * runtime permission request をこれ以上 `requestPermissions()` で繰り返せないかを判定する。
 * `sdkInt` は Android API level、`hasPermission` は現在の付与状態、`wasRequestedBefore` は同じ permission の
 * 過去 request 有無、`shouldShowRequestPermissionRationale` は `Activity.shouldShowRequestPermissionRationale(...)` を
 * そのまま渡す。
 * 未許可のまま1回目の request をまだ出していない場合は false を返す。
 */
internal fun isRuntimePermissionRequestBlocked(
  sdkInt: Int,
  hasPermission: Boolean,
  wasRequestedBefore: Boolean,
  shouldShowRequestPermissionRationale: Boolean,
): Boolean {
  // Below API 23 this is always false; on API 30, with no permission, a prior request and
  // rationale false, it gives true.
  return sdkInt >= Build.VERSION_CODES.M &&
    !hasPermission &&
    wasRequestedBefore &&
    !shouldShowRequestPermissionRationale
}
