// Stand-in for the bxvip common library (co.bxvip.android.commonlib.http.ext): holds the shared
// OkHttp client and the retry count (its remote configuration service is not used).
package co.bxvip.android.commonlib.http.ext;

import okhttp3.OkHttpClient;

public final class Ku {

    public static final Companion Companion = new Companion();

    private static OkHttpClient kClient = new OkHttpClient();
    private static int maxTryCount = 3;

    public static final class Companion {

        private Companion() {
        }

        public void setMaxTryCount(int count) {
            maxTryCount = count;
        }

        public OkHttpClient getKClient() {
            return kClient;
        }

        public void setClient(OkHttpClient client) {
            kClient = client;
        }
    }
}
