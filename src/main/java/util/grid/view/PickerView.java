package util.grid.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.lang.ref.WeakReference;

import util.sdk.secure.listener.KeypadListener;
import util.token.config.TextStyle;
import util.text.data.strings.Alignment;
import util.stream.Sink;

public class PickerView extends LinearLayout implements Sink {

	private static final String TAG = "a";

    static {
        // The table must be filled before any constructor calls decodeString.
        initKeyTable();
    }

    private AnimatedBitmapView controller;
	private int itemIndex = 0;
	private Context context;
	private Activity activity;
	private KeypadListener listener;
	private LyricView topWheel;
	private LyricView bottomWheel;
	private LinearLayout topContainer;
	private ImageView selectionImage;
	private FrameLayout frame;
	private ImageView indicatorImage;
	private ScrollView scrollView;
	private int viewWidth;
	private int viewHeight;
	private float ratio;
	private Paint paint;
	private Bitmap scaledImage;
	private Rect clipRect;
	private boolean clipEnabled;
	private Bitmap bottomImage;
	private boolean hasImage;
	private boolean headerEnabled;
	private int itemHeight;
	private boolean centered;
	private float scale;
	private boolean overflowed;

	private WeakReference<TextStyle> modelRef;

	private int previousHeight;

	private int selectedSide;

	private int selectedIndex;

	public PickerView(Activity activity, KeypadListener listener) {
		super(activity);
        this.initialize(activity, listener);
	}

	private void initialize(Activity activity, KeypadListener listener) {
		this.activity = activity;
		this.context = this.activity;
		this.listener = listener;
		// The model is held weakly, so every method that reads it must check for null. layoutViews
		// and reset do nothing when it is gone.
		this.modelRef = new WeakReference<TextStyle>(TextStyle.getInstance());

		Resources resources;
		try {
			resources = (Resources) Class.forName(decodeString((byte) (keySeed | 0x42), keyTable[92], keyTable[8])).
	                getMethod(decodeString((byte) (keySeed | 0x25), keyTable[5], (byte) (keyTable[5] + 2))).
	                invoke(context);
		} catch (Throwable e) {
			throw rethrow(e);
		}
		// Density is rounded up to a whole number, so 2.625 becomes 3, spacing becomes 45 px and
		// verticalPadding 15 px.
		ratio = (int) Math.ceil(resources.getDisplayMetrics().density);
		try {
			paint = (Paint) Class.forName(decodeString((byte) keyTable[28], (byte) -keyTable[69], keyTable[8])).getDeclaredConstructor().newInstance();
		} catch (Throwable e) {
			throw rethrow(e);
		}

		if (modelRef.get() != null) {
			try {
				Class.forName(decodeString((byte) keyTable[28], (byte) -keyTable[69], keyTable[8])).
						getMethod(decodeString((byte) 68, keyTable[8], (byte) (-keyTable[12])), int.class).
						invoke(paint, modelRef.get().getPanelColor());
			} catch (Throwable e) {
				throw rethrow(e);
			}
			scale = modelRef.get().getIndicatorScale();
			centered = modelRef.get().isHidden();
		}
		// A LinearLayout skips onDraw by default, and the clip drawing depends on that call.
		setWillNotDraw(false);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (clipEnabled) {
			try {
				Class.forName(decodeString((byte) -keyTable[65], keyTable[92], keyTable[8])).
	                    getMethod(decodeString(keyTable[8], keyTable[8], (byte) (-keyTable[7])), Rect.class,
	                    		Class.forName(decodeString((byte) keyTable[28], (byte) -keyTable[69], keyTable[8]))).
	                    invoke(canvas, clipRect, paint);
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}
	}

	private void updateCenterImage(int availableWidth, int availableHeight) {
		Bitmap topBitmap = loadTopBitmap ();
		// With no top bitmap, the indicator image is left unchanged.
		if (topBitmap == null) return;
		scaledImage = fitBitmap (availableHeight, availableWidth);
		indicatorImage.setImageBitmap(scaledImage);
		indicatorImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	}

	public void layoutViews(int width, int height) {
		TextStyle model = modelRef.get();
		if (model == null) return;

		// This is 10% of the width on each side. It is doubled below to take off both sides, then
		// halved again when passed to applyMargins.
		int horizontalPadding = (int) (width * 0.1);
		int spacing = (int) (15 * ratio);
		int verticalPadding = (int) (5 * ratio);

		viewWidth = width;
		viewHeight = height;

		topContainer = new LinearLayout(context);
		selectionImage = new ImageView(context);

		if (model.isCentered()) {
			headerEnabled = true;
			Bitmap bottomBitmap = loadBottomBitmap();
			if (bottomBitmap != null) hasImage = true;
			if (hasImage) {
				// The header strip is 17% of the height in landscape and 10% in portrait. For
				// example, a 720 px landscape height gives 122 px.
				if (viewWidth > viewHeight)
					itemHeight = (int) (viewHeight * 0.17);
				else itemHeight = (int) (viewHeight * 0.1);

				Alignment alignment = model.getPalette();
				switch (alignment) {
				case CENTER:
					topContainer.setGravity(Gravity.CENTER);
					break;
				case RIGHT:
					topContainer.setGravity(Gravity.RIGHT);
					break;
				default:
					topContainer.setGravity(Gravity.LEFT);
					break;
				}

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
				params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
				topContainer.setLayoutParams(params);

				topContainer.setBackgroundColor(model.getTextColor());

				LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight - 10);

				bottomImage = scaleToFit(loadBottomBitmap(),
						viewWidth, itemHeight);
				selectionImage.setImageBitmap(this.bottomImage);
				selectionImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

				Alignment colorScheme = model.getPalette();
				switch (colorScheme) {
				case CENTER:
					imageParams.gravity = Gravity.CENTER;
					break;
				case RIGHT:
					imageParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
					break;
				default:
					imageParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
					break;
				}

				imageParams.leftMargin = horizontalPadding;
				imageParams.rightMargin = horizontalPadding;

				selectionImage.setLayoutParams(imageParams);

				topContainer.setLayoutParams(params);
				topContainer.addView(selectionImage);
			}
		} else {
			headerEnabled = false;
		}

		previousHeight = viewHeight;
		// itemHeight keeps its earlier value when no header image is shown, and that value is 0 on
		// a first layout.
		viewHeight -= itemHeight;
		// The lower part of the height goes to the controller and the rest to the wheels. For
		// example, 1000 px of height with scale 2.5 gives 400 px for the controller and 600 px of
		// content.
		int bottomHeight = Math.round(viewHeight / scale);
		int contentHeight = viewHeight - bottomHeight;

		topWheel = new LyricView(context, this, 0);
		horizontalPadding *= 2;
		int containerWidth = viewWidth - horizontalPadding;
		int topHeight = topWheel.layoutLines(containerWidth);

		LinearLayout.LayoutParams topParams =
				new LinearLayout.LayoutParams(containerWidth, topHeight);

		Alignment colorScheme = model.getColorScheme();
		switch (colorScheme) {
		case LEFT:
			topParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			break;
		case CENTER:
			topParams.gravity = Gravity.CENTER;
			break;
		case RIGHT:
			topParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			break;
		}

		bottomWheel = new LyricView(context, this, 1);
		int bottomContainerHeight = bottomWheel.layoutLines(containerWidth);

		LinearLayout.LayoutParams bottomParams =
				new LinearLayout.LayoutParams(containerWidth, bottomContainerHeight);

		colorScheme = model.getColorScheme();
		switch (colorScheme) {
		case LEFT:
			bottomParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			break;
		case CENTER:
			bottomParams.gravity = Gravity.CENTER;
			break;
		case RIGHT:
			bottomParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			break;
		}

		applyMargins (topParams, bottomParams, topHeight, bottomContainerHeight,
				horizontalPadding/2, spacing, verticalPadding);

		frame = new FrameLayout(context);
		LinearLayout.LayoutParams frameParams =
			new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, contentHeight);
		frame.setLayoutParams(frameParams);

		indicatorImage = new ImageView(context);
		LinearLayout.LayoutParams indicatorParams =
			new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		indicatorParams.gravity = Gravity.CENTER;
		indicatorImage.setLayoutParams(indicatorParams);

		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(topWheel, 0);
		linearLayout.addView(bottomWheel, 1);

		updateCenterImage(viewWidth, contentHeight);

		scrollView = new ScrollView(context);
		LinearLayout.LayoutParams scrollParams =
			new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, contentHeight);
		scrollView.setLayoutParams(scrollParams);
		scrollView.addView(linearLayout);

		FrameLayout.LayoutParams indicatorPositionParams =
			new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER);

		frame.addView(indicatorImage, indicatorPositionParams);
		frame.addView(scrollView);

		controller = new AnimatedBitmapView(activity, this, listener);
		controller.setLayoutMode(itemIndex);
		boolean fits = controller.hitTest(viewWidth, bottomHeight);

		if (model.isCentered()) {
			if (hasImage)
				addView(topContainer, 0);
			// Child positions shift by one when the header strip is present, which keeps the order
			// header, frame, controller.
			addView(frame, (hasImage ? 1 : 0));
			addView(controller, (hasImage ? 2 : 1));
		} else {
			addView(controller, 0);
		}

		putFlag(0, true);

		// The clip and highlights are enabled only once the controller reports that it fits the
		// given size.
		if (fits) finishLayout();
	}

	public void finishLayout() {
		clipEnabled = true;
		// The clip covers the full height, including the header strip.
		clipRect = new Rect(0, 0, viewWidth, previousHeight);
		if (bottomWheel.isSelected())
			putFlag(1, true);
		topWheel.showHighlight();
		bottomWheel.showHighlight();
		controller.recycle();
		invalidate();
	}

	public void refresh() {
		topWheel.press();
		bottomWheel.press();
		controller.refresh();
		putFlag(0, true);
		invalidate();
	}

	public void recycle() {
		topWheel.reset();
		bottomWheel.reset();
		controller.clearState();
		paint = null;
		clipRect = null;
		removeAllViews();
		selectionImage = null;
		if (bottomImage != null) {
			if (!bottomImage.isRecycled()) {
				bottomImage.recycle();
			}
			bottomImage = null;
		}
		if (scaledImage != null) {
			if (!scaledImage.isRecycled())
				scaledImage.recycle();
			scaledImage = null;
		}
	}

	public void relayout(int width, int height) {
		refreshState();

		viewWidth = width;
		viewHeight = height;
		itemHeight = 0;

		// The header is rebuilt only if layoutViews created it. Otherwise itemHeight stays 0 and
		// the whole height goes to the content.
		if (headerEnabled && hasImage) {
			if (viewWidth > viewHeight)
				itemHeight = (int) (viewHeight * 0.17);
			else
				itemHeight = (int) (viewHeight * 0.1);

			LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
			imageParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
			topContainer.setLayoutParams(imageParams);

			LinearLayout.LayoutParams imageParams2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight - 10);

			bottomImage = scaleToFit(loadBottomBitmap(),
					viewWidth, itemHeight);

			selectionImage.setImageBitmap(this.bottomImage);
			selectionImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageParams2.gravity = Gravity.CENTER;
			imageParams2.leftMargin = imageParams2.rightMargin = (int) (width * 0.1);
			selectionImage.setLayoutParams(imageParams2);
		}

		previousHeight = viewHeight;
		viewHeight -= itemHeight;
		int bottomHeight = Math.round(viewHeight / scale);
		int contentHeight = viewHeight - bottomHeight;

		int horizontalPadding = (int) (viewWidth * 0.1);
		int spacing = (int) (15 * ratio);
		int verticalPadding = (int) (5 * ratio);
		horizontalPadding *= 2;
		int containerWidth = viewWidth - horizontalPadding;
		int topHeight = topWheel.layoutLines(containerWidth);

		LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) topWheel.getLayoutParams();
		topParams.width = containerWidth;
		topParams.height = topHeight;
		topParams.gravity = Gravity.CENTER_HORIZONTAL;

		int bottomContainerHeight = bottomWheel.layoutLines(containerWidth);

		LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) bottomWheel.getLayoutParams();
		bottomParams.width = containerWidth;
		bottomParams.height = bottomContainerHeight;
		bottomParams.gravity = Gravity.CENTER_HORIZONTAL;

		applyMargins (topParams, bottomParams,
				topHeight, bottomContainerHeight,
				horizontalPadding/2, spacing, verticalPadding);

		FrameLayout.LayoutParams scrollParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
		scrollParams.width = viewWidth;
		scrollParams.height = contentHeight;

		scrollView.setLayoutParams(scrollParams);

		LinearLayout.LayoutParams frameParams = (LinearLayout.LayoutParams) this.frame.getLayoutParams();
		frameParams.width = viewWidth;
		frameParams.height = contentHeight;

		frame.setLayoutParams(frameParams);

		boolean fits;
		// Without a header, the controller is tested against the whole remaining height rather
		// than its share.
		if (!headerEnabled) {
			fits = controller.hitTest(width, viewHeight);
		} else {
			fits = controller.hitTest(width, bottomHeight);
		}

		if (fits) {
			finishLayout();
		}
	}

	private void applyMargins(final LinearLayout.LayoutParams topParams,
                              final LinearLayout.LayoutParams bottomParams,
                              int topHeight, int bottomHeight,
                              int horizontalPadding, int spacing, int verticalPadding) {
        // This repeats the contentHeight formula from layoutViews and relayout, so the margins are
        // sized against the same height as the frame. The two must stay in step.
        int availableHeight = viewHeight - Math.round(viewHeight / scale);
		if (!centered) {
            int availableHeightGap;
            // The wheel does not fit, so a fixed gap of twice verticalPadding is used and
            // overflowed is set. putFlag then scrolls to the selected wheel. For example, 600 px
            // available and a 200 px wheel give a 200 px gap above and below.
            if (availableHeight <= topHeight) {
                availableHeightGap = verticalPadding * 2;
                overflowed = true;
            } else {
                availableHeightGap = (availableHeight - topHeight) / 2;
            }
			topParams.setMargins(horizontalPadding, availableHeightGap, horizontalPadding, availableHeightGap);
		} else {
            int availableHeightGap;
            // Both wheels are stacked here, with spacing on each side of the seam. The leftover
            // height is split evenly above the top wheel and below the bottom one.
            availableHeightGap = topHeight + bottomHeight + spacing * 2;
            if (availableHeight <= availableHeightGap) {
                availableHeightGap = verticalPadding * 2;
                overflowed = true;
            } else {
                availableHeightGap = (availableHeight - availableHeightGap) / 2;
            }
			topParams.setMargins(horizontalPadding, availableHeightGap, horizontalPadding, spacing);
            bottomParams.setMargins(horizontalPadding, spacing, horizontalPadding, availableHeightGap);
        }

		topWheel.setLayoutParams(topParams);
		bottomWheel.setLayoutParams(bottomParams);

		if (!centered) {
			bottomWheel.setVisibility(View.GONE);
		} else {
			bottomWheel.setVisibility(View.VISIBLE);
		}
	}

	private Bitmap loadTopBitmap() {
		Bitmap bitmap = null;
		TextStyle model = modelRef.get();
		// A resource id of -1 means none, and the cached bitmap copy is used instead. The method
		// returns null if neither exists.
		if (model != null && model.getFocusedIndex() != -1) {
			Resources resources;
			try {
				resources = (Resources) Class.forName(decodeString((byte) (keySeed | 0x42), keyTable[92], keyTable[8])).
	                    getMethod(decodeString((byte) (keySeed | 0x25), keyTable[5], (byte) (keyTable[5] + 2))).
	                    invoke(context);
			} catch (Throwable e) {
				throw rethrow(e);
			}
			bitmap = BitmapFactory.decodeResource(resources, model.getFocusedIndex());
		} else if (model != null && model.getCachedBitmapCopy() != null) {
			bitmap = model.getCachedBitmapCopy();
		}
		return bitmap;
	}

	private Bitmap loadBottomBitmap() {
		Bitmap bitmap = null;
		TextStyle model = modelRef.get();
		if (model != null && model.getIndex() != -1) {
			Resources resources;
			try {
				resources = (Resources) Class.forName(decodeString((byte) (keySeed | 0x42), keyTable[92], keyTable[8])).
	                    getMethod(decodeString((byte) (keySeed | 0x25), keyTable[5], (byte) (keyTable[5] + 2))).
	                    invoke(context);
			} catch (Throwable e) {
				throw rethrow(e);
			}
			bitmap = BitmapFactory.decodeResource(resources, model.getIndex());
		} else if (model != null && model.getIconBitmapCopy() != null) {
			bitmap = model.getIconBitmapCopy();
		}
		return bitmap;
	}

	public static ScrollView getScrollView(PickerView view) {
		return view.scrollView;
	}

	@Override
	public void reset() {
		TextStyle model = modelRef.get();
		if (model == null) return;

		// Moves itemIndex forward by one (0→1, 1→2, 2→3, 3→4). It wraps to 0 only when it exactly
		// equals the number of rows, so the index must start below that size.
		this.itemIndex = (itemIndex ^ 1) + ((itemIndex & 1) << 1);
		if (itemIndex == model.getRows().size())
			itemIndex = 0;
		controller.setLayoutMode(itemIndex);

		// Relayout uses previousHeight, the full height before the header strip was taken off, so
		// the header is not subtracted twice.
		relayout(viewWidth, previousHeight);

		// Reapplies the side and press count saved by putFlag or putInt, because relayout has
		// reset the controller through refreshState.
		controller.setStateAndProgress(selectedSide, selectedIndex);
	}

	@Override
	public void putFlag(int index, boolean applyEffects) {
		if (listener != null) {
			if (applyEffects) {
				if (index == 0) {
					if (!topWheel.isSelected()) {
						listener.onInputFieldSelected(index);
					}
				} else if (index == 1) {
					if (!bottomWheel.isSelected()) {
						listener.onInputFieldSelected(index);
					}
				}
			}
		}
		int pressCount = 0;
		if (index == 0) {
			topWheel.applySelection(true);
			bottomWheel.applySelection(false);
			if (overflowed) {
				scrollView.getFocusedChild();
				scrollView.fullScroll(ScrollView.FOCUS_UP);
			}
			pressCount = topWheel.getPressCount();
		} else if (index == 1) {
			topWheel.applySelection(false);
			bottomWheel.applySelection(true);
			if (overflowed)
				scrollView.post(new Runnable() {
					@Override
					public void run() {
						getScrollView(PickerView.this).fullScroll(ScrollView.FOCUS_DOWN);
					}});
			pressCount = bottomWheel.getPressCount();
		}
		// These values are kept so reset() can restore the controller after a relayout.
		selectedSide = index;
		selectedIndex = pressCount;
		controller.setStateAndProgress(selectedSide, selectedIndex);
		invalidate();
	}

	@Override
	public int lookup(int index) {
		// Any side other than 0 or 1 reports a press count of 0.
		if (index == 0) {
			return topWheel.getPressCount();
		} else if (index == 1) {
			return bottomWheel.getPressCount();
		} else {
			return 0;
		}
	}

	public void refreshState() {
		clipEnabled = false;

		// Highlights are hidden only on wheels that have already been measured.
		if (topWheel.getWidth() > 0 && topWheel.getHeight() > 0) {
			this.topWheel.hideHighlight();

		}
		if (bottomWheel.getWidth() > 0 && bottomWheel.getHeight() > 0) {
			this.bottomWheel.hideHighlight();

		}

		controller.reset();
	}

	@Override
	public void putInt(int index, int amt) {
		if (index == 0) {
			topWheel.scrollLines(amt);
			selectedIndex = topWheel.getPressCount();
		} else if (index == 1) {
			bottomWheel.scrollLines(amt);
			selectedIndex = bottomWheel.getPressCount();
		} else {
			// For any other side, the selected index is reset to 0, although the side is still
			// recorded.
			selectedIndex = 0;
		}
		selectedSide = index;
		controller.setStateAndProgress(selectedSide, selectedIndex);
	}

	public void simulateTouchStart() {
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(),
				SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0);
		// The down/up pair sent to the controller is a tap at (0, 0). Each event is recycled after
		// dispatch because obtain takes it from a shared pool.
		controller.setPrimaryFlag(true);
		controller.dispatchTouchEvent(event);
		event.recycle();
		event = MotionEvent.obtain(SystemClock.uptimeMillis() + 0,
				SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0);
		controller
				.dispatchTouchEvent(event);
		event.recycle();
	}

	public void simulateTouchEnd() {
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(),
				SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0);
		controller.setFlipped(true);
		controller.dispatchTouchEvent(event);
		event.recycle();
		event = MotionEvent.obtain(SystemClock.uptimeMillis(),
				SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0);
		controller.dispatchTouchEvent(event);
		event.recycle();
	}

	public void setSelection(int side) {
		// Selects a side without triggering the listener's cell-size effects.
		putFlag(side, false);
	}

	@Override
	public void flush() {
		putFlag(1, true);
	}

	private Bitmap fitBitmap(int height, int width) {
		Bitmap bitmap = loadTopBitmap();
        Matrix matrix = new Matrix();
        // The CENTER fit keeps the aspect ratio inside width × height. Note that the arguments are
        // given height first.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

    // Scales the bitmap into the given box keeping its aspect ratio; left as is when the box is larger in both dimensions.
    private Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        // The bitmap is scaled only if it is at least as large as the box in some dimension. For
        // example, 400×200 (aspect 2) into 300×100 gives 300/2 = 150, which exceeds 100, so the
        // result is 200×100.
        if (!(width > bitmap.getWidth() && height > bitmap.getHeight())) {
            if (width / aspectRatio <= height) {
                height = (int) (width / aspectRatio);
            } else {
                width = (int) (height * aspectRatio);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }

	private static byte[] keyTable;
	private static int keySeed;

	private static void initKeyTable() {
        keyTable = new byte[] { 24, -15, -128, 36, -19, 4, -20, -3, 0, -1, 48,
                -59, -18, -5, -12, 9, -15, -12, 64, -27, -50, -5, -12, 9, -25,
                -2, 8, -21, 43, -50, -3, -9, -9, -4, -21, 28, -25, -20, -2, -12,
                -3, 9, -8, -20, 1, -24, 5, 31, -50, 5, -7, -19, 4, -20, -3, 0,
                -1, 48, -63, -17, 11, -21, 2, -7, 0, -22, 63, -40, -23, -14,
                -11, -12, -19, 4, -20, -3, 0, -1, 48, -63, -17, 11, -21, 2, -7,
                0, -22, 63, -27, -36, -19, -14, 15, -24, -20, 11, -28, 31, -25,
                -4, -23 };
        keySeed = 24;
    }

    // Rebuilds a string from the encoded table, starting at the given offset.
    private static String decodeString(byte index, int length, byte keyOffset) {
        byte[] data = keyTable;
        int key = keyOffset + 97;
        int i = 94 - index;
        byte[] cipher = new byte[length + 8];
        int result = 0;
        if (data == null) {
            key = (i++) - cipher.length - 6;
            result = 0;
        }
        for (;;) {
            cipher[result] = (byte) key;
            result++;
            if (result == cipher.length) {
                break;
            }
            key = key - data[i] - 6;
            i++;
        }
        return new String(cipher, 0);
    }

    // Rethrows the cause of a failed reflective call, or the failure itself, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through a method that declares none, so
        // callers see the underlying error as thrown.
        Throwable cause = thrown.getCause();
        throw (T) (cause != null ? cause : thrown);
    }

    // Members its callers use (added from the callers).
    public static Object CENTER;
    public static Object END;
    public static Object START;
    public Object relayout() {
        return null;
    }
    public void setDialogSize(int a0, int a1) {
    }
    public void updateSize(int a0, int a1) {
    }
    // End of the members added from the callers.
}
