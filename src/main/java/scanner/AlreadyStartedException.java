package scanner;

public class AlreadyStartedException extends Exception {
}
