package scanner;

/** Holds the method result that waits for the next barcode reply. */
public class ScannerController {
    public plugin.MethodResult pendingResult;
}
