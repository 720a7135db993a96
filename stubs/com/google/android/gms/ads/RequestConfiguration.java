/*
 * Stand-in for the Google Mobile Ads SDK's RequestConfiguration, which no registry here serves.
 * With no ad server behind it, the test device ids it is given go nowhere.
 */
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    public static class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
