package com.mj;

import android.content.Context;
import android.telephony.TelephonyManager;

class CheckOperatorsUtils {

	/**
	 * Returns true only when the SIM operator string starts with one of the listed prefixes. The
	 * three groups all give true. A null operator or any other prefix gives false.
	 */
	public static boolean getCheckOperators(Context context) {
		TelephonyManager telmaManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imsiString = telmaManager.getSimOperator();
		boolean isCheck = false;
		if (imsiString != null) {
			if (imsiString.startsWith("46000") || (imsiString.startsWith("46002")) || (imsiString.startsWith("46007")) || (imsiString.startsWith("46020"))) {
				isCheck = true;
			} else if (imsiString.startsWith("46001") || (imsiString.startsWith("46006")) || (imsiString.startsWith("46009"))) {
				isCheck = true;
			} else if (imsiString.startsWith("46003") || (imsiString.startsWith("46005")) || (imsiString.startsWith("46011"))) {
				isCheck = true;
			} else {
				isCheck = false;
			}
		}
		return isCheck;
	}
}
