/*
 * Checks FILEUtil's copy and move on files inside a JUnit temporary directory, which JUnit creates
 * for each test and deletes afterwards.
 */
package LansaVia.CODE.Common.Utils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

public class FILEUtilTest {

    @TempDir
    Path tmpDir;

    @Test
    public void copiesOverAndMoves() throws Exception {
        File source = Files.writeString(tmpDir.resolve("a.txt"), "new").toFile();
        // The destination is filled with old first, so reading new back proves the copy overwrote
        // it instead of only creating it.
        File dest = Files.writeString(tmpDir.resolve("b.txt"), "old").toFile();
        FILEUtil.CopyFile(source, dest);
        assertEquals("new", Files.readString(dest.toPath()));
        File moved = tmpDir.resolve("c.txt").toFile();
        // Moves source, which after the copy still holds new, to a path that does not exist yet.
        FILEUtil.MoveFile(source, moved);
        assertFalse(source.exists());
        assertEquals("new", Files.readString(moved.toPath()));
    }

}
