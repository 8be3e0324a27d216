/*
 * Tells whether the SIM operator string reported by TelephonyManager starts with one of a fixed
 * set of prefixes.
 */
package com.mj;

import android.content.Context;
import android.telephony.TelephonyManager;

class CheckOperatorsUtils {

	public static boolean getCheckOperators(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = telephonyManager.getSimOperator();
		boolean isCheck = false;
		// Every listed prefix gives true, whichever branch matches it; a null operator string or
		// any other prefix gives false.
		if (simOperator != null) {
			if (simOperator.startsWith("46000") || (simOperator.startsWith("46002")) || (simOperator.startsWith("46007")) || (simOperator.startsWith("46020"))) {
				isCheck = true;
			} else if (simOperator.startsWith("46001") || (simOperator.startsWith("46006")) || (simOperator.startsWith("46009"))) {
				isCheck = true;
			} else if (simOperator.startsWith("46003") || (simOperator.startsWith("46005")) || (simOperator.startsWith("46011"))) {
				isCheck = true;
			} else {
				isCheck = false;
			}
		}
		return isCheck;
	}
}
