// Stand-in for the crash-reporting SDK's start-up call (obfuscated name as SplashActivity calls it):
// it reports nothing.
package e.a.a.a;

import android.content.Context;

public class f {
    public static void a(Context context, d.j.a.a_2 kit) {
    }
}
