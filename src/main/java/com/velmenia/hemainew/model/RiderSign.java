/*
 * Keeps a rider sign string in two independent places. One is a static in-memory value handled by
 * setRiderSign and getRiderSign. The other is a copy saved in the private preferences file
 * "riderSign", handled by an instance built with a Context. Callers that want both set must update
 * each one.
 */
package com.velmenia.hemainew.model;

import android.content.Context;
import android.content.SharedPreferences;

public class RiderSign {
  private Context context;
  /**
   * Held only in memory. setRiderSign does not write the preference, and saveRiderSign does not
   * update this field.
   */
  private static String riderSign;

  public RiderSign(Context context) {
    this.context = context;
  }

  public static void setRiderSign(String riderSign) {
    RiderSign.riderSign = riderSign;
  }

  public static String getRiderSign() {
    return riderSign;
  }

  /**
   * Clears every entry in the file before writing, so afterwards the file holds only this one key.
   * commit writes synchronously on the calling thread.
   */
  public void saveRiderSign(String sign) {
    SharedPreferences mySharePreferences =
      context.getSharedPreferences("riderSign", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = mySharePreferences.edit();
    editor.clear();
    editor.putString("riderSign", sign);
    editor.commit();
  }

  public String readRiderSign() {
    // Returns the empty string when nothing has been saved, or after clearRiderSign has run.
    return context.getSharedPreferences("riderSign", Context.MODE_PRIVATE)
      .getString("riderSign", "");
  }

  public void clearRiderSign() {
    SharedPreferences mySharePerferences =
      context.getSharedPreferences("riderSign", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = mySharePerferences.edit();
    editor.clear();
    editor.commit();
  }
}
