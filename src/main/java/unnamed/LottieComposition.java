/*
 * Holds a parsed animation: its frame range and rate, bounds, layers, precomps, assets, fonts,
 * markers and collected warnings. Loading code is expected to fill in these fields. This class
 * adds duration math, marker lookup by name and a layer dump.
 */
package unnamed;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class LottieComposition {
   public float endFrame;
   public float frameRate;
   public int depth = 0;
   public Rect bounds;
   public float startFrame;
   public List<Marker> markers;
   public Map<String, FontAsset> fonts;
   public SparseArrayMap<FontCharacter> characters;
   public LongSparseMap<Layer> layerMap;
   public Map<String, List<Layer>> precomps;
   public Map<String, ImageAsset> images;
   public List<Layer> layers;
   public boolean valid;
   public final PerformanceTracker performanceTracker = new PerformanceTracker();
   public final HashSet<String> warnings = new HashSet<>();

   /**
    * Each warning is logged every time, but the set keeps one copy of repeated text.
    */
   public final void addWarning(String warning) {
      LottieLogger.warning(warning);
      this.warnings.add(warning);
   }

   public final float getDurationMs() {
      // For example, frames 0 to 60 at 30 fps give 2000 ms. The result is truncated to a whole
      // long before it is widened back to float, and a frameRate of 0 follows float division
      // rules.
      return (long) ((this.endFrame - this.startFrame) / this.frameRate * 1000.0F);
   }

   /**
    * Returns the first marker in list order whose name matches, ignoring case, or null if none
    * does; markers must not be null.
    */
   public final Marker getMarker(String markerName) {
      int size = this.markers.size();
      for (int index = 0; index < size; index++) {
         Marker marker = this.markers.get(index);
         String name = marker.name;
         boolean equalsIgnoreCase = name.equalsIgnoreCase(markerName);
         boolean matches = true;
         // a trailing carriage return on the stored name is ignored
         if (!equalsIgnoreCase && (!name.endsWith("\r") || !name.substring(0, name.length() - 1).equalsIgnoreCase(markerName))) {
            matches = false;
         }

         if (matches) {
            return marker;
         }
      }

      return null;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LottieComposition:\n");
      // Each layer describes itself with a tab prefix, one after another, under the header line.
      for (Layer layer : this.layers) {
         builder.append(layer.describe("\t"));
      }

      return builder.toString();
   }
}
