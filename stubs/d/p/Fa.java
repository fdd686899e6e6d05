// Stand-in for the push-notification SDK's set-up (obfuscated names as MyApplication calls them):
// the builder takes the settings and a() starts nothing; nothing reaches a network.
package d.p;

import android.content.Context;

public class Fa {
    public enum i { Notification }

    private static a_2 settings = new a_2();

    public static a_2 e(Context context) {
        return settings;
    }

    public static a_2 k() {
        return settings;
    }

    public static class a_2 {
        public i j;
        public boolean g;
        public boolean i_3;

        public void a() {
        }
    }
}
