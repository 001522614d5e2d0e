package unnamed;

/**
 * Controller of the scan overlay that an IdScanView may hold; the view calls none of its members.
 */
public class OverlayController {
}
