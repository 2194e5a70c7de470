/*
 * Tests JARUtil against a small jar built at run time from the test's own compiled classes: the
 * test class, a nested enum, and two JPA entities. The helper that builds the jar decides the
 * entry order, and the list assertions depend on that order. One test counts open file descriptors
 * through /proc/self/fd, so it only runs on Linux.
 */
package LansaVia.CODE.Common.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.persistence.Entity;
import javax.persistence.EntityListeners;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class JARUtilTest {

    /**
     * The only enum in the jar.
     */
    enum Color { RED }

    @Entity
    static class Item { }

    /**
     * Carries an extra annotation, to show that other annotations do not stop a class from
     * counting as an entity.
     */
    @Entity
    @EntityListeners(Object.class)
    static class Order { }

    @TempDir
    Path tmpDir;

    /**
     * Builds a jar from the test's own class files, in array order. Each entry path comes from the
     * binary name with dots turned into slashes, and nested classes keep the dollar sign in their
     * names. Each class's bytes are read back from its class loader as a resource.
     */
    private String WriteJar() throws Exception {
        String jarName = tmpDir.resolve("test.jar").toString();
        try (JarOutputStream jarOS = new JarOutputStream(new FileOutputStream(jarName))) {
            for (Class cls : new Class[]{JARUtilTest.class, Color.class, Item.class, Order.class}) {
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
        assertEquals(List.of(JARUtilTest.class.getName(), Color.class.getName(), Item.class.getName(),
                Order.class.getName()), JARUtil.ClassNamesFromJar(jarName));
        // Counts this process's open file descriptors. If 20 more calls added one handle each, the
        // count would grow by at least 20 and fail the under-10 check, so each call must release
        // the jar.
        int fdsBefore = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            JARUtil.ClassNamesFromJar(jarName);
        }
        assertTrue(new File("/proc/self/fd").list().length - fdsBefore < 10);
        // Expects the same Class objects the test already uses, in jar entry order.
        assertEquals(List.of(JARUtilTest.class, Color.class, Item.class, Order.class), JARUtil.ClassesFromJar(jarName));
    }

    @Test
    public void findsEnumsAndEntities() throws Exception {
        String jarName = WriteJar();
        assertEquals(List.of(Color.class), JARUtil.EnumClassesFromJar(jarName));
        assertEquals(List.of(Color.class.getName()), JARUtil.EnumClassNamesFromJar(jarName));
        // Both classes with @Entity qualify. The enum and the test class do not.
        assertEquals(List.of(Item.class, Order.class), JARUtil.EntityClassesFromJar(jarName));
        // Compared as sets because these names are not required in any order.
        assertEquals(Set.of(Item.class.getName(), Order.class.getName()),
                Set.copyOf(JARUtil.EntityClassNamesFromJar(jarName)));
    }

    @Test
    public void missingJarThrows() {
        String jarName = tmpDir.resolve("none.jar").toString();
        // A jar path that does not exist throws FileNotFoundException from both listing methods.
        assertThrows(FileNotFoundException.class, () -> JARUtil.ClassNamesFromJar(jarName));
        assertThrows(FileNotFoundException.class, () -> JARUtil.ClassesFromJar(jarName));
    }

}
