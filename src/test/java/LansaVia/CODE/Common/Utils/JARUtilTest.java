package LansaVia.CODE.Common.Utils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.persistence.Entity;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

public class JARUtilTest {

    enum Color { RED }

    @Entity
    static class Item { }

    @TempDir
    Path tmpDir;

    private String WriteJar() throws Exception {
        String jarName = tmpDir.resolve("test.jar").toString();
        try (JarOutputStream jarOS = new JarOutputStream(new FileOutputStream(jarName))) {
            for (Class cls : new Class[]{JARUtilTest.class, Color.class, Item.class}) {
                String entry = cls.getName().replace('.', '/') + ".class";
                jarOS.putNextEntry(new JarEntry(entry));
                jarOS.write(cls.getClassLoader().getResourceAsStream(entry).readAllBytes());
            }
        }
        return jarName;
    }

    @Test
    public void listsAndLoadsClasses() throws Exception {
        String jarName = WriteJar();
        assertEquals(List.of(JARUtilTest.class.getName(), Color.class.getName(), Item.class.getName()),
                JARUtil.ClassNamesFromJar(jarName));
        assertEquals(List.of(JARUtilTest.class, Color.class, Item.class), JARUtil.ClassesFromJar(jarName));
    }

    @Test
    public void findsEnumsAndEntities() throws Exception {
        String jarName = WriteJar();
        assertEquals(List.of(Color.class), JARUtil.EnumClassesFromJar(jarName));
        assertEquals(List.of(Color.class.getName()), JARUtil.EnumClassNamesFromJar(jarName));
        assertEquals(List.of(Item.class), JARUtil.EntityClassesFromJar(jarName));
        assertEquals(List.of(Item.class.getName()), JARUtil.EntityClassNamesFromJar(jarName));
    }

    @Test
    public void missingJarThrows() {
        String jarName = tmpDir.resolve("none.jar").toString();
        assertThrows(FileNotFoundException.class, () -> JARUtil.ClassNamesFromJar(jarName));
        assertThrows(FileNotFoundException.class, () -> JARUtil.ClassesFromJar(jarName));
    }

}
