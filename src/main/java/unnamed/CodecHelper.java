/*
 * Implements many single-method callback interfaces in one class and picks its behaviour from the
 * kind fixed at construction: dispatching playback-listener events, turning a database cursor into
 * transport context records, encoding crash reports and session events to bytes, parsing build-id
 * JSON objects, rebuilding objects from Bundles, looking up the installer package and loading a
 * FLAC extractor constructor by reflection. Each method that switches on kind sends unmatched
 * values to a default branch, so any kind gets some result from every such method.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

public final class CodecHelper implements ListenerRegistry.Event, EventStore.Function, com.google.android.exoplayer2.f.a,
        VersionExtractor, ExtractorFactory.ExtensionLoader.ConstructorSupplier, ExtractorSource, ConsumerSet.Consumer,
        ReportJsonTransform.ObjectParser, PayloadTransformer {

    /**
     * Selects the branch in onEvent, apply, parse and f; the other methods behave the same for
     * every kind.
     */
    public final int kind;

    public CodecHelper(int k) {
        this.kind = k;
    }

    /**
     * Builds a new one-element array on each call; createExtractorsFor ignores its uri and map and
     * delegates here.
     */
    public StreamExtractor[] createExtractors() {
        return new StreamExtractor[]{new BasicExtractor()};
    }

    @Override
    public StreamExtractor[] createExtractorsFor(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public void onEvent(Object listener) {
        // Kind 0 calls onReset then onCleared; any other kind calls onStarted then onStopped on
        // the same listener.
        switch (this.kind){
            case 0:
                ((PlaybackListener) listener).onReset();
                ((PlaybackListener) listener).onCleared();
                break;
            default:
                ((PlaybackListener) listener).onStarted();
                ((PlaybackListener) listener).onStopped();
                break;
        }
    }

    @Override
    public void accept(Object o) {
        ((com.google.android.exoplayer2.drm.c.a) o).c();
    }

    @Override
    public Object apply(Object input) {
        switch (this.kind){
            case 0:
                // Reads columns 1 to 3 of each row, leaving column 0 unused: backend name, an
                // integer priority mapped by Priorities.fromInt, and Base64 extras, until
                // moveToNext returns false.
                Cursor cursor = (Cursor) input;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    TransportContextInfo.Builder builder = TransportContexts.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(Priorities.fromInt(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null column stays null rather than an empty array; flag 0 is
                    // Base64.DEFAULT.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            case 13:
                CrashReport report = (CrashReport) input;
                // The getClass calls throw NullPointerException if the instance or the encoder is
                // null, before any encoding starts.
                ReportEncoding.INSTANCE.getClass();
                JsonReportEncoder jsonEncoder = ReportJsonTransform.JSON_ENCODER;
                jsonEncoder.getClass();
                StringWriter stringWriter = new StringWriter();
                try {
                    jsonEncoder.encode(report, stringWriter);
                } catch (IOException e) {
                }
                // The JSON text is returned as UTF-8 bytes.
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            default:
                SessionEvent event = (SessionEvent) input;
                event.getClass();
                ByteEncoder encoder = SessionEventEncoding.ENCODER;
                encoder.getClass();
                // Bytes are collected in memory and returned as one array.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.writeTo(event, byteArrayOutputStream);
                } catch (IOException e) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        // Any kind except 11 reads a build-id mapping object; kind 11 hands the reader to
        // ReportJsonTransform.parseObject.
        if (this.kind != 11) {
            JsonReportEncoder encoder = ReportJsonTransform.JSON_ENCODER;
            String arch = null;
            String libraryName = null;
            String buildId = null;
            jsonReader.beginObject();
            // Unknown keys are consumed with skipValue so the reader stays in step; a repeated key
            // overwrites the earlier value.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                nextName.getClass();
                nextName.hashCode();
                switch (nextName) {
                    case "buildId":
                        buildId = jsonReader.nextString();
                        if (buildId == null) {
                            throw new NullPointerException("Null buildId");
                        }
                        break;
                    case "arch":
                        arch = jsonReader.nextString();
                        if (arch == null) {
                            throw new NullPointerException("Null arch");
                        }
                        break;
                    case "libraryName":
                        libraryName = jsonReader.nextString();
                        if (libraryName == null) {
                            throw new NullPointerException("Null libraryName");
                        }
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Gathers the names of absent fields; for example, an object holding only libraryName
            // and buildId leaves arch null, missing becomes " arch", and the error reads "Missing
            // required properties: arch".
            String missing = "";
            if (arch == null) {
                missing = " arch";
            }
            if (libraryName == null) {
                missing = missing.concat(" libraryName");
            }
            if (buildId == null) {
                missing = StringUtil.append(missing, " buildId");
            }
            if (missing.isEmpty()) {
                return new BuildIdMapping(arch, libraryName, buildId);
            }
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return ReportJsonTransform.parseObject(jsonReader);
    }

    /**
     * Kind 1 and 7 rebuild objects from keyed Bundle entries; every other kind rebuilds
     * SubtitleCues.
     */
    @Override
    public com.google.android.exoplayer2.f f(Bundle bundle) {
        switch (this.kind) {
            case 1:
                // Reads five entries keyed by p.e.b(0) to b(4), three longs and two floats, each
                // with its own fallback when the key is absent.
                return new com.google.android.exoplayer2.p.e(
                        bundle.getLong(com.google.android.exoplayer2.p.e.b(0), -9223372036854775807L),
                        bundle.getLong(com.google.android.exoplayer2.p.e.b(1), -9223372036854775807L),
                        bundle.getLong(com.google.android.exoplayer2.p.e.b(2), -9223372036854775807L),
                        bundle.getFloat(com.google.android.exoplayer2.p.e.b(3), -3.4028235E38F),
                        bundle.getFloat(com.google.android.exoplayer2.p.e.b(4), -3.4028235E38F));
            case 7: {
                // A missing list yields an empty adGroups array rather than null; otherwise each
                // nested Bundle is rebuilt through a_2.D, keeping list order.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(com.google.android.exoplayer2.source.ads.a.c(1));
                com.google.android.exoplayer2.source.ads.a.a_2[] adGroups;
                if (parcelableArrayList == null) {
                    adGroups = new com.google.android.exoplayer2.source.ads.a.a_2[0];
                } else {
                    adGroups = new com.google.android.exoplayer2.source.ads.a.a_2[parcelableArrayList.size()];
                    for (int i = 0; i < parcelableArrayList.size(); i++) {
                        adGroups[i] = (com.google.android.exoplayer2.source.ads.a.a_2) com.google.android.exoplayer2.source.ads.a.a_2.D.f((Bundle) parcelableArrayList.get(i));
                    }
                }
                long positionUs = bundle.getLong(com.google.android.exoplayer2.source.ads.a.c(2), 0L);
                long durationUs = bundle.getLong(com.google.android.exoplayer2.source.ads.a.c(3), -9223372036854775807L);
                // Unlike the longs above, getInt gives 0 when the key is absent.
                int removedCount = bundle.getInt(com.google.android.exoplayer2.source.ads.a.c(4));
                return new com.google.android.exoplayer2.source.ads.a(null, adGroups, positionUs, durationUs, removedCount);
            }
            default: {
                SubtitleCues defaultCues = SubtitleCues.DEFAULT;
                // Keys are Integer.toString(n, 36), so indices 0 and 1 become "0" and "1"; absent
                // cues give CueList.EMPTY and an absent time gives 0.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                CueList cues = parcelableArrayList == null ? CueList.EMPTY : BundleLists.fromBundles(SubtitleCue.CREATOR, parcelableArrayList);
                long timeUs = bundle.getLong(Integer.toString(1, 36));
                return new SubtitleCues(timeUs, cues);
            }
        }
    }

    /**
     * Returns an empty string when the package manager reports no installer; otherwise the name is
     * passed through FirebaseCommonRegistrar.a.
     */
    @Override
    public String extract(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    public CodecHelper(int k, PlaybackListener.EventInfo eventInfo, MediaDetails details) {
        this.kind = k;
    }

    /**
     * Class.forName throws ClassNotFoundException when the FLAC classes are not on the classpath;
     * if FlacLibrary.isAvailable returns anything but TRUE, the result is null; otherwise it is
     * the public FlacExtractor constructor taking one int.
     */
    @Override
    public Constructor getFlacExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int[] order = ExtractorFactory.EXTRACTOR_ORDER;
        Class<?> libraryClass = Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary");
        Object constructor = null;
        boolean available = Boolean.TRUE.equals(libraryClass.getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]));
        if (available) {
            Class<?> extractorClass = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor");
            constructor = extractorClass.asSubclass(StreamExtractor.class).getConstructor(Integer.TYPE);
        }
        return (Constructor) constructor;
    }
}
