/*
 * Keeps a window of weighted samples whose total weight is capped at maxWeight, and reports the
 * value at half the accumulated weight. addSample appends a sample and trims weight from the front
 * of the list until the total fits, recycling fully dropped samples through a five-slot pool.
 * getPercentile reorders the list and walks the cumulative weights.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class WeightedQuantileWindow {
    public static final MaxComparator SORT_BY_VALUE = new MaxComparator(2);
    public static final SwitchComparator SORT_BY_INDEX = new SwitchComparator(3);
    public int nextSampleIndex;
    public final Sample[] samplePool;
    public int poolSize;
    public final ArrayList<Sample> samples;
    /**
     * Records which comparator last ordered the list: -1 initially, 1 after addSample and 0 after
     * getPercentile. A sort runs only when the mode switches.
     */
    public int sortMode;
    public final int maxWeight;
    public int totalWeight;

    public WeightedQuantileWindow(int maxWeight) {
        this.maxWeight = maxWeight;
        this.samplePool = new Sample[5];
        this.samples = new ArrayList();
        this.sortMode = -1;
    }

    public final void addSample(int weight, float value) {
        int i;
        if (sortMode != 1) {
            Collections.sort(samples, SORT_BY_VALUE);
            sortMode = 1;
        }

        Sample sample = poolSize > 0 ? this.samplePool[--this.poolSize] : new Sample();

        sample.index = nextSampleIndex++;
        sample.weight = weight;
        sample.value = value;

        this.samples.add(sample);
        totalWeight += weight;

        while (totalWeight > maxWeight) {
            // Excess weight. For example, maxWeight 10 and total 12 give 2, so a front sample of
            // weight 3 shrinks to 1 and the total becomes 10, while a front sample of weight 2 is
            // removed outright.
            i = totalWeight - maxWeight;
            Sample sample2 = this.samples.get(0);

            if (sample2.weight <= i) {
                totalWeight -= sample2.weight;
                this.samples.remove(0);
                if (poolSize < 5) {
                    int i3 = poolSize++;
                    samplePool[i3] = sample2;
                }
            } else {
                sample2.weight -= i;
                totalWeight -= i;
            }
        }
    }

    public final float getPercentile() {
        int i;
        if (sortMode != 0) {
            Collections.sort(this.samples, SORT_BY_INDEX);
            this.sortMode = 0;
        }
        // Half the total weight. For example, weights 3, 2 and 5 give 5, which the sum first
        // reaches after the second sample (3+2), so that sample's value is returned. An empty list
        // returns NaN.
        float f = 0.5f * totalWeight;
        int count = 0;
        for (i = 0; i < this.samples.size(); i++) {
            Sample sample = this.samples.get(i);
            count += sample.weight;
            if (count >= f) {
                return sample.value;
            }
        }
        return this.samples.isEmpty() ? Float.NaN : this.samples.get(this.samples.size() - 1).value;
    }

    public static final class Sample {
        public int index;
        public int weight;
        public float value;
    }
}
