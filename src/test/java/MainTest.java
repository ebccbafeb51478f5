/*
 * Checks that Main.main prints exactly "it works", by pointing System.out at a buffer and
 * restoring it in finally so that later tests still write to the console.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {

    @Test
    public void printsFixedMessage() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            Main.main(new String[] {"ignored"});
        } finally {
            System.setOut(out);
        }
        assertEquals("it works", buffer.toString().trim());
    }
}
