/*
 * Serves several separate jobs through two untyped fields, source and extra, whose meaning depends
 * on the constructor used. Built by acquire, it holds a FileChannel and FileLock on a file in the
 * app's files directory to serialize work across processes until release4. Built over a BitMatrix,
 * it locates an alignment pattern: measureEdgeDistance walks pixels along a line,
 * measureCrossCheck measures both ways from a point, estimateModuleSize turns that into a module
 * size, and findAlignmentPattern scans a window around an estimate. It also reads a hex keyset
 * from shared preferences and makes a binder call carrying a string and a callback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.zxing.NotFoundException;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public final class CrossProcessLock implements ServiceCallback {
    public Object extra;
    public final Object source;

    public CrossProcessLock(Object source, Object extra) {
        super();
        this.source = source;
        this.extra = extra;
    }

    /**
     * Only source is set; extra stays null, which findAlignmentPattern passes on as the
     * ResultPointCallback.
     */
    public CrossProcessLock(BitMatrix matrix) {
        super();
        this.source = matrix;
    }

    public CrossProcessLock(AppMeasurementDynamiteService measurementDynamiteService, ConnectionState eventInterceptor) {
        super();
        this.extra = measurementDynamiteService;
        this.source = eventInterceptor;
    }

    /**
     * For readKeyset: source is the application's "app-storage" preferences and extra is the
     * preference key.
     */
    public CrossProcessLock(Context context, String pref) {
        super();
        Context applicationContext = context.getApplicationContext();
        this.extra = pref;
        this.source = applicationContext.getSharedPreferences("app-storage", 0);
    }

    /**
     * Blocks in lock() until no other process holds the lock; on IOException, Error or
     * OverlappingFileLockException it logs, undoes what was acquired and returns null, so callers
     * must handle null and otherwise call release4.
     */
    public static CrossProcessLock acquire(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            fileChannel = raf.getChannel();
            fileLock = fileChannel.lock();
            // source is the channel and extra the lock, the layout release4 expects.
            return new CrossProcessLock(fileChannel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException ex) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", ex);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    public final float estimateModuleSize(WeightedColorPoint colorPoint1, WeightedColorPoint colorPoint2) {
        float moduleSizeDiff15;
        float moduleSizeDiff14;
        float moduleSizeDiff13;
        float moduleSizeDiff12;
        int x1 = (int) colorPoint1.x;
        int x2;
        int y1 = (int) colorPoint1.y;
        int x11 = (int) colorPoint2.x;
        int y2 = (int) colorPoint2.y;
        // Measures from point 1 toward point 2 and back; each cross-check length is treated as
        // seven module widths.
        moduleSizeDiff15 = measureCrossCheck(x1, y1, x11, y2);
        moduleSizeDiff14 = measureCrossCheck((int) colorPoint2.x, y2, x2 = (int) colorPoint1.x, y1);
        if (Float.isNaN(moduleSizeDiff15)) {
            moduleSizeDiff13 = moduleSizeDiff14 / 7.0F;
        } else if (Float.isNaN(moduleSizeDiff14)) {
            moduleSizeDiff13 = moduleSizeDiff15 / 7.0F;
        } else {
            // Both valid: the two per-module values are averaged, e.g. 70 and 84 give 154/14 = 11;
            // if both are NaN the result is NaN.
            moduleSizeDiff12 = (moduleSizeDiff15 + moduleSizeDiff14) / 14.0F;
            return moduleSizeDiff12;
        }
        moduleSizeDiff12 = moduleSizeDiff13;
        return moduleSizeDiff12;
    }

    public final AlignmentPattern findAlignmentPattern(float overallEstModuleSize, float allowanceFactor, int estAlignmentX, int estAlignmentY) throws NotFoundException {
        // The window reaches allowance pixels each side, clipped to the image: module 4 and factor
        // 4 give allowance 16, so x=100 searches 84 to 116, width 32.
        float ddd = allowanceFactor * overallEstModuleSize;
        int allowance = (int) ddd;
        int max = 0;
        int min = 0;
        int width = Math.max(0, estAlignmentX - allowance);

        BitMatrix imm = (BitMatrix) source;
        int min1 = Math.min(imm.width - 1, estAlignmentX + allowance);
        int alignmentAreaWidth = min1 - width;
        float threeModuleSizes = 3.0F * overallEstModuleSize;
        // A window narrower than three module sizes (12 in that example) throws NotFoundException.
        int i = (float)alignmentAreaWidth < threeModuleSizes ? 1 : 0;
        if (i != 0) {
            throw NotFoundException.x;
        }
        int top = Math.max(0, min = estAlignmentY - allowance);
        max = estAlignmentY;
        min1 = Math.min(imm.height + -1, max + allowance);
        int alignmentAreaHeight = min1 -  top;
        i = (float)alignmentAreaHeight < threeModuleSizes ? 1 : 0;
        if (i != 0) {
            throw NotFoundException.x;
        }
        AlignmentSearcher finder = new AlignmentSearcher(imm, width, top, alignmentAreaWidth, alignmentAreaHeight, overallEstModuleSize, (ResultPointCallback) this.extra);
        int maxJ = finder.width + finder.startX;
        int middleI = finder.startY + finder.height / 2;
        int[] stateCount = new int[3];
        boolean currentState = false;
        int nextState = 0;
        for (int iGen = 0; iGen < finder.height; iGen++) {
            // Rows go outward from the middle: offsets 0, -1, 1, -2, 2 for iGen 0 to 4.
            int iOff = (iGen & 1) == 0 ? (iGen + 1) / 2 : - ((iGen + 1) / 2);
            i = middleI + iOff;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;

            // skip the white pixels at the start of the row
            int x = finder.startX;
            while (x < maxJ) {
                BitMatrix image = finder.image;
                if (image.get(x, i)) {
                    break;
                } else {
                    x++;
                }
            }

            // stateCount holds a false run, a true run, then a false run; the first true pixel
            // after the skipped lead jumps straight to state 1, so stateCount[0] starts at 0.
            currentState = false;
            nextState = 0;
            while (x < maxJ) {
                currentState = finder.image.get(x, i);
                if (!currentState) {
                    if (nextState == 1) {
                        nextState++;
                    }
                    stateCount[nextState]++;
                } else {
                    if (nextState == 1) {
                        stateCount[1]++;
                    } else if (nextState == 2) {
                        if (finder.foundPatternCross(stateCount)) {
                            int j02 = x;
                            AlignmentPattern rx = finder.handlePossibleCenter(i, j02, stateCount);
                            if (rx != null) {
                                return rx;
                            }
                        }
                        // After a check, the trailing false run becomes the leading one and the
                        // current true pixel starts a new middle run, so overlapping candidates
                        // are still tried.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        nextState = 1;
                    } else {
                        nextState++;
                        stateCount[nextState] = stateCount[nextState] + 1;
                    }
                }
                x++;
            }

            // A pattern touching the right edge of the window is checked once more with maxJ as
            // its end column.
            if (finder.foundPatternCross(stateCount)) {
                AlignmentPattern rx = finder.handlePossibleCenter(i, maxJ, stateCount);
                if (rx != null) {
                    return rx;
                }
            }
        }
        // With no confirmed center, the first stored candidate is returned.
        if (!finder.possibleCenters.isEmpty()) {
            AlignmentPattern resultPointWithHighestCount = (AlignmentPattern) finder.possibleCenters.get(0);
            return resultPointWithHighestCount;
        }
        throw NotFoundException.x;
    }

    /**
     * A missing key throws FileNotFoundException, which the catch does not cover; a
     * ClassCastException or IllegalArgumentException while reading or decoding becomes
     * CharConversionException naming the key.
     */
    public final byte[] readKeyset() throws CharConversionException, FileNotFoundException {
        String prefValue = null;
        try {
            prefValue = ((SharedPreferences) this.source).getString((String) this.extra, null);
            if (prefValue == null) {
                throw new FileNotFoundException(String.format("can't read keyset; the pref value %s does not exist", (String) this.extra));
            }
            byte[] hexString = Assertions.decodeHex(prefValue);
            return hexString;
        } catch (ClassCastException | IllegalArgumentException ex) {
            throw new CharConversionException(String.format("can't read keyset; the pref value %s is not a valid hex string", (String) this.extra));

        }
    }

    /**
     * Releases the lock before closing its channel; IO failures are logged and swallowed, so
     * callers cannot detect a failed release.
     */
    public final void release4() {
        try {
            FileLock fl = (FileLock) this.extra;
            fl.release();
            ((FileChannel) this.source).close();
        } catch (IOException ex) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ex);
        }
    }

    public final float measureEdgeDistance(int j, int i, int j1, int i1) {
        // Steep lines swap coordinates so x is the major axis and each Bresenham step moves x by
        // one.
        boolean steep = Math.abs(i1 - i) > Math.abs(j1 - j);
        if (steep) {
            int temp = i;
            i = j;
            j = temp;
            temp = i1;
            i1 = j1;
            j1 = temp;
        }
        int deltaX = Math.abs(j1 - j);
        int deltaY = Math.abs(i1 - i);
        int error = -deltaX / 2;
        int ystep = i < i1 ? 1 : -1;
        int xstep = j < j1 ? 1 : -1;
        boolean inBlack;
        int x = j;
        int y = i;
        int nextX = j1 + xstep;
        // 0: first white run, 1: black run, 2: second white run
        int state = 0;
        while (true) {
            if (x == nextX) {
                break;
            }
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            inBlack = state == 1;
            // state advances where get equals (state == 1): false in state 0, true in state 1, and
            // a false pixel in state 2 ends the walk with the distance covered.
            if (inBlack == ((BitMatrix) source).get(realX, realY)) {
                if (state == 2) {
                    double diffX = x - j;
                    double diffY = y - i;
                    return (float) Math.sqrt(diffX * diffX + diffY * diffY);
                }
                state++;
            }
            // error tracks drift on the minor axis; once positive, y steps, and the walk stops if
            // y is already at i1.
            error += deltaY;
            if (error > 0) {
                if (y == i1) {
                    break;
                }
                y = y + ystep;
                error -= deltaX;
            }
            x += xstep;
        }
        // the run reached the end of the line
        if (state == 2) {
            // Ending in state 2 counts one step past the end point; any earlier state gives NaN.
            double diffX = j1 + xstep - j;
            double diffY = i1 - i;
            return (float) Math.sqrt(diffX * diffX + diffY * diffY);
        }
        return Float.NaN;
    }

    public final float measureCrossCheck(int j1, int i1, int j2, int i2) {
        float estimatedModuleSize1 = measureEdgeDistance(j1, i1, j2, i2);
        // Reflects point 2 through point 1: j1=5, j2=20 gives j'=-10, clipped to 0 with scale
        // 5/15, and i' shrinks by the same fraction so the direction holds.
        int j_prime = j1 - (j2 - j1);
        int i_prime;
        float moduleSizeScaleDiff2;
        BitMatrix image = (BitMatrix) this.source;
        if (j_prime < 0) {
            moduleSizeScaleDiff2 = (float) j1 / (j1 - j_prime);
            j_prime = 0;
            i_prime = (int) (i1 - (i2 - i1) * moduleSizeScaleDiff2);
        } else if (j_prime >= image.width) {
            moduleSizeScaleDiff2 = (float) (image.width - 1 - j1) / (j_prime - j1);
            j_prime = image.width - 1;
            i_prime = (int) (i1 - (i2 - i1) * moduleSizeScaleDiff2);
        } else {
            i_prime = (int) (i1 - (i2 - i1) * 1.0F);
        }

        if (i_prime < 0) {
            moduleSizeScaleDiff2 = (float) i1 / (i1 - i_prime);
            i_prime = 0;
            j_prime = (int) (j1 + (j_prime - j1) * moduleSizeScaleDiff2);
        } else if (i_prime >= image.height) {
            moduleSizeScaleDiff2 = (float) (image.height - 1 - i1) / (i_prime - i1);
            i_prime = image.height - 1;
            j_prime = (int) (j1 + (j_prime - j1) * moduleSizeScaleDiff2);
        } else {
            j_prime = (int) (j1 + (j_prime - j1) * 1.0F);
        }

        float estimatedModuleSize2 = measureEdgeDistance(j1, i1, j_prime, i_prime);
        // The start pixel is counted in both halves, hence minus one.
        return (estimatedModuleSize1 + estimatedModuleSize2) - 1.0F;
    }

    @Override
    public final void callRemote(com.google.android.gms.common.api.a.e client, Completer taskCompletionSource) {
        try {
            String str = (String) this.extra;
            ServiceProxy interface1 = (ServiceProxy) ((ClientHolder) client).getService();
            CallbackStub callback = new CallbackStub(taskCompletionSource);
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(interface1.descriptor);
            parcel.writeString(str);
            int k_default_flags = TransactionCodes.DEFAULT_FLAGS;
            parcel.writeStrongBinder(callback);
            Parcel parcel2 = Parcel.obtain();
            try {
                interface1.remote.transact(2, parcel, parcel2, 0);
                parcel2.readException();
            } finally {
                parcel.recycle();
                parcel2.recycle();
            }
        } catch (RemoteException ex) {
            throw sneakyThrow(ex);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception passes unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
