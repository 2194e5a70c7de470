/*
 * Reflection helpers for enums. GetEnumClass finds a class by simple name in the packages known to
 * the class loader and caches the result, and ValueOf parses a constant by name with a
 * case-insensitive fallback. Name and Ordinal read a constant's name() and ordinal(), which is how
 * JSONUtil writes enums as JSON.
 */
package LansaVia.CODE.Common.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class EnumUtil {

    /**
     * Cache keyed by the simple name as passed. A failed lookup stores null, and containsKey then
     * returns that null on later calls without rescanning.
     */
    private static final HashMap<String, Class> _hmEnumCls;

    static {
        _hmEnumCls = new HashMap<>();
    }

    public static Class GetEnumClass(String enmclsname) throws Exception {

        if (_hmEnumCls.containsKey(enmclsname)) {
            return _hmEnumCls.get(enmclsname);
        }

        Class enmCls = null;

        Package[] arrPkgs = Package.getPackages();

        // The loop does not stop at a hit, so when several packages hold a class with this name,
        // the one found last wins. The class is returned whether or not it is an enum. Exceptions
        // other than ClassNotFoundException are rethrown.
        for (Package pkg : arrPkgs) {
            try {
                enmCls = Class.forName(pkg.getName() + "." + enmclsname);
            } catch (ClassNotFoundException cnfEx) {
                continue;
            } catch (Exception ex) {
                throw ex;
            }
        }

        _hmEnumCls.put(enmclsname, enmCls);

        return enmCls;

    }

    @SuppressWarnings("RedundantArrayCreation")
    public static <T> T ValueOf(Class type, String value) throws Exception {

        if (!type.isEnum()) {
            throw new Exception(type.toString() + " is not an Enum.");
        }

        Method voMeth = type.getDeclaredMethod("valueOf", new Class[]{String.class});

        try {
            return (T) voMeth.invoke(null, value);
        } catch (InvocationTargetException e) {
            if (!(e.getCause() instanceof IllegalArgumentException)) {
                throw e;
            }
        }

        Method valsMeth = type.getDeclaredMethod("values", new Class[]{});
        T[] arrObj = (T[]) valsMeth.invoke(null, new Object[]{});

        for (T obj : arrObj) {
            if (obj.toString().equalsIgnoreCase(value)) {
                return obj;
            }
        }

        return null;

    }

    public static String Name(Object enumobj) throws Exception {

        if (enumobj == null) {
            return null;
        }

        // A constant with its own class body is an instance of an anonymous subclass for which
        // isEnum() is false, so it is rejected here and in Ordinal.
        if (!enumobj.getClass().isEnum()) {
            throw new Exception(enumobj.getClass().toString() + " is not an Enum.");
        }

        Method nameMeth = enumobj.getClass().getMethod("name", new Class[]{});

        return (String) nameMeth.invoke(enumobj);

    }

    public static Integer Ordinal(Object enumobj) throws Exception {

        if (enumobj == null) {
            return null;
        }

        if (!enumobj.getClass().isEnum()) {
            throw new Exception(enumobj.getClass().toString() + " is not an Enum.");
        }

        Method ordMeth = enumobj.getClass().getMethod("ordinal", new Class[]{});

        return (Integer) ordMeth.invoke(enumobj);

    }

}
