// Stand-in for the Firebase Dynamic Links class of the same name (firebase-dynamic-links is not
// served here): the builder of a dynamic link (FirebaseDynamicLinks.createDynamicLink()) and its
// Android and social meta-tag parameters. buildShortDynamicLink() shortens the long link locally:
// the domain prefix plus a code derived from the long link, the same code for the same link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A dynamic link: a deep link with the parameters that say how it opens. */
public final class DynamicLink {

    private DynamicLink() {
    }

    /** Builds a dynamic link. */
    public static final class Builder {

        private static final String CODE_CHARS =
                "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        private static final int CODE_LENGTH = 8;

        // Link and prefix are also set as Kotlin properties (builder.link = ...).
        public Uri link;
        public String domainUriPrefix;
        private AndroidParameters androidParameters;
        private SocialMetaTagParameters socialMetaTagParameters;

        Builder() {
        }

        /** The deep link the app opens. */
        @NonNull
        public Builder setLink(@NonNull Uri link) {
            this.link = link;
            return this;
        }

        /** The link's domain and path prefix, such as https://example.page.link. */
        @NonNull
        public Builder setDomainUriPrefix(@NonNull String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        @NonNull
        public Builder setAndroidParameters(@NonNull AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        @NonNull
        public Builder setSocialMetaTagParameters(
                @NonNull SocialMetaTagParameters socialMetaTagParameters) {
            this.socialMetaTagParameters = socialMetaTagParameters;
            return this;
        }

        /**
         * The short form of this link. It fails when the link or the domain prefix is missing.
         * The short link is {@code <prefix>/<code>}.
         */
        @NonNull
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (domainUriPrefix == null || domainUriPrefix.isEmpty()) {
                return Tasks.forException(new IllegalArgumentException(
                        "Missing domain URI prefix. Set it with setDomainUriPrefix()."));
            }
            if (link == null) {
                return Tasks.forException(
                        new IllegalArgumentException("Missing link. Set it with setLink()."));
            }
            final String prefix = prefix();
            final Uri longLink = longLink(prefix);
            final Uri shortLink = Uri.parse(prefix + "/" + code(longLink.toString()));
            FirebaseDynamicLinks.remember(shortLink, link);
            return Tasks.forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return shortLink;
                }
            });
        }

        /** The domain prefix with a scheme and without a trailing slash. */
        private String prefix() {
            String prefix = domainUriPrefix.contains("://")
                    ? domainUriPrefix : "https://" + domainUriPrefix;
            while (prefix.endsWith("/")) {
                prefix = prefix.substring(0, prefix.length() - 1);
            }
            return prefix;
        }

        /** The long dynamic link: the prefix with link, apn, st, sd and si parameters. */
        private Uri longLink(String prefix) {
            final Uri.Builder builder = Uri.parse(prefix + "/").buildUpon()
                    .appendQueryParameter("link", link.toString());
            if (androidParameters != null) {
                builder.appendQueryParameter("apn", androidParameters.packageName);
            }
            if (socialMetaTagParameters != null) {
                if (socialMetaTagParameters.title != null) {
                    builder.appendQueryParameter("st", socialMetaTagParameters.title);
                }
                if (socialMetaTagParameters.description != null) {
                    builder.appendQueryParameter("sd", socialMetaTagParameters.description);
                }
                if (socialMetaTagParameters.imageUrl != null) {
                    builder.appendQueryParameter("si", socialMetaTagParameters.imageUrl.toString());
                }
            }
            return builder.build();
        }

        /** A base-62 code from the SHA-256 of {@code longLink}. */
        private static String code(String longLink) {
            final byte[] digest;
            try {
                digest = MessageDigest.getInstance("SHA-256")
                        .digest(longLink.getBytes(StandardCharsets.UTF_8));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            final StringBuilder code = new StringBuilder(CODE_LENGTH);
            for (int i = 0; i < CODE_LENGTH; i++) {
                code.append(CODE_CHARS.charAt((digest[i] & 0xff) % CODE_CHARS.length()));
            }
            return code.toString();
        }
    }

    /** How the link opens on Android. */
    public static final class AndroidParameters {

        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        /** Builds {@link AndroidParameters} for the app {@code packageName}. */
        public static final class Builder {

            private final String packageName;

            public Builder(@NonNull String packageName) {
                this.packageName = packageName;
            }

            @NonNull
            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    /** The title, description and image of the link's preview in social posts. */
    public static final class SocialMetaTagParameters {

        final String title;
        final String description;
        final Uri imageUrl;

        SocialMetaTagParameters(Builder builder) {
            title = builder.title;
            description = builder.description;
            imageUrl = builder.imageUrl;
        }

        /** Builds {@link SocialMetaTagParameters}. */
        public static final class Builder {

            // Also set as Kotlin properties (this.title = ...).
            public String title;
            public String description;
            public Uri imageUrl;

            @NonNull
            public Builder setTitle(@NonNull String title) {
                this.title = title;
                return this;
            }

            @NonNull
            public Builder setDescription(@NonNull String description) {
                this.description = description;
                return this;
            }

            @NonNull
            public Builder setImageUrl(@NonNull Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            @NonNull
            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(this);
            }
        }
    }
}
