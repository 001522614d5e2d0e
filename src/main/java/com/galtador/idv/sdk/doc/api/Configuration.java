package com.galtador.idv.sdk.doc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Specifies a Document Capture Library configuration
 */
@SuppressWarnings("unused")
public class Configuration {
	/**
	 * Values for the mode annotations below
	 */
	public static final int BlackAndWhite = 0;
	/**
	 * Several constants share the value 0 or 1, so a mode is only meaningful together with the
	 * annotation of the field it is stored in.
	 */
	public static final int Color = 1;
	public static final int Device = 1;
	/**
	 * Disabled is -1 so it never coincides with the 0 and 1 values used by the other modes.
	 */
	public static final int Disabled = -1;
	public static final int Enabled = 0;
	public static final int ImageProcessing = 0;
	public static final int Interface = 0;
	public static final int MachineLearning = 1;
	public static final int Relaxed = 0;
	public static final int Strict = 1;
	public static final int White = 0;

	/**
	 * Modes for determining a blurred image
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface BlurMode {}

	/**
	 * Modes for determining an image with low brightness
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface DarknessMode {}

	/**
	 * Modes for determining an image that is illuminated
	 * excessively or unevenly with irregular spots
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface GlareMode {}

	/**
	 * Modes for determining an image created by copying
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface PhotocopyMode {}
	/**
	 * Modes for determining camera X-axis orientation
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface CameraOrientationMode {}
	/**
	 * Modes for determining a document in a frame
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface DetectionMode {}

	/**
	 * Specifies which document types will be captured by capturing
	 * lib. By default they are all ICAO types.
	 */
	public List<Document> captureDocuments = Document.DocumentModeICAO;

	/**
	 * Specifies which by which mode a document will be detected in a frame
	 */
	@DetectionMode public int detectionMode = MachineLearning;

	/**
	 * Quality check configuration.
	 */
	public QualityChecks qualityChecks = new QualityChecks();

	/**
	 * Orientation mode for a camera X-axis determines, what is the positive X-axis direction
	 */
	@CameraOrientationMode public int cameraOrientation = Interface;
	/**
	 * Defaults: darkness is relaxed, glare and blur are strict, and photocopy detection is
	 * switched off until set to another mode.
	 */
	public static class QualityChecks {
		/**
		 * Dark images detection mode
		 */
		@DarknessMode public int darknessDetectionMode = Relaxed;
		/**
		 * Glare detection mode
		 */
		@GlareMode public int glareDetectionMode = Strict;
		/**
		 * Photocopy detection mode.
		 * NOTE: Photocopy detection is disabled by default.
		 */
		@PhotocopyMode public int photocopyDetectionMode = Disabled;
		/**
		 * Blur detection mode
		 */
		@BlurMode public int blurDetectionMode = Strict;
	}
}
