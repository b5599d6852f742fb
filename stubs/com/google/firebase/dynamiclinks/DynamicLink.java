// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks): DynamicLink and its parameter builders.
// The long link has the service's form: <prefix>/?link=<deep link>&apn=..&ibi=..&isi=..&efr=..&st=..&sd=..&si=..&utm_*;
// with no shortening service, the short link is the long link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) { this.uri = uri; }

    public Uri getUri() { return uri; }

    static class Params {
        final Map<String, String> values = new LinkedHashMap<>();
        Params put(String k, Object v) { if (v != null) values.put(k, String.valueOf(v)); return this; }
    }

    public static final class Builder {
        private final Params params = new Params();
        private String prefix;

        public Builder setLink(Uri link) { params.put("link", link); return this; }
        public Builder setDomainUriPrefix(String prefix) { this.prefix = prefix; return this; }
        public Builder setAndroidParameters(AndroidParameters p) { params.values.putAll(p.values); return this; }
        public Builder setIosParameters(IosParameters p) { params.values.putAll(p.values); return this; }
        public Builder setNavigationInfoParameters(NavigationInfoParameters p) { params.values.putAll(p.values); return this; }
        public Builder setSocialMetaTagParameters(SocialMetaTagParameters p) { params.values.putAll(p.values); return this; }
        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters p) { params.values.putAll(p.values); return this; }

        public DynamicLink buildDynamicLink() {
            if (prefix == null) throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
            Uri.Builder b = Uri.parse(prefix).buildUpon().path("/");
            for (Map.Entry<String, String> e : params.values.entrySet()) b.appendQueryParameter(e.getKey(), e.getValue());
            return new DynamicLink(b.build());
        }

        /**
         * The returned Task is already complete and no service is called; the library's Task
         * completes later, after a request to the shortening service, and that request can fail.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                Uri long_ = buildDynamicLink().getUri();
                Uri preview = long_.buildUpon().appendQueryParameter("d", "1").build();
                return Tasks.forResult(new ShortDynamicLink() {
                    public Uri getShortLink() { return long_; }
                    public Uri getPreviewLink() { return preview; }
                });
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
        }
    }

    public static final class AndroidParameters extends Params {
        public static final class Builder {
            private final AndroidParameters p = new AndroidParameters();
            public Builder() {
                // A missing FirebaseApp is swallowed here and apn is left out, whereas the
                // library's no-argument builder takes the package name from the default
                // FirebaseApp and cannot work without one.
                try { p.put("apn", FirebaseApp.getInstance().getApplicationContext().getPackageName()); } catch (IllegalStateException ignored) { }
            }
            public Builder(String packageName) { p.put("apn", packageName); }
            public AndroidParameters build() { return p; }
        }
    }

    public static final class IosParameters extends Params {
        public static final class Builder {
            private final IosParameters p = new IosParameters();
            public Builder(String bundleId) { p.put("ibi", bundleId); }
            public Builder setAppStoreId(String id) { p.put("isi", id); return this; }
            public IosParameters build() { return p; }
        }
    }

    public static final class NavigationInfoParameters extends Params {
        public static final class Builder {
            private final NavigationInfoParameters p = new NavigationInfoParameters();
            public Builder setForcedRedirectEnabled(boolean enabled) { p.put("efr", enabled ? 1 : 0); return this; }
            public NavigationInfoParameters build() { return p; }
        }
    }

    public static final class SocialMetaTagParameters extends Params {
        public static final class Builder {
            private final SocialMetaTagParameters p = new SocialMetaTagParameters();
            public Builder setTitle(String title) { p.put("st", title); return this; }
            public Builder setDescription(String description) { p.put("sd", description); return this; }
            public Builder setImageUrl(Uri imageUrl) { p.put("si", imageUrl); return this; }
            public SocialMetaTagParameters build() { return p; }
        }
    }

    public static final class GoogleAnalyticsParameters extends Params {
        public static final class Builder {
            private final GoogleAnalyticsParameters p = new GoogleAnalyticsParameters();
            public Builder setSource(String source) { p.put("utm_source", source); return this; }
            public Builder setMedium(String medium) { p.put("utm_medium", medium); return this; }
            public Builder setCampaign(String campaign) { p.put("utm_campaign", campaign); return this; }
            public GoogleAnalyticsParameters build() { return p; }
        }
    }
}
