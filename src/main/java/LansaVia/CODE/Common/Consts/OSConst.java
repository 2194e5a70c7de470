/*
 * Detects the operating system once, when the class initializes, through a single private
 * instance. An os.name containing "win" in any case counts as Windows and sets FileSep to a
 * backslash; every other name counts as Linux and sets it to a slash.
 */
package LansaVia.CODE.Common.Consts;

public class OSConst {

    private String _osName = System.getProperty("os.name");
    private OSType _osType = System.getProperty("os.name").toLowerCase().contains("win") ? OSType.Windows : OSType.Linux;
    /**
     * FileSep has no initializer, so the value the constructor writes while _this is being created
     * is not overwritten later in static initialization.
     */
    private static String FileSep;

    public static enum OSType {
        Windows, Linux
    }

    private static OSConst _this = new OSConst();

    private OSConst() {

        switch (_osType) {
            case Linux:
                FileSep = "/";
                break;
            case Windows:
                FileSep = "\\";
                break;
        }

    }

    public static String Name() {
        return _this._osName;
    }

    public static OSType Type() {
        return _this._osType;
    }

    public static String FileSep() {

        return FileSep;

    }

}
