/*
 * Inspects a jar on disk. ClassNamesFromJar turns each .class entry into a binary class name, and
 * ClassesFromJar loads those names through a URLClassLoader over the jar. The Enum and Entity
 * variants filter the loaded classes by Enum subtype or by a javax.persistence.Entity annotation,
 * and the NamesFromJar methods reduce the filtered classes to their names. Each call reopens and
 * rescans the jar and builds a new class loader.
 */
package LansaVia.CODE.Common.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JARUtil {

    private static final Logger logger = LoggerFactory.getLogger(JARUtil.class);

    public static ArrayList<String> EnumClassNamesFromJar(String jarfilename) throws ClassNotFoundException, IOException {

        ArrayList<Class> arrEnCls = EnumClassesFromJar(jarfilename);

        // Names pass through Collectors.toMap, so their order is not the jar's order, and a name
        // that occurs twice makes toMap throw IllegalStateException.
        ArrayList<String> arrEnClsNms = new ArrayList<>(arrEnCls.stream()
                .collect(Collectors.toMap(Class::getName, Class::getName))
                .values());

        return arrEnClsNms;

    }

    public static ArrayList<Class> EnumClassesFromJar(String jarfilename) throws ClassNotFoundException, IOException {

        ArrayList<Class> arrEnCls = new ArrayList<>();

        for (Class cls : ClassesFromJar(jarfilename)) {
            // isAssignableFrom also accepts the anonymous subclasses of enum constants that have
            // class bodies, such as a Foo$1 entry.
            if (Enum.class.isAssignableFrom(cls)) {
                arrEnCls.add(cls);
            }
        }

        return arrEnCls;

    }

    public static ArrayList<String> EntityClassNamesFromJar(String jarfilename) throws ClassNotFoundException, IOException {

        ArrayList<Class> arrEnCls = EntityClassesFromJar(jarfilename);

        ArrayList<String> arrEnClsNms = new ArrayList<>(arrEnCls.stream()
                .collect(Collectors.toMap(Class::getName, Class::getName))
                .values());

        return arrEnClsNms;

    }

    public static ArrayList<Class> EntityClassesFromJar(String jarfilename) throws ClassNotFoundException, IOException {

        ArrayList<Class> arrEnCls = new ArrayList<>();

        for (Class cls : ClassesFromJar(jarfilename)) {
            for (Annotation ann : cls.getAnnotations()) {
                // The annotation is matched by its type name rather than by class, so this code
                // needs no reference to javax.persistence classes.
                if (ann.annotationType().getName().equals("javax.persistence.Entity")) {
                    arrEnCls.add(cls);
                }
            }

        }

        return arrEnCls;

    }

    public static ArrayList<Class> ClassesFromJar(String jarfilename) throws ClassNotFoundException, IOException {

        logger.trace(LOGUtil.ArgString(jarfilename));

        File jarFile = new File(jarfilename);

        if (!jarFile.exists()) {
            throw new FileNotFoundException("No jar file found for name: " + jarfilename);
        }

        URL[] urls = {jarFile.toURI().toURL()};

        ArrayList<Class> arrCls = new ArrayList<>();

        // A URLClassLoader built from only a URL array delegates to the system class loader first.
        // A class that is also on the application classpath therefore loads from there rather than
        // from the jar.
        URLClassLoader ucl = new URLClassLoader(urls);

        for (String clsName : ClassNamesFromJar(jarfilename)) {
            arrCls.add(ucl.loadClass(clsName));
        }

        return arrCls;

    }

    public static ArrayList<String> ClassNamesFromJar(String jarfilename) throws FileNotFoundException, IOException {

        logger.trace(LOGUtil.ArgString(jarfilename));

        ArrayList<String> arrClsNames = new ArrayList<>();

        File jarFile = new File(jarfilename);

        if (!jarFile.exists()) {
            throw new FileNotFoundException("No jar file found for name: " + jarfilename);
        }

        // Try-with-resources closes the jar stream, and the file stream it wraps, even if reading
        // an entry fails.
        try (JarInputStream jarFileIS = new JarInputStream(new FileInputStream(jarfilename))) {

            JarEntry jarEntry;

            while ((jarEntry = jarFileIS.getNextJarEntry()) != null) {

                if (jarEntry.getName().endsWith(".class")) {

                    // Entry paths become binary names: "a/b/Foo$Bar.class" gives "a.b.Foo$Bar".
                    // The "\\." replacement escapes the dot for replaceAll, and the anchored regex
                    // strips only the trailing ".class".
                    String clsName = jarEntry
                            .getName()
                            .replaceAll("/", "\\.")
                            .replaceAll("\\.class$", "");

                    arrClsNames.add(clsName);

                }

            }

        }

        return arrClsNames;

    }

}
