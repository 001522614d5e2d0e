/*
 * Holds six untyped final fields filled by one of three constructors. Two of them store a layout's
 * root, text and image views, in a different field order per constructor, so readers must cast
 * each field to the view class that constructor put there. The third sets two empty concurrent
 * maps, three resource paths for phone number metadata, and a wrapper around the given loader.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.concurrent.ConcurrentHashMap;

public final class MetadataPaths {
    public final Object cache;
    public final Object readers;

    public final Object phoneMetadataPath;
    public final Object alternateFormatsPath;
    public final Object shortNumberMetadataPath;

    public final Object metadataLoader;

    public MetadataPaths(ConstraintLayout root, TextView titleView, ImageView imageView, ConstraintLayout contentLayout, TextView subtitleView, TextView messageView) {
        this.phoneMetadataPath = root;
        this.shortNumberMetadataPath = titleView;
        this.readers = imageView;
        this.alternateFormatsPath = contentLayout;
        this.metadataLoader = subtitleView;
        this.cache = messageView;
    }

    public MetadataPaths(ConstraintLayout root, Button primaryButton, Button secondaryButton, ImageView imageView, TextView titleView, TextView messageView) {
        this.phoneMetadataPath = root;
        this.alternateFormatsPath = primaryButton;
        this.cache = secondaryButton;
        this.readers = imageView;
        this.shortNumberMetadataPath = titleView;
        this.metadataLoader = messageView;
    }

    /**
     * The int argument is never read; it only keeps this signature apart from the one-argument
     * constructor, which passes 0.
     */
    public MetadataPaths(tg1 metadataLoader, int unused) {
        // Concurrent maps allow reads and writes from several threads without outside locking.
        this.cache = new ConcurrentHashMap<>();
        this.readers = new ConcurrentHashMap<>();

        this.phoneMetadataPath = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto";
        this.alternateFormatsPath = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto";
        this.shortNumberMetadataPath = "/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto";

        this.metadataLoader = new pg1(metadataLoader);
    }

    public MetadataPaths(tg1 metadataLoader) {
        this(metadataLoader, 0);
    }
}
