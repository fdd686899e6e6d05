// Stand-in for the StartApp ad SDK's ad handed to the listeners: no load fails here, so no error message.
package com.startapp.android.publish.adsCommon;

public class Ad {
    public String getErrorMessage() {
        return null;
    }
}
