/**
 * Prints a fixed message to standard output and exits.
 */
public class Main {

    public static void main(String[] args) {
        System.out.println("it works");
    }
}
