package com.galtador.idv.sdk.doc.api;

import android.graphics.PointF;

/**
 * Contains an info about the capturing results
 */
@SuppressWarnings("unused")
public class CaptureResult {
	/**
	 * Error code
	 */
	public int errorCode;
	/**
	 * Full captured image
	 */
	public byte[] fullFrame;
	/**
	 * Cropped result image
	 */
	public byte[] cropFrame;

	/**
	 * Document border contours
	 */
	public Quadrangle quadrangle = new Quadrangle();

	/**
	 * Quality check results
	 */
	public QualityCheckResults qualityCheckResults = new QualityCheckResults();
	/**
	 * Additional device status info
	 */
	public DeviceStatusInfo deviceStatusInfo = new DeviceStatusInfo();

	public static class DeviceStatusInfo {
		/**
		 * Each flag reports whether the camera is still adjusting that setting when the frame is
		 * reported.
		 */
		public boolean adjustingFocus;
		public boolean adjustingWhiteBalance;
		public boolean adjustingExposure;
		public int uiRotation;
	}

	public static class QualityCheckResults {
		public boolean all;
		public boolean photocopy;
		public boolean glare;
		/**
		 * @deprecated The {@code blur} property should be used instead
		 */
		@Deprecated
		public boolean noFocused;
		/**
		 * Replaces the deprecated noFocused flag as the blur result.
		 */
		public boolean blur;
		public boolean contrast;
		public boolean darkness;
	}
	/**
	 * Contains quadrangle contours
	 */
	public static class Quadrangle {
		public PointF topLeft = new PointF();
		public PointF topRight = new PointF();
		public PointF bottomLeft = new PointF();
		public PointF bottomRight = new PointF();

		/**
		 * @return Whether contours points does not contain values, i.e. {@code (0, 0)}
		 */
		public boolean isEmpty() {
			// Exact float comparison with zero; a detected corner lying precisely on the origin
			// also counts as empty when all four are there.
			return topLeft.x == 0 && topLeft.y == 0
					&& topRight.x == 0 && topRight.y == 0
					&& bottomLeft.x == 0 && bottomLeft.y == 0
					&& bottomRight.x == 0 && bottomRight.y == 0;
		}
	}
}
