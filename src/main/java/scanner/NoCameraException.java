package scanner;

public class NoCameraException extends Exception {
}
