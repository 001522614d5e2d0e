/*
 * Holds one source object whose type the constructor fixes. The no-argument form gives a list for
 * applyPathTransforms, and the x50 form feeds parseSettings. Each method casts source, so calling
 * it on a loader built the other way throws ClassCastException.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsLoader {
    public final Object source;

    public final void applyPathTransforms(Path dest) {
        List list = (List) source;
        int size = list.size();
        // Walks the list from last to first, passing over null entries and entries whose a flag is
        // set.
        while (true) {
            int i = size + -1;
            if (i < 0) {
                return;
            }
            gr2 content = (gr2) list.get(i);
            zv2$a measureLocal = zv2.a;
            if (content != null && !content.a) {
                // d and e are divided by 100 and f by 360 before zv2.a, so values 25, 75 and 90
                // become 0.25, 0.75 and 0.25.
                float start = content.d.l() / 100.0f;
                float end = content.e.l() / 100.0f;
                float offset = content.f.l() / 360.0f;
                zv2.a(dest, start, end, offset);
            }
            size = i;
        }
    }

    public final jb2 parseSettings(JSONObject obj) throws JSONException {
        qb2 transform;
        int settingsVersion = obj.getInt("settings_version");
        // Only settings_version 3 uses wb2; any other version is logged and read with j90. getInt
        // throws JSONException when the key is missing.
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.", null);
            transform = new j90();
        } else {
            transform = new wb2();
        }
        return transform.a((x50) source, obj);
    }

    public SettingsLoader(x50 provider) {
        this.source = provider;
    }

    public SettingsLoader() {
        this.source = new ArrayList();
    }
}
