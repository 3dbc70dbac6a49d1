package scanner;

public class CameraErrorException extends Exception {
}
