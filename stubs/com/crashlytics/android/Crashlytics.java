// Stand-in for the crash-reporting SDK's kit that SplashActivity hands to Fabric.with.
package com.crashlytics.android;

public class Crashlytics {
}
