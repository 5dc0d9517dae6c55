/*
 * Stand-in for the Qiniu Android SDK's Configuration (see UploadManager): the zone (upload host)
 * and whether it is reached over https.
 */
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

public final class Configuration {
    final FixedZone zone;
    final boolean useHttps;

    private Configuration(Builder builder) {
        zone = builder.zone;
        useHttps = builder.useHttps;
    }

    public static class Builder {
        private FixedZone zone = new FixedZone(new String[]{"upload.qiniup.com"});
        private boolean useHttps = true;

        public Builder zone(FixedZone zone) {
            this.zone = zone;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
