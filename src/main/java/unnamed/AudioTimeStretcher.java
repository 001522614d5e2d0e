/*
 * Changes the speed and pitch of interleaved 16-bit PCM audio. processSamples consumes the
 * pendingInput frames held in inputBuffer. For each block it estimates the pitch period with
 * findPitchPeriod, using downsample for a coarse first search. It then drops or repeats one period
 * by cross-fading with interpolate and appends the result to outputBuffer. When samplesPerPeriod
 * times pitch differs from 1, the frames produced by that call are then linearly resampled through
 * resampleBuffer. Period, correlation, remainder and resample positions stay in fields, so the
 * work carries across calls.
 */
package unnamed;

import java.util.Arrays;

public final class AudioTimeStretcher {
    /**
     * Holds one value per frame for the period search; its length, overlapLength, sets how many
     * values downsample writes.
     */
    public final short[] overlapBuffer;
    public int resampledCount;
    /**
     * resampleIndex counts input frames and resampleSource counts output frames within the current
     * resampling cycle; both return to zero together when a cycle completes.
     */
    public int resampleIndex;
    public short[] resampleBuffer;
    public int resampleSource;
    public final float speed;
    /**
     * These are the average per-lag differences of the best and worst candidate periods from the
     * last findPitchPeriod call.
     */
    public int minDiffAverage;
    public short[] inputBuffer;
    /**
     * Counts frames still to be copied unchanged from input after a period was dropped or
     * repeated; it can span loop iterations and calls.
     */
    public int pendingRemainder;
    public int maxDiffAverage;
    /**
     * Counts the frames waiting at the start of inputBuffer.
     */
    public int pendingInput;
    /**
     * Holds the raw period found for the previous block; together with lastCorrelation it is used
     * to reject an unreliable new estimate.
     */
    public int lastPeriod;
    /**
     * Counts the frames currently held in outputBuffer.
     */
    public int outputCount;
    public short[] outputBuffer;
    public final float pitch;
    public int lastCorrelation;
    public final int overlapLength;
    public final int minPeriod;
    public final int maxPeriod;
    public final float samplesPerPeriod;
    public final int channels;
    public final int sampleRate;

    /**
     * The period bounds are in frames: at 44100 Hz minPeriod is 110 and maxPeriod is 678, so
     * overlapLength is 1356 frames. Each buffer starts with room for that many frames of all
     * channels.
     */
    public AudioTimeStretcher(int sampleRate, int channels, float speed, float pitch, int inputsPerFrame) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.speed = speed;
        this.pitch = pitch;
        this.samplesPerPeriod = ((float) sampleRate) / ((float) inputsPerFrame);
        this.minPeriod = sampleRate / 400;
        this.maxPeriod = sampleRate / 65;
        int i2 = this.maxPeriod * 2;
        this.overlapLength = i2;
        this.overlapBuffer = new short[i2];
        this.inputBuffer = new short[(i2 * channels)];
        this.outputBuffer = new short[(i2 * channels)];
        this.resampleBuffer = new short[(i2 * channels)];
    }

    /** Averages groups of {@code skip} frames (all channels) into {@link #overlapBuffer}. */
    public final void downsample(short[] samples, int position, int skip) {
        // With overlapLength 1356 and skip 11 this writes 123 values, each the mean of 11 frames
        // across all channels starting at frame position. With skip 1 it only averages the
        // channels of each frame.
        int frameCount = this.overlapLength / skip;
        int channels = this.channels;
        int samplesPerValue = skip * channels;
        int offset = position * channels;
        for (int i = 0; i < frameCount; i++) {
            int sum = 0;
            for (int j = 0; j < samplesPerValue; j++) {
                sum += samples[i * samplesPerValue + offset + j];
            }
            this.overlapBuffer[i] = (short) (sum / samplesPerValue);
        }
    }

    /**
     * Counts are in frames: i frames are in use and i2 more are needed. When they don't fit, a
     * copy sized at 1.5 times the current frame capacity plus i2 is returned. Example: stereo
     * length 2712 (1356 frames) with 1300 used and 100 needed gives 2134 frames, or 4268 shorts.
     * Callers must keep the returned array.
     */
    public final short[] ensureCapacity(short[] samples, int i, int i2) {
        int length = samples.length;
        int i3 = this.channels;
        int i4 = length / i3;
        if (i + i2 <= i4) {
            return samples;
        }
        return Arrays.copyOf(samples, i3 * ((i4 * 3) / 2 + i2));
    }

    /** Returns the period with the smallest average difference and records the min and max differences. */
    public final int findPitchPeriod(short[] samples, int i, int i2, int i3) {
        int i4 = 255;
        int i6 = i * this.channels;
        int i7 = 0;
        int i8 = 0;
        int i9 = 1;
        // Each candidate period p in [i2, i3] sums |x[n] - x[n+p]| over p consecutive values from
        // frame i. Sums are compared as ratios to p by cross-multiplying, so the loop never
        // divides. Starting with best period 0 and worst 255 with sum 0 lets the first candidate
        // win the best test, and the worst test too when its sum is positive.
        for (int i10 = i2; i10 <= i3; i10++) {
            int i11 = 0;
            for (int i12 = 0; i12 < i10; i12++) {
                i11 += Math.abs(samples[i6 + i12] - samples[i6 + i10 + i12]);
            }
            if (i11 * i8 < i9 * i10) {
                i8 = i10;
                i9 = i11;
            }
            if (i11 * i4 > i7 * i10) {
                i7 = i11;
                i4 = i10;
            }
        }
        // If every difference is zero, the worst stays at its starting 0 over 255, so
        // maxDiffAverage is 0.
        this.minDiffAverage = i9 / i8;
        this.maxDiffAverage = i7 / i4;
        return i8;
    }

    public final void processSamples() {
        // i marks where this call's output starts; f3 is the tempo ratio speed / pitch and f4 the
        // resampling factor.
        int i = this.outputCount;
        float f = this.speed;
        float f2 = this.pitch;
        float f3 = f / f2;
        float f4 = this.samplesPerPeriod * f2;
        double d = f3;
        int i2 = this.pendingInput;
        // Within 0.00001 of 1 no period is dropped or inserted, and the else branch copies all
        // pending input straight through.
        if (d > 1.00001 || d < 0.99999) {
            int i4 = this.overlapLength;
            // A period search reads up to twice maxPeriod frames, which is overlapLength, from the
            // block start. Fewer frames than that stay pending for a later call.
            if (i2 >= i4) {
                int i5 = 0;
                // i5 is the read position in frames within inputBuffer; the loop repeats while
                // another full block fits after it.
                do {
                    int i6 = this.pendingRemainder;
                    if (i6 > 0) {
                        // Copy input left over from the previous period unchanged
                        int min = Math.min(i4, i6);
                        this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputCount, min);
                        short[] sArr = this.inputBuffer;
                        int i7 = this.outputCount;
                        int i8 = this.channels;
                        System.arraycopy(sArr, i5 * i8, this.outputBuffer, i7 * i8, min * i8);
                        this.outputCount += min;
                        this.pendingRemainder -= min;
                        i5 += min;
                    } else {
                        short[] sArr2 = this.inputBuffer;
                        int i9 = this.sampleRate;
                        // Decimation step: 44100 Hz gives 11, so the coarse search covers lags 10
                        // to 61 on 123 averaged values; rates at or below 4000 Hz use 1.
                        int i10 = i9 > 4000 ? i9 / 4000 : 1;
                        int i11 = this.minPeriod;
                        int i12 = this.maxPeriod;
                        int findPitchPeriod;
                        if (this.channels == 1 && i10 == 1) {
                            findPitchPeriod = findPitchPeriod(sArr2, i5, i11, i12);
                        } else {
                            // Coarse search on a downsampled copy, then refine around the result
                            downsample(sArr2, i5, i10);
                            findPitchPeriod = findPitchPeriod(this.overlapBuffer, 0, i11 / i10, i12 / i10);
                            if (i10 != 1) {
                                int i13 = findPitchPeriod * i10;
                                // The refine pass spans four steps on either side of the scaled
                                // coarse result, clamped to [minPeriod, maxPeriod]. Coarse 20 with
                                // step 11 gives 176 to 264.
                                int i14 = i10 * 4;
                                int i15 = i13 - i14;
                                int i16 = i13 + i14;
                                if (i15 < i11) {
                                    i15 = i11;
                                }
                                if (i16 > i12) {
                                    i16 = i12;
                                }
                                if (this.channels == 1) {
                                    findPitchPeriod = findPitchPeriod(sArr2, i5, i15, i16);
                                } else {
                                    // With several channels, the refine pass searches a per-frame
                                    // channel average at full resolution.
                                    downsample(sArr2, i5, 1);
                                    findPitchPeriod = findPitchPeriod(this.overlapBuffer, 0, i15, i16);
                                }
                            }
                        }
                        // The estimate counts as unreliable when the best and worst differences
                        // are within a factor of 3 and the best is over 1.5 times the previous
                        // block's best.
                        int i17 = this.minDiffAverage;
                        int i18;
                        // Reuse the previous period when the current estimate looks unreliable
                        if (i17 != 0 && this.lastPeriod != 0 && this.maxDiffAverage <= i17 * 3 && i17 * 2 > this.lastCorrelation * 3) {
                            i18 = this.lastPeriod;
                        } else {
                            i18 = findPitchPeriod;
                        }
                        this.lastCorrelation = i17;
                        // lastPeriod keeps the new raw estimate even when the old period is used
                        // for this block.
                        this.lastPeriod = findPitchPeriod;
                        if (d > 1.0) {
                            // Speeding up cross-fades one period into the next and skips one
                            // period. With f3 = 1.5 and period 100, 100 faded frames are written,
                            // 200 are consumed and 100 are queued as pendingRemainder, so 300 in
                            // give 200 out. With f3 = 3, 50 frames are written per 150 consumed.
                            short[] sArr3 = this.inputBuffer;
                            int i19;
                            if (f3 >= 2.0f) {
                                i19 = (int) (i18 / (f3 - 1.0f));
                            } else {
                                this.pendingRemainder = (int) ((2.0f - f3) * i18 / (f3 - 1.0f));
                                i19 = i18;
                            }
                            this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputCount, i19);
                            AudioTimeStretcher.interpolate(i19, this.channels, this.outputBuffer, this.outputCount, sArr3, i5, sArr3, i5 + i18);
                            this.outputCount += i19;
                            i5 += i18 + i19;
                        } else {
                            // Slowing down copies one period, then fades from the following period
                            // back into the same one, which repeats it. With f3 = 0.75 and period
                            // 100, 200 frames are written per 100 consumed and 200 more are copied
                            // through pendingRemainder, so 300 in give 400 out. With f3 = 0.25,
                            // 133 are written per 33 consumed.
                            short[] sArr4 = this.inputBuffer;
                            int i19;
                            if (f3 < 0.5f) {
                                i19 = (int) (i18 * f3 / (1.0f - f3));
                            } else {
                                this.pendingRemainder = (int) ((2.0f * f3 - 1.0f) * i18 / (1.0f - f3));
                                i19 = i18;
                            }
                            int i20 = i18 + i19;
                            this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputCount, i20);
                            int i21 = this.channels;
                            System.arraycopy(sArr4, i5 * i21, this.outputBuffer, this.outputCount * i21, i21 * i18);
                            AudioTimeStretcher.interpolate(i19, this.channels, this.outputBuffer, this.outputCount + i18, sArr4, i5 + i18, sArr4, i5);
                            this.outputCount += i20;
                            i5 += i19;
                        }
                    }
                } while (i5 + i4 <= i2);
                // Unconsumed frames move to the front of inputBuffer, so the next call resumes at
                // frame 0.
                int i22 = this.pendingInput - i5;
                short[] sArr6 = this.inputBuffer;
                int i23 = this.channels;
                System.arraycopy(sArr6, i5 * i23, sArr6, 0, i22 * i23);
                this.pendingInput = i22;
            }
        } else {
            this.outputBuffer = ensureCapacity(this.outputBuffer, i, i2);
            short[] sArr7 = this.inputBuffer;
            int i24 = this.channels;
            System.arraycopy(sArr7, 0 * i24, this.outputBuffer, this.outputCount * i24, i2 * i24);
            this.outputCount += i2;
            this.pendingInput = 0;
        }
        // Resampling touches only the frames written by this call, from i up to outputCount.
        if (f4 != 1.0f) {
            int i25 = this.outputCount;
            if (i25 != i) {
                int i26 = this.sampleRate;
                // i26 is the input rate and i27 the output rate. For f4 = 2 at 44100 Hz they start
                // at 44100 and 22050, and the loop halves both twice to 11025 and 5512, keeping
                // roughly their ratio.
                int i27 = (int) (((float) i26) / f4);
                // Scale both rates down so the products below stay in range
                while (true) {
                    if (i27 <= 16384 && i26 <= 16384) {
                        break;
                    }
                    i27 /= 2;
                    i26 /= 2;
                }
                // The new frames move into resampleBuffer after any frame kept from the previous
                // call. outputCount rewinds to i, so the resampled frames overwrite them.
                int i28 = i25 - i;
                this.resampleBuffer = ensureCapacity(this.resampleBuffer, this.resampledCount, i28);
                short[] sArr8 = this.outputBuffer;
                short[] sArr9 = this.resampleBuffer;
                int i29 = this.resampledCount;
                int i30 = this.channels;
                System.arraycopy(sArr8, i * i30, sArr9, i29 * i30, i28 * i30);
                this.outputCount = i;
                this.resampledCount += i28;
                int i32 = 0;
                int i31;
                int i42;
                // Each pass handles input frames i32 and i32+1. It emits output frames while their
                // scaled position falls before frame i32+1, giving i27 outputs per i26 inputs,
                // which is about one per two inputs when f4 = 2.
                while (true) {
                    i31 = this.resampledCount;
                    i42 = i31 - 1;
                    if (i32 >= i42) {
                        break;
                    }
                    int i40;
                    int source;
                    while (true) {
                        i40 = this.resampleIndex + 1;
                        source = this.resampleSource;
                        if (i40 * i27 <= source * i26) {
                            break;
                        }
                        this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputCount, 1);
                        for (int i34 = 0; i34 < this.channels; i34++) {
                            short[] sArr10 = this.outputBuffer;
                            int i36 = this.channels;
                            int i37 = (this.outputCount * i36) + i34;
                            short[] sArr11 = this.resampleBuffer;
                            int i35 = (i32 * i36) + i34;
                            short s = sArr11[i35];
                            short s2 = sArr11[i35 + i36];
                            int i38 = this.resampleSource * i26;
                            int index = this.resampleIndex;
                            int i39 = (index + 1) * i27;
                            // i43 over i44, which equals i27, is the weight given to frame i32. It
                            // falls as the output position moves toward frame i32+1.
                            int i43 = i39 - i38;
                            int i44 = i39 - index * i27;
                            // Linear interpolation between two neighbouring frames
                            sArr10[i37] = (short) (((i44 - i43) * s2 + s * i43) / i44);
                        }
                        this.resampleSource++;
                        this.outputCount++;
                    }
                    this.resampleIndex = i40;
                    // After i26 input frames exactly i27 outputs exist, so both counters reset
                    // together and the products stay small.
                    if (i40 == i26) {
                        this.resampleIndex = 0;
                        Assertions.checkTrue(source == i27);
                        this.resampleSource = 0;
                    }
                    i32++;
                }
                // The last frame is kept as the left neighbour of the next call's first pair; if
                // it is the only frame, nothing needs moving.
                if (i42 == 0) {
                    return;
                }
                short[] sArr12 = this.resampleBuffer;
                int i33 = this.channels;
                System.arraycopy(sArr12, i42 * i33, sArr12, 0, (i31 - i42) * i33);
                this.resampledCount -= i42;
            }
        }
    }

    /** Cross-fades {@code frameCount} frames from {@code rampDown} into {@code rampUp}, writing to {@code out}. */
    public static void interpolate(int frameCount, int channels, short[] out, int outPosition, short[] rampDown, int rampDownPosition, short[] rampUp, int rampUpPosition) {
        for (int channel = 0; channel < channels; channel++) {
            int outIndex = outPosition * channels + channel;
            int upIndex = rampUpPosition * channels + channel;
            int downIndex = rampDownPosition * channels + channel;
            // rampUp gets weight t / frameCount. With 4 frames the outputs are down, then (up +
            // 3·down)/4, then (2·up + 2·down)/4, and so on, so rampUp never reaches full weight.
            // Positions are in frames, and indices step by channels through interleaved data.
            for (int t = 0; t < frameCount; t++) {
                int down = (frameCount - t) * rampDown[downIndex];
                out[outIndex] = (short) ((rampUp[upIndex] * t + down) / frameCount);
                outIndex += channels;
                downIndex += channels;
                upIndex += channels;
            }
        }
    }
}
