/*
 * Thin wrappers over java.nio Files. MoveFile demands an atomic move and throws when the file
 * system cannot do one, while CopyFile overwrites an existing destination.
 */
package LansaVia.CODE.Common.Utils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FILEUtil {

    public static void MoveFile(File source, File dest) throws Exception {
        Files.move(source.toPath(), dest.toPath(), StandardCopyOption.ATOMIC_MOVE);
    }

    public static void CopyFile(File Source, File Dest) throws Exception {
        Files.copy(Source.toPath(), Dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

}
