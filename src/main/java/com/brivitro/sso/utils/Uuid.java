/*
 * Supplies a per-install random identifier: the first call generates a UUID and saves it in
 * private SharedPreferences, and later calls return the saved value.
 */
package com.brivitro.sso.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class Uuid {
  private static String generateUUID() {
    UUID uuid = UUID.randomUUID();
    return uuid.toString();
  }

  /**
   * An empty stored value counts as absent, so a fresh UUID is generated and written.
   */
  public static String getId(Context context) {
    String zto_uuid = readUUid(context);
    if (!TextUtils.isEmpty(zto_uuid)) {
      return zto_uuid;
    }
    zto_uuid = generateUUID();
    saveUUid(context, zto_uuid);
    return zto_uuid;
  }

  private static SharedPreferences getSharedPreferences(Context context) {
    // The application context is used so the same preference file is opened whichever Context is
    // passed in.
    return context.getApplicationContext()
        .getSharedPreferences(
            "sp",
            Context.MODE_PRIVATE);
  }

  private static String readUUid(Context context) {
    SharedPreferences sp = getSharedPreferences(context);
    return sp.getString("zto_uuid.seek", "");
  }

  private static void saveUUid(Context context, String zto_uuid) {
    SharedPreferences sp = getSharedPreferences(context);
    // apply updates memory at once and writes to disk asynchronously, so an immediate read already
    // sees the new value.
    sp.edit().putString("zto_uuid.seek", zto_uuid).apply();
  }
}
