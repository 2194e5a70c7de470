/*
 * Checks OSConst against the running JVM: the OS name property, the file separator, and a type
 * expected to be Windows exactly when the separator is a backslash, otherwise Linux.
 */
package LansaVia.CODE.Common.Consts;

import java.io.File;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class OSConstTest {

    @Test
    public void tellsOSAndFileSep() {
        assertEquals(System.getProperty("os.name"), OSConst.Name());
        assertEquals(File.separatorChar == '\\' ? OSConst.OSType.Windows : OSConst.OSType.Linux, OSConst.Type());
        assertEquals(File.separator, OSConst.FileSep());
    }

}
