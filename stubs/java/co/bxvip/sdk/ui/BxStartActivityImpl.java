// Stand-in for the bxvip start-screen SDK (co.bxvip.sdk.ui): once the activity is created it goes
// on to toYourMainActivity() when the device has a network, else to noNetworkJumpYourActivity().
package co.bxvip.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

public abstract class BxStartActivityImpl extends Activity {

    public abstract void toYourMainActivity();

    /** Called instead of toYourMainActivity() when there is no network. */
    public boolean noNetworkJumpYourActivity() {
        return false;
    }

    /** True hides the version line; this stand-in shows none either way. */
    public boolean hideVersionShow() {
        return false;
    }

    /** True hides the loading indicator; this stand-in shows none either way. */
    public boolean hideLoadingShow() {
        return false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            toYourMainActivity();
        } else {
            noNetworkJumpYourActivity();
        }
    }
}
